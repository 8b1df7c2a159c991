/*
 * Response type that extends BaseBean with a List of TiCuotiBean in data; the setter keeps the
 * caller's list itself, so later changes to that list show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.TiCuotiBean;

import java.util.List;

public class CuotiListBean extends BaseBean {
    private List<TiCuotiBean> data;

    public List<TiCuotiBean> getData() {
        return data;
    }

    public void setData(List<TiCuotiBean> data) {
        this.data = data;
    }
}

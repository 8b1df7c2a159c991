/*
 * Response type that extends BaseBean with a List of ShoucangBean in data; the setter keeps the
 * caller's list itself, so later changes to that list also show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.ShoucangBean;

import java.util.List;

public class ShoucangListBean extends BaseBean {
    private List<ShoucangBean> data;

    public List<ShoucangBean> getData() {
        return data;
    }

    public void setData(List<ShoucangBean> data) {
        this.data = data;
    }
}

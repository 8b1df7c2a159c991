/*
 * Response type that extends BaseBean with a List of BijiBean in data; the setter keeps the
 * caller's list itself, so later changes to that list show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.BijiBean;

import java.util.List;

public class BijiListBean extends BaseBean {
    private List<BijiBean> data;

    public List<BijiBean> getData() {
        return data;
    }

    public void setData(List<BijiBean> data) {
        this.data = data;
    }
}

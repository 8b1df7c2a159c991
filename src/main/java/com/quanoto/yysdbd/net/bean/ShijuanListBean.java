/*
 * Response type that extends BaseBean with a List of ShijuanBean in data; the setter keeps the
 * caller's list itself, so later changes to that list show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.ShijuanBean;

import java.util.List;

public class ShijuanListBean extends BaseBean {
    private List<ShijuanBean> data;

    public List<ShijuanBean> getData() {
        return data;
    }

    public void setData(List<ShijuanBean> data) {
        this.data = data;
    }
}

/*
 * Response type that extends BaseBean with a List of ShijuanDiquBean in data; the setter keeps the
 * caller's list itself, so later changes to that list show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.ShijuanDiquBean;

import java.util.List;

public class ShijuandiquListBean extends BaseBean {
    private List<ShijuanDiquBean> data;

    public List<ShijuanDiquBean> getData() {
        return data;
    }

    public void setData(List<ShijuanDiquBean> data) {
        this.data = data;
    }
}

/*
 * Response type that extends BaseBean with a List of CihuiBean in data; the setter keeps the
 * caller's list itself, so later changes to that list show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.CihuiBean;

import java.util.List;

public class CihuiListBean extends BaseBean {
    private List<CihuiBean> data;

    public List<CihuiBean> getData() {
        return data;
    }

    public void setData(List<CihuiBean> data) {
        this.data = data;
    }
}

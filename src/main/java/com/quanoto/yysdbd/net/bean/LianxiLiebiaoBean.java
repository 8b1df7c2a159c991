/*
 * Response type that extends BaseBean with a List of LianxiBean in data; the setter keeps the
 * caller's list itself, so later changes to that list show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.LianxiBean;

import java.util.List;

public class LianxiLiebiaoBean extends BaseBean {
    private List<LianxiBean> data;

    public List<LianxiBean> getData() {
        return data;
    }

    public void setData(List<LianxiBean> data) {
        this.data = data;
    }
}

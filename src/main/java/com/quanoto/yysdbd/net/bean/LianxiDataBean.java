/*
 * Response type that extends BaseBean with a single LianxiBean held in data; the setter stores the
 * given reference as is.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.LianxiBean;

public class LianxiDataBean extends BaseBean {
    private LianxiBean data;

    public LianxiBean getData() {
        return data;
    }

    public void setData(LianxiBean data) {
        this.data = data;
    }
}

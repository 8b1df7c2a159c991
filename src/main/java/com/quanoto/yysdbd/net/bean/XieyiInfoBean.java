/*
 * Response type that extends BaseBean with a single XieyiBean held in data; the setter stores the
 * given reference as is.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.XieyiBean;

public class XieyiInfoBean extends BaseBean {
    private XieyiBean data;

    public XieyiBean getData() {
        return data;
    }

    public void setData(XieyiBean data) {
        this.data = data;
    }
}

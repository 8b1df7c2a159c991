/*
 * Response type that extends BaseBean with a single CihuiBean held in data; the setter stores the
 * given reference as is.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.CihuiBean;

public class CihuiDataBean extends BaseBean {
    private CihuiBean data;

    public CihuiBean getData() {
        return data;
    }

    public void setData(CihuiBean data) {
        this.data = data;
    }
}

/*
 * Response type that extends BaseBean with one ZhangwoBean in data; the getter and setter read and
 * replace that single reference directly.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.ZhangwoBean;

public class ZhangwoDataBean extends BaseBean {
    private ZhangwoBean data;

    public ZhangwoBean getData() {
        return data;
    }

    public void setData(ZhangwoBean data) {
        this.data = data;
    }
}

/*
 * Response type that extends BaseBean with one ShoucangBean in data; the getter and setter read
 * and replace that single reference directly.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.ShoucangBean;

public class ShoucangDataBean extends BaseBean {
    private ShoucangBean data;

    public ShoucangBean getData() {
        return data;
    }

    public void setData(ShoucangBean data) {
        this.data = data;
    }
}

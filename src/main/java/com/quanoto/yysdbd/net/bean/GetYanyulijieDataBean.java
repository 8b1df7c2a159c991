/*
 * Response type that extends BaseBean with one YanyulijieDataBean in data; getter and setter read
 * and replace that single reference directly, with no copying or checks.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.YanyulijieDataBean;

public class GetYanyulijieDataBean extends BaseBean {
    private YanyulijieDataBean data;

    public YanyulijieDataBean getData() {
        return data;
    }

    public void setData(YanyulijieDataBean data) {
        this.data = data;
    }
}

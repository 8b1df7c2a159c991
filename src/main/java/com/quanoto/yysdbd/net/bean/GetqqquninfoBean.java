/*
 * Response type that extends BaseBean with a single QQinfoBean held in data; the setter stores the
 * given reference as is.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.QQinfoBean;

public class GetqqquninfoBean extends BaseBean {
    private QQinfoBean data;

    public QQinfoBean getData() {
        return data;
    }

    public void setData(QQinfoBean data) {
        this.data = data;
    }
}

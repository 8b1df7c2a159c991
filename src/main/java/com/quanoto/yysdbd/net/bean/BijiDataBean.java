/*
 * Response type that extends BaseBean with a single BijiBean held in data; the setter stores the
 * given reference as is.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.BijiBean;

public class BijiDataBean extends BaseBean {
    private BijiBean data;

    public BijiBean getData() {
        return data;
    }

    public void setData(BijiBean data) {
        this.data = data;
    }
}

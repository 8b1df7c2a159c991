/*
 * Response type that extends BaseBean with a single TbLianxiTi held in data; the setter stores the
 * given reference as is.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.TbLianxiTi;

public class LianxiDatiBean extends BaseBean {
    private TbLianxiTi data;

    public TbLianxiTi getData() {
        return data;
    }

    public void setData(TbLianxiTi data) {
        this.data = data;
    }
}

/*
 * Response type that extends BaseBean with a single TbTi held in data; the setter stores the given
 * reference as is.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.TbTi;

public class TiDataBean extends BaseBean {
    private TbTi data;

    public TbTi getData() {
        return data;
    }

    public void setData(TbTi data) {
        this.data = data;
    }
}

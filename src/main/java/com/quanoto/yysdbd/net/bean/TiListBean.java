/*
 * Response type that extends BaseBean with a List of TbTi in data; the setter keeps the caller's
 * list itself, so later changes show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.TbTi;

import java.util.List;

public class TiListBean extends BaseBean {
    private List<TbTi> data;

    public List<TbTi> getData() {
        return data;
    }

    public void setData(List<TbTi> data) {
        this.data = data;
    }
}

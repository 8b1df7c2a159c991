/*
 * Response type that extends BaseBean with a List of TiKeyPointBean in data; the setter keeps the
 * caller's list itself, so later changes to that list show through getData.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.yysdbd.bean.TiKeyPointBean;

import java.util.List;

public class GetShouyeFenleiBean extends BaseBean {

    private List<TiKeyPointBean> data;

    public List<TiKeyPointBean> getData() {
        return data;
    }

    public void setData(List<TiKeyPointBean> data) {
        this.data = data;
    }


}

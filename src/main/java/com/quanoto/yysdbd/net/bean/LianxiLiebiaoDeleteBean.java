/*
 * Reply whose data is a plain list of id strings; the list is null when the reply has no data
 * field.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

/**
 * data 为已删除的练习id
 */
public class LianxiLiebiaoDeleteBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

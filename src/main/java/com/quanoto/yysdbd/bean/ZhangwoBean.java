/*
 * Single-field holder whose targetid is read through its only getter.
 */
package com.quanoto.yysdbd.bean;

/**
 * 词汇掌握结果，targetid 为词汇id
 */
public class ZhangwoBean {
    private String targetid;

    public String getTargetid() {
        return targetid;
    }
}

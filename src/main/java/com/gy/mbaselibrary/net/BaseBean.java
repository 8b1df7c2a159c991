/*
 * Mutable holder for the status, message and total fields; BaseActivity casts each successful
 * startNet result to this type before calling netSuccess.
 */
package com.gy.mbaselibrary.net;

/**
 * 接口返回的公共部分
 */
public class BaseBean {

    private int statue;
    private String message;
    private int total;

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

/*
 * Holds three strings, qqqunkey, qqqunimage and qqkefu, each null until set, with plain getters
 * and setters. It implements no interface, does not override toString, and does not convert or
 * validate the strings.
 */
package com.quanoto.yysdbd.bean;

public class QQinfoBean {
    /**
     * qqkefu : 1111
     * qqqunkey : <qq-group-key>
     * qqqunimage : xxx
     */
    private static final long serialVersionUID = 1L;
    private String qqqunkey;
    private String qqqunimage;
    private String qqkefu;

    public String getQqqunkey() {
        return qqqunkey;
    }

    public void setQqqunkey(String qqqunkey) {
        this.qqqunkey = qqqunkey;
    }

    public String getQqqunimage() {
        return qqqunimage;
    }

    public void setQqqunimage(String qqqunimage) {
        this.qqqunimage = qqqunimage;
    }

    public String getQqkefu() {
        return qqkefu;
    }

    public void setQqkefu(String qqkefu) {
        this.qqkefu = qqkefu;
    }
}

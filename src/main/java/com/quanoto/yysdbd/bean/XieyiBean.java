/*
 * Holds one record of ids, a type code, a name, a content string and an app id and name, with
 * direct accessors and no validation.
 */
package com.quanoto.yysdbd.bean;

public class XieyiBean {
    /**
     * createtime and xieyileixing are boxed, so both are null until set and unboxing an unset one
     * throws NullPointerException.
     */
    private Long createtime;
    private String xieyiid;

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public String getXieyiid() {
        return xieyiid;
    }

    public void setXieyiid(String xieyiid) {
        this.xieyiid = xieyiid;
    }

    public Integer getXieyileixing() {
        return xieyileixing;
    }

    public void setXieyileixing(Integer xieyileixing) {
        this.xieyileixing = xieyileixing;
    }

    public String getXieyimingcheng() {
        return xieyimingcheng;
    }

    public void setXieyimingcheng(String xieyimingcheng) {
        this.xieyimingcheng = xieyimingcheng;
    }

    public String getXieyineirong() {
        return xieyineirong;
    }

    public void setXieyineirong(String xieyineirong) {
        this.xieyineirong = xieyineirong;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * These five fields are declared below their accessors but behave like the two above: all
     * start null.
     */
    private Integer xieyileixing;
    private String xieyimingcheng;
    private String xieyineirong;
    private String appid;
    private String appname;

    @Override
    public String toString() {
        // The text is tagged TbXieyi, opens with a comma right after the brace and leaves out
        // createtime; nulls print as the word null.
        return "TbXieyi{" +
                ", xieyiid=" + xieyiid +
                ", xieyileixing=" + xieyileixing +
                ", xieyimingcheng=" + xieyimingcheng +
                ", xieyineirong=" + xieyineirong +
                ", appid=" + appid +
                ", appname=" + appname +
                "}";
    }
}

/*
 * Plain holder for one record that ties a userid to a targetid, with a leixing code, a yishoucang
 * flag, an appid, a datestr and a count. The comment blocks list the documented codes for appid
 * and leixing, but nothing here checks that a value is one of them. Every field except count is a
 * reference that stays null until set.
 */
package com.quanoto.yysdbd.bean;

public class ShoucangBean {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, 0 until set and not printed by toString.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * appid : 0~软考云考，1~词汇帮帮堂
     * datestr : 2018-05-26 12:55
     */
    private String appid;
    /**
     * Kept as text in the form shown in the comment block, never parsed; sorting these strings
     * follows time order only while every value keeps that same zero-padded layout.
     */
    private String datestr;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getDatestr() {
        return datestr;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    /**
     * id :
     * shoucangid :
     * userid :
     * targetid :
     * leixing : 8~词汇，20~真题
     * yishoucang : false
     */
    private Integer id;
    private String shoucangid;
    private String userid;
    private String targetid;
    /**
     * Boxed Integer; compare it with equals after a null check rather than ==.
     */
    private Integer leixing;
    private Boolean yishoucang;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShoucangid() {
        return shoucangid;
    }

    public void setShoucangid(String shoucangid) {
        this.shoucangid = shoucangid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public Integer getLeixing() {
        return leixing;
    }

    public void setLeixing(Integer leixing) {
        this.leixing = leixing;
    }

    public Boolean getYishoucang() {
        return yishoucang;
    }

    public void setYishoucang(Boolean yishoucang) {
        this.yishoucang = yishoucang;
    }

    /**
     * Prints the six fields of the second comment block but not appid, datestr or count.
     */
    @Override
    public String toString() {
        return "TbShoucang{" +
                ", id=" + id +
                ", shoucangid=" + shoucangid +
                ", userid=" + userid +
                ", targetid=" + targetid +
                ", leixing=" + leixing +
                ", yishoucang=" + yishoucang +
                "}";
    }
}

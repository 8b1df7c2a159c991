/*
 * Holds one record linking an id pair to a user id, two strings, a boxed time value, an int count
 * and a date string, with direct getters and setters and no validation.
 */
package com.quanoto.yysdbd.bean;

/**
 * 本地创建存储错题
 */
public class TiCuotiBean {
    private static final long serialVersionUID = 1L;
    /**
     * id and usertime are boxed and start null, while count is a primitive int that starts at 0,
     * so a fresh object reads as zero rather than unknown.
     */
    private Integer id;
    private String cuotiid;
    private String tiid;
    private String createuserid;

    private String zhengquedaan;//正确答案
    private String wodedaan;//自己的答案

    private Long usertime;//使用时间

    private int count;//错误次数

    /**
     * Kept as free text; nothing here parses or formats it.
     */
    private String datestr;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDatestr() {
        return datestr;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCuotiid() {
        return cuotiid;
    }

    public void setCuotiid(String cuotiid) {
        this.cuotiid = cuotiid;
    }

    public String getTiid() {
        return tiid;
    }

    public void setTiid(String tiid) {
        this.tiid = tiid;
    }

    public String getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(String createuserid) {
        this.createuserid = createuserid;
    }

    public String getZhengquedaan() {
        return zhengquedaan;
    }

    public void setZhengquedaan(String zhengquedaan) {
        this.zhengquedaan = zhengquedaan;
    }

    public String getWodedaan() {
        return wodedaan;
    }

    public void setWodedaan(String wodedaan) {
        this.wodedaan = wodedaan;
    }

    public Long getUsertime() {
        return usertime;
    }

    public void setUsertime(Long usertime) {
        this.usertime = usertime;
    }

    @Override
    public String toString() {
        // Output is tagged TbTiCuoti rather than the class name, begins with a comma right after
        // the brace, and omits count and datestr, so text built from it shows neither value.
        return "TbTiCuoti{" +
                ", id=" + id +
                ", cuotiid=" + cuotiid +
                ", tiid=" + tiid +
                ", createuserid=" + createuserid +
                ", zhengquedaan=" + zhengquedaan +
                ", wodedaan=" + wodedaan +
                ", usertime=" + usertime +
                "}";
    }
}

/*
 * Plain holder for one record that ties a tiid to a lianxiid under a guanlianid, with a
 * createuserid, the strings zhengquedaan and wodedaan, and a usertime Long. Both strings are
 * stored exactly as given. This class never compares them and never updates any tally in
 * LianxiBean.
 */
package com.quanoto.yysdbd.bean;

public class TbLianxiTi {

    private static final long serialVersionUID = 1L;

    /**
     * id :
     * guanlianid :
     * lianxiid :
     * tiid :
     * zhengquedaan :
     * wodedaan :
     * usertime :
     */
    private Integer id;
    private String guanlianid;
    private String lianxiid;
    private String tiid;
    /**
     * A real field that toString prints, even though the comment block above does not list it.
     */
    private String createuserid;
    private String zhengquedaan;
    private String wodedaan;
    /**
     * Boxed Long, null when unset; auto-unboxing it then throws NullPointerException.
     */
    private Long usertime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGuanlianid() {
        return guanlianid;
    }

    public void setGuanlianid(String guanlianid) {
        this.guanlianid = guanlianid;
    }

    public String getLianxiid() {
        return lianxiid;
    }

    public void setLianxiid(String lianxiid) {
        this.lianxiid = lianxiid;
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

    /**
     * Prints all eight fields, with null values shown as the text null.
     */
    @Override
    public String toString() {
        return "TbLianxiTi{" +
                ", id=" + id +
                ", guanlianid=" + guanlianid +
                ", lianxiid=" + lianxiid +
                ", tiid=" + tiid +
                ", createuserid=" + createuserid +
                ", zhengquedaan=" + zhengquedaan +
                ", wodedaan=" + wodedaan +
                ", usertime=" + usertime +
                "}";
    }
}

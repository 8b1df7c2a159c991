/*
 * Plain holder for one record keyed by shijuandiquid, with diquname, shijuanleixing, a
 * shijuanshuliang count, a hasluru flag and a lurushijian Long. Every field is boxed or a
 * reference, so each may be null when not supplied, and auto-unboxing a null throws
 * NullPointerException.
 */
package com.quanoto.yysdbd.bean;

public class ShijuanDiquBean {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, null until set; toString leaves it out, along with shijuandiquid.
     */
    private Long lurushijian;

    public Long getLurushijian() {
        return lurushijian;
    }

    public void setLurushijian(Long lurushijian) {
        this.lurushijian = lurushijian;
    }

    private String shijuandiquid;

    public String getShijuandiquid() {
        return shijuandiquid;
    }

    public void setShijuandiquid(String shijuandiquid) {
        this.shijuandiquid = shijuandiquid;
    }

    /**
     * diquname : xx
     * shijuanleixing : xx
     * shijuanshuliang : 1
     * hasluru : true
     */
    private Integer id;
    private String diquname;
    private String shijuanleixing;
    private Integer shijuanshuliang;
    /**
     * Three-state Boolean that is not tied to shijuanshuliang, so a true flag with a zero or null
     * count is not rejected here.
     */
    private Boolean hasluru;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDiquname() {
        return diquname;
    }

    public void setDiquname(String diquname) {
        this.diquname = diquname;
    }

    public String getShijuanleixing() {
        return shijuanleixing;
    }

    public void setShijuanleixing(String shijuanleixing) {
        this.shijuanleixing = shijuanleixing;
    }

    public Integer getShijuanshuliang() {
        return shijuanshuliang;
    }

    public void setShijuanshuliang(Integer shijuanshuliang) {
        this.shijuanshuliang = shijuanshuliang;
    }

    public Boolean getHasluru() {
        return hasluru;
    }

    public void setHasluru(Boolean hasluru) {
        this.hasluru = hasluru;
    }

    /**
     * Prints id, diquname, shijuanleixing, shijuanshuliang and hasluru only.
     */
    @Override
    public String toString() {
        return "TbShijuanDiqu{" +
                ", id=" + id +
                ", diquname=" + diquname +
                ", shijuanleixing=" + shijuanleixing +
                ", shijuanshuliang=" + shijuanshuliang +
                ", hasluru=" + hasluru +
                "}";
    }
}

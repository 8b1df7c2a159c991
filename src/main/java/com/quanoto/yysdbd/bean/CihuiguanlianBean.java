/*
 * Plain holder that pairs an a-side and a b-side, each an id string with a matching mingcheng
 * string, plus guanlianid, tiid, a numeric id and a bcicount. It has no annotations and does not
 * implement Serializable, and values enter only through the setters. Nothing here checks that
 * acihuiid differs from bcihuiid or that a name matches its id.
 */
package com.quanoto.yysdbd.bean;

public class CihuiguanlianBean {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive int, unlike the boxed id, so it reads 0 rather than null when never set.
     */
    private int bcicount;

    public int getBcicount() {
        return bcicount;
    }

    public void setBcicount(int bcicount) {
        this.bcicount = bcicount;
    }

    /**
     * id :
     * guanlianid :
     * acihuiid : xx
     * acihuimingcheng : xx
     * bcihuiid :
     * bcihuimingcheng :
     * tiid :
     */
    private Integer id;
    /**
     * Every string field stays null until its setter is called.
     */
    private String guanlianid;
    private String acihuiid;
    private String acihuimingcheng;
    private String bcihuiid;
    private String bcihuimingcheng;
    private String tiid;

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

    public String getAcihuiid() {
        return acihuiid;
    }

    public void setAcihuiid(String acihuiid) {
        this.acihuiid = acihuiid;
    }

    public String getAcihuimingcheng() {
        return acihuimingcheng;
    }

    public void setAcihuimingcheng(String acihuimingcheng) {
        this.acihuimingcheng = acihuimingcheng;
    }

    public String getBcihuiid() {
        return bcihuiid;
    }

    public void setBcihuiid(String bcihuiid) {
        this.bcihuiid = bcihuiid;
    }

    public String getBcihuimingcheng() {
        return bcihuimingcheng;
    }

    public void setBcihuimingcheng(String bcihuimingcheng) {
        this.bcihuimingcheng = bcihuimingcheng;
    }

    public String getTiid() {
        return tiid;
    }

    public void setTiid(String tiid) {
        this.tiid = tiid;
    }

    /**
     * Lists every field except bcicount; null values print as the text null.
     */
    @Override
    public String toString() {
        return "TbCihuiguanlian{" +
                ", id=" + id +
                ", guanlianid=" + guanlianid +
                ", acihuiid=" + acihuiid +
                ", acihuimingcheng=" + acihuimingcheng +
                ", bcihuiid=" + bcihuiid +
                ", bcihuimingcheng=" + bcihuimingcheng +
                ", tiid=" + tiid +
                "}";
    }
}

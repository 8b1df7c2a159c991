/*
 * Plain holder for one record keyed by shijuanid, with mingcheng, nianfen, tishu and diqu, plus
 * laiyuan, kemuleixing and two flags. Every numeric and flag field is boxed, so null can stand for
 * "not set". Auto-unboxing any of them while null throws NullPointerException.
 */
package com.quanoto.yysdbd.bean;

public class ShijuanBean {

    private static final long serialVersionUID = 1L;

    /**
     * Boolean, not boolean, so there are three states; Boolean.TRUE.equals(value) treats null as
     * false without throwing.
     */
    private Boolean hasljtkchgl;
    private Boolean hasyylj;

    public Boolean getHasljtkchgl() {
        return hasljtkchgl;
    }

    public void setHasljtkchgl(Boolean hasljtkchgl) {
        this.hasljtkchgl = hasljtkchgl;
    }

    public Boolean getHasyylj() {
        return hasyylj;
    }

    public void setHasyylj(Boolean hasyylj) {
        this.hasyylj = hasyylj;
    }

    private String laiyuan;

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    /**
     * Boxed Integer, null until set and not printed by toString.
     */
    private Integer kemuleixing;

    public Integer getKemuleixing() {
        return kemuleixing;
    }

    public void setKemuleixing(Integer kemuleixing) {
        this.kemuleixing = kemuleixing;
    }

    /**
     * shijuanid : xx
     * mingcheng :  xx
     * nianfen : 2012
     * tishu : 51
     * diqu : 全国/地方
     */
    private Integer id;
    private String shijuanid;
    private String mingcheng;
    /**
     * Boxed Integers; compare them with equals after a null check, because == on Integer compares
     * references outside the small cached range.
     */
    private Integer nianfen;
    private Integer tishu;
    private String diqu;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShijuanid() {
        return shijuanid;
    }

    public void setShijuanid(String shijuanid) {
        this.shijuanid = shijuanid;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public Integer getNianfen() {
        return nianfen;
    }

    public void setNianfen(Integer nianfen) {
        this.nianfen = nianfen;
    }

    public Integer getTishu() {
        return tishu;
    }

    public void setTishu(Integer tishu) {
        this.tishu = tishu;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    /**
     * Prints the six fields described in the comment block; hasljtkchgl, hasyylj, laiyuan and
     * kemuleixing are left out.
     */
    @Override
    public String toString() {
        return "TbShijuan{" +
                ", id=" + id +
                ", shijuanid=" + shijuanid +
                ", mingcheng=" + mingcheng +
                ", nianfen=" + nianfen +
                ", tishu=" + tishu +
                ", diqu=" + diqu +
                "}";
    }
}

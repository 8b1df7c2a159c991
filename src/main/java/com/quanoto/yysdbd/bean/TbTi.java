/*
 * Carries one record as plain mutable state: identifier fields, a block of strings for the content
 * and its grouping ids and names, several primitive flags and counters, and a list of CihuiBean.
 * Every accessor reads or writes its field directly, with no checks, copying or derived values, so
 * callers can fill and read it in any order. It implements Serializable, so the whole object,
 * including the cihuis list, is written and read as one unit. toString prints only a subset of the
 * fields.
 */
package com.quanoto.yysdbd.bean;

import java.io.Serializable;
import java.util.List;

public class TbTi implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable after edits that keep the fields
     * compatible; changing it makes previously stored or transferred objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, as are id and kemuleixing, so these start as null and can stay null; unboxing one
     * into a primitive, for example int k = getKemuleixing(), throws NullPointerException when it
     * was never set.
     */
    private Long xuhao;
    private Integer id;
    private String tiid;

    private String timu;

    private String axuanxiang;

    private String bxuanxiang;

    private String cxuanxiang;

    private String dxuanxiang;

    private String daan;

    private String jiexi;

    private Integer kemuleixing;

    private String fenleiid;

    private String fenleimingcheng;

    private String mokuaiid;

    private String mokuaimingcheng;

    private String fenzuid;

    private String fenzumingcheng;

    private String zhishidianid;

    /**
     * Primitive boolean, so it reads false until set and has no separate unset state.
     */
    private boolean sfshoucang;

    /**
     * 0表示，选项状态皆未知
     * 1 表示 选项A 为选中
     * .................
     * 4 表示 选项D 为选中
     */
    private int statue;

    /**
     * Like statue, an int that starts at 0; this class gives no meaning to its values and never
     * checks their range.
     */
    private int type;

    private String shijuanmingcheng;

    private String wodedaan;//自己的答案

    private String ziliaoid;

    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    private long yongshi;

    private String laiyuan;
    private String ziliaoneirong;

    /**
     * Stored and returned by reference: setCihuis keeps the caller's list and getCihuis hands back
     * that same object, so changes made through either side show up on the other; it is null until
     * set.
     */
    private List<CihuiBean> cihuis;
    /**
     * Starts at 0; setBijicount accepts any int, negatives included.
     */
    private int bijicount;

    public int getBijicount() {
        return bijicount;
    }

    public void setBijicount(int bijicount) {
        this.bijicount = bijicount;
    }

    public String getZiliaoneirong() {
        return ziliaoneirong;
    }

    public void setZiliaoneirong(String ziliaoneirong) {
        this.ziliaoneirong = ziliaoneirong;
    }

    public boolean isSfGetData() {
        return sfGetData;
    }

    public void setSfGetData(boolean sfGetData) {
        this.sfGetData = sfGetData;
    }

    /**
     * Starts false for every new instance; only setSfGetData changes it, and it is serialized with
     * the rest of the object.
     */
    private boolean sfGetData = false;

    public String getShijuanmingcheng() {
        return shijuanmingcheng;
    }

    public void setShijuanmingcheng(String shijuanmingcheng) {
        this.shijuanmingcheng = shijuanmingcheng;
    }

    public List<CihuiBean> getCihuis() {
        return cihuis;
    }

    public void setCihuis(List<CihuiBean> cihuis) {
        this.cihuis = cihuis;
    }

    public long getYongshi() {
        return yongshi;
    }

    public void setYongshi(long yongshi) {
        this.yongshi = yongshi;
    }

    public String getWodedaan() {
        return wodedaan;
    }

    public void setWodedaan(String wodedaan) {
        this.wodedaan = wodedaan;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getZiliaoid() {
        return ziliaoid;
    }

    public void setZiliaoid(String ziliaoid) {
        this.ziliaoid = ziliaoid;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public boolean isSfshoucang() {
        return sfshoucang;
    }

    public void setSfshoucang(boolean sfshoucang) {
        this.sfshoucang = sfshoucang;
    }

    public Long getXuhao() {
        return xuhao;
    }

    public void setXuhao(Long xuhao) {
        this.xuhao = xuhao;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTiid() {
        return tiid;
    }

    public void setTiid(String tiid) {
        this.tiid = tiid;
    }

    public String getTimu() {
        return timu;
    }

    public void setTimu(String timu) {
        this.timu = timu;
    }

    public String getAxuanxiang() {
        return axuanxiang;
    }

    public void setAxuanxiang(String axuanxiang) {
        this.axuanxiang = axuanxiang;
    }

    public String getBxuanxiang() {
        return bxuanxiang;
    }

    public void setBxuanxiang(String bxuanxiang) {
        this.bxuanxiang = bxuanxiang;
    }

    public String getCxuanxiang() {
        return cxuanxiang;
    }

    public void setCxuanxiang(String cxuanxiang) {
        this.cxuanxiang = cxuanxiang;
    }

    public String getDxuanxiang() {
        return dxuanxiang;
    }

    public void setDxuanxiang(String dxuanxiang) {
        this.dxuanxiang = dxuanxiang;
    }

    public String getDaan() {
        return daan;
    }

    public void setDaan(String daan) {
        this.daan = daan;
    }

    public String getJiexi() {
        return jiexi;
    }

    public void setJiexi(String jiexi) {
        this.jiexi = jiexi;
    }

    public Integer getKemuleixing() {
        return kemuleixing;
    }

    public void setKemuleixing(Integer kemuleixing) {
        this.kemuleixing = kemuleixing;
    }

    public String getFenleiid() {
        return fenleiid;
    }

    public void setFenleiid(String fenleiid) {
        this.fenleiid = fenleiid;
    }

    public String getFenleimingcheng() {
        return fenleimingcheng;
    }

    public void setFenleimingcheng(String fenleimingcheng) {
        this.fenleimingcheng = fenleimingcheng;
    }

    public String getMokuaiid() {
        return mokuaiid;
    }

    public void setMokuaiid(String mokuaiid) {
        this.mokuaiid = mokuaiid;
    }

    public String getMokuaimingcheng() {
        return mokuaimingcheng;
    }

    public void setMokuaimingcheng(String mokuaimingcheng) {
        this.mokuaimingcheng = mokuaimingcheng;
    }

    public String getFenzuid() {
        return fenzuid;
    }

    public void setFenzuid(String fenzuid) {
        this.fenzuid = fenzuid;
    }

    public String getFenzumingcheng() {
        return fenzumingcheng;
    }

    public void setFenzumingcheng(String fenzumingcheng) {
        this.fenzumingcheng = fenzumingcheng;
    }

    public String getZhishidianid() {
        return zhishidianid;
    }

    public void setZhishidianid(String zhishidianid) {
        this.zhishidianid = zhishidianid;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, starting with TbTi{ followed directly by a leading
        // comma, then id, tiid, the content strings and the grouping ids and names; xuhao, the
        // boolean and int state, wodedaan, yongshi, laiyuan, the ziliao fields and the cihuis list
        // are left out, and null fields print as the word null.
        return "TbTi{" +
                ", id=" + id +
                ", tiid=" + tiid +
                ", timu=" + timu +
                ", axuanxiang=" + axuanxiang +
                ", bxuanxiang=" + bxuanxiang +
                ", cxuanxiang=" + cxuanxiang +
                ", dxuanxiang=" + dxuanxiang +
                ", daan=" + daan +
                ", jiexi=" + jiexi +
                ", kemuleixing=" + kemuleixing +
                ", fenleiid=" + fenleiid +
                ", fenleimingcheng=" + fenleimingcheng +
                ", mokuaiid=" + mokuaiid +
                ", mokuaimingcheng=" + mokuaimingcheng +
                ", fenzuid=" + fenzuid +
                ", fenzumingcheng=" + fenzumingcheng +
                ", zhishidianid=" + zhishidianid +
                "}";
    }
}

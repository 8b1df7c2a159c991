/*
 * Holds one record in two roles: as an ORMLite row of table TB_CIHUI, and as an in-memory object
 * that carries extra counts and view flags. Only fields annotated with @DatabaseField map to
 * columns: ORDERNUMBER, KAOCHAPINCI, LEIXING, SHOUZIMU, ZAOJU, ID, CIHUIID, MINGCHENG and SHIYI.
 * Every other field is never stored, so on an instance read back from the table it holds its Java
 * default (false, 0 or null). Because the class is Serializable, Java serialization carries the
 * unmapped fields too. The guanliancihuis list serializes only if the List implementation passed
 * to its setter is itself serializable.
 */
package com.quanoto.yysdbd.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "TB_CIHUI")
public class CihuiBean implements Serializable {

    public long getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(long ordernumber) {
        this.ordernumber = ordernumber;
    }

    /**
     * Mapped to ORDERNUMBER as a primitive long, so it reads 0 on any instance whose setter was
     * never called.
     */
    @DatabaseField(columnName = "ORDERNUMBER")
    private long ordernumber;

    private boolean ischose;

    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    /**
     * Unmapped primitive int, 0 until set.
     */
    private int bijicount;

    public int getBijicount() {
        return bijicount;
    }

    public void setBijicount(int bijicount) {
        this.bijicount = bijicount;
    }

    /**
     * Unmapped flag, false until set.
     */
    private boolean sfzhangwo;

    public boolean isSfzhangwo() {
        return sfzhangwo;
    }

    public void setSfzhangwo(boolean sfzhangwo) {
        this.sfzhangwo = sfzhangwo;
    }

    /**
     * All four counts are unmapped and set independently; nothing in this class derives ticount
     * from the other three.
     */
    private int guokaoticount;
    private int shengkaoticount;
    private int shiyeticount;
    private int ticount;

    public int getGuokaoticount() {
        return guokaoticount;
    }

    public void setGuokaoticount(int guokaoticount) {
        this.guokaoticount = guokaoticount;
    }

    public int getShengkaoticount() {
        return shengkaoticount;
    }

    public void setShengkaoticount(int shengkaoticount) {
        this.shengkaoticount = shengkaoticount;
    }

    public int getShiyeticount() {
        return shiyeticount;
    }

    public void setShiyeticount(int shiyeticount) {
        this.shiyeticount = shiyeticount;
    }

    public int getTicount() {
        return ticount;
    }

    public void setTicount(int ticount) {
        this.ticount = ticount;
    }

    /**
     * Holds further instances of this same class, unmapped and null until set; the graph may nest
     * or even loop back, and toString does not print this list, so printing cannot recurse through
     * it.
     */
    private List<CihuiBean> guanliancihuis;

    public List<CihuiBean> getGuanliancihuis() {
        return guanliancihuis;
    }

    public void setGuanliancihuis(List<CihuiBean> guanliancihuis) {
        this.guanliancihuis = guanliancihuis;
    }

    /**
     * Unmapped flag, false until set.
     */
    private boolean sfshoucang;

    public boolean isSfshoucang() {
        return sfshoucang;
    }

    public void setSfshoucang(boolean sfshoucang) {
        this.sfshoucang = sfshoucang;
    }

    /**
     * Mapped to KAOCHAPINCI as a primitive int, so an unset value stores as 0.
     */
    @DatabaseField(columnName = "KAOCHAPINCI")
    private int kaochapinci;

    /**
     * 查找模块
     * 普通模式，自由背词模式，自由测试模式，已掌握，未掌握，收藏，设置已掌握，设置收藏
     */
    @DatabaseField(columnName = "LEIXING")
    private int leixing;

    public int getKaochapinci() {
        return kaochapinci;
    }

    public void setKaochapinci(int kaochapinci) {
        this.kaochapinci = kaochapinci;
    }

    public int getLeixing() {
        return leixing;
    }

    public void setLeixing(int leixing) {
        this.leixing = leixing;
    }

    /**
     * Boxed Character in a column ORMLite declares NOT NULL, so saving while this is null is
     * refused even though Java allows the null.
     */
    @DatabaseField(columnName = "SHOUZIMU", canBeNull = false)
    private Character shouzimu;

    public Character getShouzimu() {
        return shouzimu;
    }

    public void setShouzimu(Character shouzimu) {
        this.shouzimu = shouzimu;
    }

    /**
     * NOT NULL column, so this string must be set before the row is created.
     */
    @DatabaseField(columnName = "ZAOJU", canBeNull = false)
    private String zaoju;

    public String getZaoju() {
        return zaoju;
    }

    public void setZaoju(String zaoju) {
        this.zaoju = zaoju;
    }

    /**
     * Left null for a new row; ORMLite writes the database-generated key back into this field
     * after create.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    private Integer id;
    /**
     * Unique and NOT NULL, so a second row with the same value, or a row without one, is refused
     * on save.
     */
    @DatabaseField(columnName = "CIHUIID", unique = true, canBeNull = false)
    private String cihuiid;
    @DatabaseField(columnName = "MINGCHENG", canBeNull = false)
    private String mingcheng;
    @DatabaseField(columnName = "SHIYI", canBeNull = false)
    private String shiyi;

    private Integer ciyiguanxi;
    private Integer shifouduoyi;
    private String duoyijieshi;
    private Integer sfzhongdianqiangdiao;
    private String zhongdianqiangdiaojieshi;
    private Integer sftezhi;
    private String tezhijieshi;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCihuiid() {
        return cihuiid;
    }

    public void setCihuiid(String cihuiid) {
        this.cihuiid = cihuiid;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getShiyi() {
        return shiyi;
    }

    public void setShiyi(String shiyi) {
        this.shiyi = shiyi;
    }

    public Integer getCiyiguanxi() {
        return ciyiguanxi;
    }

    public void setCiyiguanxi(Integer ciyiguanxi) {
        this.ciyiguanxi = ciyiguanxi;
    }

    public Integer getShifouduoyi() {
        return shifouduoyi;
    }

    public void setShifouduoyi(Integer shifouduoyi) {
        this.shifouduoyi = shifouduoyi;
    }

    public String getDuoyijieshi() {
        return duoyijieshi;
    }

    public void setDuoyijieshi(String duoyijieshi) {
        this.duoyijieshi = duoyijieshi;
    }

    public Integer getSfzhongdianqiangdiao() {
        return sfzhongdianqiangdiao;
    }

    public void setSfzhongdianqiangdiao(Integer sfzhongdianqiangdiao) {
        this.sfzhongdianqiangdiao = sfzhongdianqiangdiao;
    }

    public String getZhongdianqiangdiaojieshi() {
        return zhongdianqiangdiaojieshi;
    }

    public void setZhongdianqiangdiaojieshi(String zhongdianqiangdiaojieshi) {
        this.zhongdianqiangdiaojieshi = zhongdianqiangdiaojieshi;
    }

    public Integer getSftezhi() {
        return sftezhi;
    }

    public void setSftezhi(Integer sftezhi) {
        this.sftezhi = sftezhi;
    }

    public String getTezhijieshi() {
        return tezhijieshi;
    }

    public void setTezhijieshi(String tezhijieshi) {
        this.tezhijieshi = tezhijieshi;
    }

    /**
     * Prints id, cihuiid, mingcheng, shiyi and the seven unmapped fields, with null shown as the
     * text null; ordernumber, kaochapinci, leixing, shouzimu, zaoju and the view flags and counts
     * are left out.
     */
    @Override
    public String toString() {
        return "TbCihui{" +
                ", id=" + id +
                ", cihuiid=" + cihuiid +
                ", mingcheng=" + mingcheng +
                ", shiyi=" + shiyi +
                ", ciyiguanxi=" + ciyiguanxi +
                ", shifouduoyi=" + shifouduoyi +
                ", duoyijieshi=" + duoyijieshi +
                ", sfzhongdianqiangdiao=" + sfzhongdianqiangdiao +
                ", zhongdianqiangdiaojieshi=" + zhongdianqiangdiaojieshi +
                ", sftezhi=" + sftezhi +
                ", tezhijieshi=" + tezhijieshi +
                "}";
    }
}

/*
 * Plain holder for one record: lianxiid, lianximingcheng, a type code, creator fields, two
 * timestamps and two tallies, plus an in-memory list of TbTi and a selection flag. It carries no
 * ORMLite annotations and does not implement Serializable. No field is derived from another:
 * tishu, duishu and the size of tiliebiao are each set on their own, and nothing here keeps them
 * in step.
 */
package com.quanoto.yysdbd.bean;

import java.util.List;

public class LianxiBean {
    private static final long serialVersionUID = 1L;
    /**
     * Starts false and is not printed by toString.
     */
    private boolean ischose;

    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    /**
     * The setter stores the given list reference with no copy, so later changes to that list show
     * through here; null until set.
     */
    private List<TbTi> tiliebiao;

    public List<TbTi> getTiliebiao() {
        return tiliebiao;
    }

    public void setTiliebiao(List<TbTi> tiliebiao) {
        this.tiliebiao = tiliebiao;
    }

    /**
     * id :
     * lianxiid : xx
     * lianximingcheng : xx
     * type : 1~单项，2~简答，3~完形
     * tishu : 2
     * isfinish : true
     * createuserid :
     * createusernickname :
     * createtime :
     * finishtime :
     * duishu : 1
     */
    private Integer id;
    private String lianxiid;
    private String lianximingcheng;
    /**
     * Boxed, so null is possible; auto-unboxing it before a value is set throws
     * NullPointerException. The comment block above lists its codes.
     */
    private Integer type;
    private String createuserid;
    private String createusernickname;
    /**
     * Boxed Longs that are null when unset, kept as numbers rather than formatted text.
     */
    private Long createtime;
    private Long finishtime;
    /**
     * Primitive fields default to 0 and false; nothing here stops duishu from exceeding tishu.
     */
    private int tishu;
    private boolean isfinish;
    private int duishu;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLianxiid() {
        return lianxiid;
    }

    public void setLianxiid(String lianxiid) {
        this.lianxiid = lianxiid;
    }

    public String getLianximingcheng() {
        return lianximingcheng;
    }

    public void setLianximingcheng(String lianximingcheng) {
        this.lianximingcheng = lianximingcheng;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(String createuserid) {
        this.createuserid = createuserid;
    }

    public String getCreateusernickname() {
        return createusernickname;
    }

    public void setCreateusernickname(String createusernickname) {
        this.createusernickname = createusernickname;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public Long getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(Long finishtime) {
        this.finishtime = finishtime;
    }

    public int getTishu() {
        return tishu;
    }

    public void setTishu(int tishu) {
        this.tishu = tishu;
    }

    public boolean isIsfinish() {
        return isfinish;
    }

    public void setIsfinish(boolean isfinish) {
        this.isfinish = isfinish;
    }

    public int getDuishu() {
        return duishu;
    }

    public void setDuishu(int duishu) {
        this.duishu = duishu;
    }

    /**
     * Prints every scalar field but not tiliebiao or ischose, so printing never walks the TbTi
     * list.
     */
    @Override
    public String toString() {
        return "TbLianxi{" +
                ", id=" + id +
                ", lianxiid=" + lianxiid +
                ", lianximingcheng=" + lianximingcheng +
                ", type=" + type +
                ", tishu=" + tishu +
                ", isfinish=" + isfinish +
                ", createuserid=" + createuserid +
                ", createusernickname=" + createusernickname +
                ", createtime=" + createtime +
                ", finishtime=" + finishtime +
                ", duishu=" + duishu +
                "}";
    }
}

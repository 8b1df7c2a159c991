/*
 * Serializable holder for a named group (mokuaimingcheng, mokuaiid) that owns a list of FenzuBean,
 * an open flag and a count. The only public constructor takes the name first and the id second,
 * which is the reverse of FenzuBean's id-then-name order, so argument order matters when building
 * either.
 */
package com.quanoto.yysdbd.bean;

import java.io.Serializable;
import java.util.List;

public class MokuaiBean implements Serializable {
    private MokuaiBean() {

    }

    public MokuaiBean(String mokuaimingcheng, String mokuaiid) {
        this.mokuaimingcheng = mokuaimingcheng;
        this.mokuaiid = mokuaiid;
    }

    /**
     * Null until setFenzus is called; the setter keeps the given list itself, not a copy.
     */
    private List<FenzuBean> fenzus;
    private boolean isopen = false;
    private String mokuaimingcheng;
    private String mokuaiid;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public List<FenzuBean> getFenzus() {
        return fenzus;
    }

    public void setFenzus(List<FenzuBean> fenzus) {
        this.fenzus = fenzus;
    }

    public String getMokuaimingcheng() {
        return mokuaimingcheng;
    }

    public void setMokuaimingcheng(String mokuaimingcheng) {
        this.mokuaimingcheng = mokuaimingcheng;
    }

    public String getMokuaiid() {
        return mokuaiid;
    }

    public void setMokuaiid(String mokuaiid) {
        this.mokuaiid = mokuaiid;
    }

    /**
     * Returns the bare name, so the result is null when the name is null.
     */
    @Override
    public String toString() {
        return mokuaimingcheng;
    }
}

/*
 * Holds three int counters that start at 0 and are read and written directly, with no bounds or
 * totals computed.
 */
package com.quanoto.yysdbd.bean;

public class YanyulijieDataBean {
    private int cihuiCount ;//单词
    /**
     * Setters accept negative values; nothing ties the three counts together.
     */
    private int shijuanCount ;
    private int tiCount ;

    public int getShijuanCount() {
        return shijuanCount;
    }

    public void setShijuanCount(int shijuanCount) {
        this.shijuanCount = shijuanCount;
    }

    public int getTiCount() {
        return tiCount;
    }

    public void setTiCount(int tiCount) {
        this.tiCount = tiCount;
    }

    public int getCihuiCount() {
        return cihuiCount;
    }

    public void setCihuiCount(int cihuiCount) {
        this.cihuiCount = cihuiCount;
    }
}

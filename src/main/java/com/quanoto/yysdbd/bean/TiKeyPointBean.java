/*
 * Forms a tree node: each instance has an id, a name, an open flag, a count and a list of child
 * nodes of the same type.
 */
package com.quanoto.yysdbd.bean;

import java.util.List;

public class TiKeyPointBean {
    /**
     * Returns true only when points is non-null, non-empty and its first element is non-null; for
     * example [null, node] gives false even though a later child exists.
     */
    public boolean hasNext(){
        if(points != null && points.size() > 0 && points.get(0) != null){
            return true;
        }
        return false;
    }
    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    private boolean isopen;

    private int tiCount;

    public int getTiCount() {
        return tiCount;
    }

    public void setTiCount(int tiCount) {
        this.tiCount = tiCount;
    }

    private  String pointid;//知识点
    private String pointname;//名称

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public List<TiKeyPointBean> getPoints() {
        return points;
    }

    public void setPoints(List<TiKeyPointBean> points) {
        this.points = points;
    }

    private List<TiKeyPointBean> points;
}

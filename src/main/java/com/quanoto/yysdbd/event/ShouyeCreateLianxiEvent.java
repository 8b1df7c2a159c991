/*
 * Carries a single pointpositionstr string as an event; the public constructor is the only way to
 * create one, since the no-argument constructor is private.
 */
package com.quanoto.yysdbd.event;

public class ShouyeCreateLianxiEvent {

    private String pointpositionstr;

    private ShouyeCreateLianxiEvent(){

    }

    public ShouyeCreateLianxiEvent(String pointpositionstr) {
        this.pointpositionstr = pointpositionstr;
    }

    public String getPointpositionstr() {
        return pointpositionstr;
    }

    public void setPointpositionstr(String pointpositionstr) {
        this.pointpositionstr = pointpositionstr;
    }
}

package com.quanoto.yysdbd.event;

/**
 * Switches the practice lists between browsing (0) and selecting (1); type is the page index of
 * the list it applies to.
 */
public class LianxiStatueEvent {

    private int statue;
    private int type;

    public LianxiStatueEvent(int statue,int type) {
        this.statue = statue;
        this.type = type;
    }

    public int getStatue() {
        return statue;
    }

    public int getType() {
        return type;
    }
}

/*
 * Pairs a boolean sfzuihou flag with an activitytag string, and the public constructor sets both
 * because the no-argument one is private.
 */
package com.quanoto.yysdbd.event;

public class XiayitiEvent {

    private boolean sfzuihou;

    private String activitytag;

    /**
     * Private, so outside code cannot build an instance without both values.
     */
    private XiayitiEvent(){

    }

    public XiayitiEvent(boolean sfzuihou, String activitytag) {
        this.sfzuihou = sfzuihou;
        this.activitytag = activitytag;
    }

    public String getActivitytag() {
        return activitytag;
    }

    public void setActivitytag(String activitytag) {
        this.activitytag = activitytag;
    }

    public boolean isSfzuihou() {
        return sfzuihou;
    }

    public void setSfzuihou(boolean sfzuihou) {
        this.sfzuihou = sfzuihou;
    }
}

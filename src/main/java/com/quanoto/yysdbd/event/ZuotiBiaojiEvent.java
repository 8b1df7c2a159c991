/*
 * Holds one activitytag string set in the public constructor; the private no-arg constructor keeps
 * callers from building an instance without it.
 */
package com.quanoto.yysdbd.event;

public class ZuotiBiaojiEvent {

    private String activitytag;

    public ZuotiBiaojiEvent(String activitytag) {
        this.activitytag = activitytag;
    }

    private ZuotiBiaojiEvent(){

    }

    public String getActivitytag() {
        return activitytag;
    }

    public void setActivitytag(String activitytag) {
        this.activitytag = activitytag;
    }
}

/*
 * Holds one activitytag string; DatikaFragment posts it when tv_jiaojuan is tapped, passing its
 * own activitytag.
 */
package com.quanoto.yysdbd.event;

public class JiaojuanEvent {

    private String activitytag;

    private JiaojuanEvent(){

    }

    public JiaojuanEvent(String activitytag) {
        this.activitytag = activitytag;
    }

    public String getActivitytag() {
        return activitytag;
    }

    public void setActivitytag(String activitytag) {
        this.activitytag = activitytag;
    }
}

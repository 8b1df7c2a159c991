/*
 * Carries a list position and an activitytag; DatikaFragment posts one when a DatikaAdapter item
 * is clicked, using the clicked position and its own activitytag.
 */
package com.quanoto.yysdbd.event;

public class ZuotiPageChangeEvent {

    /**
     * Index into the tapped adapter's item list, as received by itemClickListener.
     */
    private int position;
    private String activitytag;

    public ZuotiPageChangeEvent(int position,String activitytag) {
        this.position = position;
        this.activitytag = activitytag;
    }

    private ZuotiPageChangeEvent(){

    }

    public String getActivitytag() {
        return activitytag;
    }

    public void setActivitytag(String activitytag) {
        this.activitytag = activitytag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Carries a TbTi together with an activitytag. DatikaFragment receives it on the main thread and,
 * when the tag matches its own, copies the TbTi's wodedaan onto its entry with the same tiid.
 */
package com.quanoto.yysdbd.event;

import com.quanoto.yysdbd.bean.TbTi;

public class ZuotiEvent {

    private TbTi ti;

    private String activitytag;

    public ZuotiEvent(TbTi ti,String activitytag) {
        this.ti = ti;
        this.activitytag = activitytag;
    }

    private ZuotiEvent(){

    }

    public String getActivitytag() {
        return activitytag;
    }

    public void setActivitytag(String activitytag) {
        this.activitytag = activitytag;
    }


    public TbTi getTi() {
        return ti;
    }

    public void setTi(TbTi ti) {
        this.ti = ti;
    }
}

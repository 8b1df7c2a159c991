/*
 * Carries a BijiBean together with an int action code as one event object; the constructor sets
 * both, and the setters can replace either later.
 */
package com.quanoto.yysdbd.event;

import com.quanoto.yysdbd.bean.BijiBean;

public class BijiActionEvent {

    private BijiBean biji;
    private int action;

    public BijiActionEvent(int action,BijiBean biji) {
        this.action = action;
        this.biji = biji;
    }

    /**
     * Private, so outside code must supply both values.
     */
    private BijiActionEvent(){

    }

    public BijiBean getBiji() {
        return biji;
    }

    public void setBiji(BijiBean biji) {
        this.biji = biji;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}

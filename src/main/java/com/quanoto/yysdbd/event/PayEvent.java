/*
 * Wraps one boolean flag read through isPay(); the private constructor makes callers supply it.
 */
package com.quanoto.yysdbd.event;

public class PayEvent {

    private boolean isPay;

    public PayEvent(boolean isPay) {
        this.isPay = isPay;
    }

    private PayEvent(){

    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}

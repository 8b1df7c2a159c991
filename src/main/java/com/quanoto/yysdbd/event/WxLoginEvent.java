package com.quanoto.yysdbd.event;

/**
 * Carries the WeChat authorization code; null when the authorization did not succeed.
 */
public class WxLoginEvent {

    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

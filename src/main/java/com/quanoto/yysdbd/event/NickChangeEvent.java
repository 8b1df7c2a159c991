package com.quanoto.yysdbd.event;

/**
 * Carries the new nickname after it was saved.
 */
public class NickChangeEvent {

    private String nickname;

    public NickChangeEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}

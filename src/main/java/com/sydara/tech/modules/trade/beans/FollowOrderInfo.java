package com.sydara.tech.modules.trade.beans;

/**
 * An order others can follow: who placed it.
 */
public class FollowOrderInfo {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}

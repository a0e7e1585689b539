package com.sydara.tech.beans;

/** The user's invite state (user/info/getMyInviteStatus): whether an invite code is bound, and its text. */
public class InviteState {

    private boolean invited;
    private String content;

    public boolean isInvited() {
        return invited;
    }

    public String getContent() {
        return content;
    }
}

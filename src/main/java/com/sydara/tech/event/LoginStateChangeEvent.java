package com.sydara.tech.event;

/**
 * Posted on the EventBus when the user logs in or out.
 */
public class LoginStateChangeEvent {

    private final boolean loggedIn;

    public LoginStateChangeEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}

package com.sydara.tech.event;

/**
 * Posted on the EventBus when the user has answered the permission explanation; action is
 * "positive" when the user agreed.
 */
public class PermissionDialogEvent {

    public String action;

    public PermissionDialogEvent(String action) {
        this.action = action;
    }
}

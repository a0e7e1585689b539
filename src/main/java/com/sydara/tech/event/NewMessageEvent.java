package com.sydara.tech.event;

/**
 * Posted on the EventBus with the number of unread messages of the message centre.
 */
public class NewMessageEvent {

    private final Integer count;

    public NewMessageEvent(Integer count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }
}

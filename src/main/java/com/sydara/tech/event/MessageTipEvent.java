package com.sydara.tech.event;

/**
 * Posted on the EventBus to show the user a message with a link: MainActivity shows title and
 * content in a dialog whose "going" button opens url.
 */
public class MessageTipEvent {

    public String title;

    public String content;

    public String url;

    public MessageTipEvent(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }
}

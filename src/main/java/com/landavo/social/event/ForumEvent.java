/*
 * Immutable event holding one string, set once in the constructor and read back through
 * getContent.
 */
package com.landavo.social.event;

/**
 * 帖子操作成功后发送,携带帖子id
 */
public class ForumEvent {
    private String content;

    public ForumEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Carries one ChatMessageInfo parsed from the room's new-message topic through EventBus to
 * ChatFragment, which appends it unless its id is already shown.
 */
package com.landavo.chat.event;

import com.landavo.chat.beans.ChatMessageInfo;

/**
 * 聊天推送事件
 */
public class ChatMessageEvent {

    private ChatMessageInfo message;

    public ChatMessageEvent(ChatMessageInfo message) {
        this.message = message;
    }

    public ChatMessageInfo getMessage() {
        return message;
    }
}

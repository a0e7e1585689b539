/*
 * Carries a ChatMessageBlockedInfo parsed from the room's blocked-message topic through EventBus
 * to ChatFragment, which removes the matching message.
 */
package com.landavo.chat.event;

import com.landavo.chat.beans.ChatMessageBlockedInfo;

/**
 * 聊天屏蔽推送事件
 */
public class ChatMessageBlockedEvent {

    private ChatMessageBlockedInfo blockedInfo;

    public ChatMessageBlockedEvent(ChatMessageBlockedInfo chatMessageBlockedInfo) {
        this.blockedInfo = chatMessageBlockedInfo;
    }

    public ChatMessageBlockedInfo getBlockedInfo() {
        return blockedInfo;
    }
}

package com.landavo.chat.socket;

/**
 * 聊天用Topic定义
 */
public interface ChatTopics {

    /**
     * 格式化新消息topic
     */
    String NEW_MESSAGE_TOPIC_FORMAT = "/topic/new_message_%s";

    /**
     * 格式化消息屏蔽topic
     */
    String MESSAGE_BLOCKED_TOPIC_FORMAT = "/topic/message_blocked_%s";

}

package com.landavo.chat.model;

/**
 * 聊天类型
 */
public enum MessageType {

    /**
     * 文本消息
     */
    TEXT
}

package com.landavo.chat.beans;

/**
 * Payload of a message_blocked frame: the id of the message taken down and its room.
 */
public class ChatMessageBlockedInfo {

    private long id;
    private String roomId;

    public long getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }
}

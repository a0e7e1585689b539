package com.sydara.tech.modules.live.beans;

/**
 * The live broadcast that /live/info names: its chat room.
 */
public class LiveInfo {

    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}

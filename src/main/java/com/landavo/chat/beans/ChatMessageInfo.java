/*
 * Plain mutable chat message, filled by JsonParser from pushed topic payloads and returned by the
 * chat API. ChatFragment uses id as the message's identity for de-duplication, merging and block
 * removal, and keeps the list sorted by time in ascending order.
 */
package com.landavo.chat.beans;

import com.landavo.chat.model.ImRole;
import com.landavo.chat.model.MessageType;

public class ChatMessageInfo {

    private String content;
    /**
     * ChatFragment compares times only by the sign of their difference, so any unit works as long
     * as all messages share it.
     */
    private long time;
    private MessageType type;
    private String userId;
    private String nickname;
    private String profilePhoto;
    private ImRole imRole;
    /**
     * Equal ids count as the same message in appendMessage, mergeMessages and the blocked-message
     * handler.
     */
    private long id;
    /**
     * Boxed, so it stays null when the payload omits it.
     */
    private Integer level;

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public MessageType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public ImRole getImRole() {
        return imRole;
    }

    public long getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setImRole(ImRole imRole) {
        this.imRole = imRole;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}

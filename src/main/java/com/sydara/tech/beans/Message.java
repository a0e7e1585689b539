package com.sydara.tech.beans;

import java.util.List;

/**
 * One message of the AI customer-service chat, as agent/getChatList lists them and as the chat
 * screen makes them: who sent it ("user", "assistant", or "qust" for the preset-questions row) and
 * its type (0 text, 1 image, 2 voice, 3 preset questions).
 */
public class Message {

    private String fromType;

    private String content;

    private int messageType;

    private long time;

    private List<String> presetQuestions;

    private String mediaUrl;

    /** Length of a voice message in seconds. */
    private int voiceDuration;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<String> getPresetQuestions() {
        return presetQuestions;
    }

    public void setPresetQuestions(List<String> presetQuestions) {
        this.presetQuestions = presetQuestions;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }
}

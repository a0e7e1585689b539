/*
 * Read-only holder for broker connection details: host, topic, group id and credentials. With no
 * setters or constructor, every field stays null until something sets it reflectively.
 */
package com.landavo.mqtt.beans;

/**
 * Broker connection data returned by POST /mqtt/connectInfo.
 */
public class MqttInfo {
    private String host;
    private String topic;
    private String groupId;
    private String userName;
    private String password;

    public String getHost() {
        return host;
    }

    public String getTopic() {
        return topic;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}

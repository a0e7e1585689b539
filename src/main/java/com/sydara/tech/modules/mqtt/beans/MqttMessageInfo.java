package com.sydara.tech.modules.mqtt.beans;

/**
 * One message the server pushes (over MQTT, or in an alert answer): its type, e.g. "TASK_CENTER"
 * or "QUOTATION_CHANGE", and the payload of that type.
 */
public class MqttMessageInfo<T> {

    private String type;

    private T data;

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}

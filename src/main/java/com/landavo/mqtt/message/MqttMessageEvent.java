/*
 * Holds the text of one MQTT message for delivery to EventBus subscribers.
 */
package com.landavo.mqtt.message;

public class MqttMessageEvent {
    private String message;

    public MqttMessageEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

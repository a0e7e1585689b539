package com.sydara.tech.modules.mqtt.beans;

public class MqttMessageInfo<T> {
}

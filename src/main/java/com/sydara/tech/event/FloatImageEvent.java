package com.sydara.tech.event;

/**
 * Posted on the EventBus when the home tab's float image should be shown anew.
 */
public class FloatImageEvent {
}

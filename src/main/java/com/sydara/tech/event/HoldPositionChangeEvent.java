package com.sydara.tech.event;

/**
 * Posted on the EventBus when the user's held positions change.
 */
public class HoldPositionChangeEvent {
}

package com.sydara.tech.event;

/**
 * Posted on the EventBus when the signed-in user's info has been loaded anew.
 */
public class UserInfoUpdateEvent {
}

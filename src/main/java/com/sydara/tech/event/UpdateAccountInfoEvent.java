package com.sydara.tech.event;

/**
 * Posted on the EventBus when the account's balance has been loaded anew.
 */
public class UpdateAccountInfoEvent {
}

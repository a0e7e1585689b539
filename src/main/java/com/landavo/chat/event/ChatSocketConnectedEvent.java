/*
 * Empty EventBus signal posted on each STOMP OPENED; ChatFragment answers by loading history.
 */
package com.landavo.chat.event;

public class ChatSocketConnectedEvent {

    public ChatSocketConnectedEvent() {
    }
}

package com.sydara.tech.event;

/**
 * Posted on the EventBus when the server shows or hides the live room; the home tab rebuilds its rows.
 */
public class LiveHideChangeEvent {
}

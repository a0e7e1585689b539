package com.sydara.tech.event;

/**
 * Posted (sticky) on the EventBus when the server offers a newer version of the app.
 */
public class NewVersionEvent {
}

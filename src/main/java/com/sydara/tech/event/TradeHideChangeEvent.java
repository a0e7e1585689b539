package com.sydara.tech.event;

/**
 * Posted on the EventBus when the server shows or hides the trade side; the tabs and the home rows follow it.
 */
public class TradeHideChangeEvent {
}

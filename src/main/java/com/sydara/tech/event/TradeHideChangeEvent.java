package com.sydara.tech.event;

/**
 * Posted on the EventBus when the trade side may be shown or hidden (a login, a logout, a change of the
 * server's switches); the tabs and the home rows follow it.
 */
public class TradeHideChangeEvent {
}

package com.sydara.tech.event;

/**
 * Posted on the EventBus when the user's coupons or points changed, so the account card shows
 * them anew.
 */
public class UpdateProfitInfoEvent {
}

package com.sydara.tech.event;

/**
 * Posted on the EventBus when the home alerts (the new-user coupon and loss dialogs) should be
 * asked for again.
 */
public class NewCouponDialogEvent {
}

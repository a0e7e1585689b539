package com.sydara.tech.event;

/**
 * Posted on the EventBus when the new-user coupon dialog is closed; the home tab shows its recharge float image again.
 */
public class CloseNewUserCouponEvent {
}

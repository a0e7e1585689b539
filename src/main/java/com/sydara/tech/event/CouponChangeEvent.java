package com.sydara.tech.event;

/**
 * Posted on the EventBus when the user's coupons have been loaded anew or one was used.
 */
public class CouponChangeEvent {
}

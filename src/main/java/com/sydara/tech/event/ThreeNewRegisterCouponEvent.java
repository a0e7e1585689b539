package com.sydara.tech.event;

/**
 * Posted on the EventBus when the new-user gift (three register coupons) has been loaded anew.
 */
public class ThreeNewRegisterCouponEvent {
}

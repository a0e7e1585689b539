package com.sydara.tech.enums;

/**
 * How an order was paid for.
 */
public enum TradeType {
    BALANCE,
    COUPON,
    FOLLOW,
    HUNG
}

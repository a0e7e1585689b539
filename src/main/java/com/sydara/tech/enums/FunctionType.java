package com.sydara.tech.enums;

/**
 * The cells of the mine tab's function grid.
 */
public enum FunctionType {
    COUPON,
    INTEGRAL,
    TASK_CENTER,
    BANK_CARD
}

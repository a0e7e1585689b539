package com.sydara.tech.enums;

/**
 * How a close order finished.
 */
public enum CloseFinishType {
    CANCEL
}

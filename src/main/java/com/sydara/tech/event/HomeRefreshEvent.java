package com.sydara.tech.event;

/** The new-user coupon dialog closed while no home tab was registered with it. */
public class HomeRefreshEvent {
}

package com.sydara.tech.beans;

/**
 * The share of users following a commodity's rise or fall.
 */
public class FollowRateInfo {

    public int commodityId;
}

package com.sydara.tech.beans;

/**
 * The share of users following a commodity's rise or fall.
 */
public class FollowRateInfo {

    public int commodityId;

    /** The share (percent) of users buying the commodity to rise. */
    public int upPercent;

    /** The share (percent) of users buying the commodity to fall. */
    public int downPercent;
}

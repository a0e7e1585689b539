package com.sydara.tech.event;

import com.sydara.tech.beans.FollowRateInfo;

import java.util.List;

/**
 * Posted on the EventBus with the follow rates (the share of users buying up or down per commodity)
 * the home tab has loaded.
 */
public class FollowRatesEvent {

    private final List<FollowRateInfo> followRates;

    public FollowRatesEvent(List<FollowRateInfo> followRates) {
        this.followRates = followRates;
    }

    public List<FollowRateInfo> getFollowRates() {
        return followRates;
    }
}

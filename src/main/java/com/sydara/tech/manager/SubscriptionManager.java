package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.app.App;
import com.sydara.tech.beans.FollowRateInfo;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * The commodities' follow rates (commodity/followRate/list). Each ask answers with the rates the
 * last load gave and loads them again.
 */
public class SubscriptionManager {

    private static final String TAG = "SubscriptionManager";

    private static final SubscriptionManager INSTANCE = new SubscriptionManager();

    private volatile List<FollowRateInfo> followRates;

    public static SubscriptionManager getInstance() {
        return INSTANCE;
    }

    /** Loads the rates again. */
    public void refresh() {
        getFollowRates();
    }

    /** The rates the last load gave, null before the first answer. */
    public List<FollowRateInfo> getFollowRates() {
        App.getAppComponent().getApiService().getFollowRates()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.isSuc()) {
                        followRates = result.getData();
                    }
                }, e -> Log.w(TAG, "follow rates not loaded", e));
        return followRates;
    }
}

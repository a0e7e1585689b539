package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Polls the latest prices while the app is in the foreground and posts each one as a
 * PriceInfoHolder, the event the price views subscribe to.
 */
public class QuotationManager {

    private static final String TAG = "QuotationManager";

    static final long REFRESH_PERIOD_SECONDS = 3;

    @Inject
    public QuotationManager(LifecycleManager lifecycleManager, MarketApi marketApi) {
        // The holders of the posted prices and trading states take every post, from the first one on.
        PriceManager.getInstance();
        TradingStatusManager.getInstance();
        Observable.interval(0, REFRESH_PERIOD_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .filter(tick -> lifecycleManager.isForeground())
                .flatMap(tick -> marketApi.getCommodityQuotationList().onErrorResumeNext(e -> {
                    Log.w(TAG, "prices not fetched", e);
                    return Observable.empty();
                }))
                .filter(result -> result.getData() != null)
                .subscribe(result -> {
                    for (CommodityPriceInfo priceInfo : result.getData()) {
                        EventBus.getDefault().post(new PriceInfoHolder(priceInfo));
                    }
                });
    }
}

package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.app.App;
import com.sydara.tech.beans.SkuInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The SKUs of all commodities (sku/info), loaded when first asked for. Until the answer is in,
 * every lookup finds nothing.
 */
public class SkuManager {

    private static final String TAG = "SkuManager";

    private static final SkuManager INSTANCE = new SkuManager();

    private volatile List<SkuInfo> skus = Collections.emptyList();

    private boolean loadFailed;

    private SkuManager() {
        load();
    }

    private synchronized void load() {
        loadFailed = false;
        App.getAppComponent().getMarketApi().getSkuList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        skus = result.getData();
                    }
                }, e -> {
                    Log.w(TAG, "SKUs not loaded", e);
                    synchronized (this) {
                        loadFailed = true;
                    }
                });
    }

    private synchronized void retryIfFailed() {
        if (loadFailed) {
            load();
        }
    }

    public static SkuManager getInstance() {
        return INSTANCE;
    }

    /** The SKU with this id, null when there is none. */
    public SkuInfo getSkuInfo(String skuId) {
        retryIfFailed();
        for (SkuInfo sku : skus) {
            if (sku.getSkuId() != null && sku.getSkuId().equals(skuId)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * The commodity's SKUs in the server's order; a weight or a pre-pay that is not null keeps only
     * the SKUs with that value.
     */
    public List<SkuInfo> getSkus(String commodityId, BigDecimal weight, BigDecimal prePay) {
        retryIfFailed();
        List<SkuInfo> found = new ArrayList<>();
        for (SkuInfo sku : skus) {
            if (commodityId != null && commodityId.equals(sku.getCommodityId())
                    && (weight == null || (sku.getWeight() != null && weight.compareTo(sku.getWeight()) == 0))
                    && (prePay == null || (sku.getPrePay() != null && prePay.compareTo(sku.getPrePay()) == 0))) {
                found.add(sku);
            }
        }
        return found;
    }
}

/*
 * Keeps the contracts by commodity id in a concurrent map, filled by one asynchronous
 * commodity/info request that starts when the singleton is built. A failed request sets a flag.
 * The next lookup sees that flag and sends the request again, so lookups never wait for the
 * network.
 */
package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.app.App;
import com.sydara.tech.beans.ContractInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.schedulers.Schedulers;

/**
 * The contracts (commodities) by commodity id, loaded from commodity/info when first asked for:
 * getContract answers those it holds, null for any other.
 */
public class ContractManager {

    private static final String TAG = "ContractManager";

    /**
     * This is built when the class is first used, so the first getInstance call is what starts the
     * first load.
     */
    private static final ContractManager INSTANCE = new ContractManager();

    /**
     * The map is filled on the io thread and read from callers' threads; the shown code only adds
     * or replaces entries.
     */
    private final Map<String, ContractInfo> contracts = new ConcurrentHashMap<>();

    private boolean loadFailed;

    private ContractManager() {
        load();
    }

    private synchronized void load() {
        // The flag is cleared before the request, so lookups made while it is in flight do not
        // start another one.
        loadFailed = false;
        App.getAppComponent().getMarketApi().getCommodityInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        for (ContractInfo contract : result.getData()) {
                            contracts.put(contract.getCommodityId(), contract);
                        }
                    }
                }, e -> {
                    Log.w(TAG, "contracts not loaded", e);
                    synchronized (this) {
                        // The flag is set under the same lock that load and retryIfFailed hold, so
                        // it is never read halfway through a reload.
                        loadFailed = true;
                    }
                });
    }

    private synchronized void retryIfFailed() {
        if (loadFailed) {
            load();
        }
    }

    public static ContractManager getInstance() {
        return INSTANCE;
    }

    public ContractInfo getContract(String commodityId) {
        // After a failure this starts a new request but still answers at once from whatever the
        // map holds now.
        retryIfFailed();
        return commodityId == null ? null : contracts.get(commodityId);
    }

    /** The contracts loaded so far (empty before commodity/info answers). */
    public List<ContractInfo> getContracts() {
        retryIfFailed();
        // This returns a copy, so the caller's list stays as it is when later loads add entries.
        return new ArrayList<>(contracts.values());
    }
}

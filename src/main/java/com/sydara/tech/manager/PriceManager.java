package com.sydara.tech.manager;

import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest price of each contract, as the PriceInfoHolder events QuotationManager posts carry
 * them. It takes each one as it is posted, before the screens' main-thread subscribers run.
 */
public class PriceManager {

    private static final PriceManager INSTANCE = new PriceManager();

    private final Map<String, IPriceInfo> prices = new ConcurrentHashMap<>();

    private PriceManager() {
        EventBus.getDefault().register(this);
    }

    public static PriceManager getInstance() {
        return INSTANCE;
    }

    /** The last price posted for the contract, null before the first one. */
    public IPriceInfo getPriceInfo(String contractCode) {
        return contractCode == null ? null : prices.get(contractCode);
    }

    @Subscribe
    public void onPriceInfo(PriceInfoHolder holder) {
        IPriceInfo priceInfo = holder.getPriceInfo();
        if (priceInfo != null && priceInfo.getContractCode() != null) {
            prices.put(priceInfo.getContractCode(), priceInfo);
        }
    }
}

package com.sydara.tech.manager;

import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.event.MarketStatusChangeEvent;
import com.sydara.tech.quotation.holder.PriceInfoHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether each commodity is in its trading time, as the quotes QuotationManager posts say
 * (CommodityPriceInfo.isInTradeTime). A commodity with no quote seen yet counts as closed. A
 * change of a commodity's state is posted as a MarketStatusChangeEvent.
 */
public class TradingStatusManager {

    private static final TradingStatusManager INSTANCE = new TradingStatusManager();

    private final Map<String, Boolean> inTradeTime = new ConcurrentHashMap<>();

    private TradingStatusManager() {
        EventBus.getDefault().register(this);
    }

    public static TradingStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isMarketOpen(String commodityId) {
        return commodityId != null && Boolean.TRUE.equals(inTradeTime.get(commodityId));
    }

    @Subscribe
    public void onPriceInfo(PriceInfoHolder holder) {
        if (holder.getPriceInfo() instanceof CommodityPriceInfo) {
            CommodityPriceInfo quote = (CommodityPriceInfo) holder.getPriceInfo();
            if (quote.getCommodityId() != null) {
                Boolean was = inTradeTime.put(quote.getCommodityId(), quote.isInTradeTime());
                if (was == null || was != quote.isInTradeTime()) {
                    EventBus.getDefault().post(new MarketStatusChangeEvent(quote.getCommodityId(), quote.isInTradeTime()));
                }
            }
        }
    }
}

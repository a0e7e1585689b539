package com.sydara.tech.modules.trade.follow.index;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.base.rx.transformer.RxTransformers;

import i.a.e1.b;
import i.a.s0.d.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the ranking lists and commodity quotes for the follow-order index fragment and pushes the
 * results back to it.
 */
public class FollowOrderIndexPresenter implements FollowOrderIndexContract.TabListener {

    private ApiService2 tradeService;
    private MarketApi marketService;
    private FollowOrderIndexFragment view;

    @Inject
    public FollowOrderIndexPresenter(ApiService2 service, MarketApi marketService, FollowOrderIndexFragment view) {
        this.tradeService = service;
        this.view = view;
        this.marketService = marketService;
    }

    @Override
    public void onTabChanged(int id) {
        // Unknown ids skip both lists, but quotes are still refreshed on every tab change.
        if (id == 0) {
            loadDayProfits();
        } else if (id == 1) {
            loadMasters();
        }
        loadCommodityPrices();
    }

    public void loadCommodityPrices() {
        marketService.getCommodityQuotationList()
                .s0(view.bindToLifecycle())
                .J5(b.d())
                .b4(a.c())
                .c(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onSuccess(List<CommodityPriceInfo> data) {
                        view.showCommodityPrices(data);
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    public void loadDayProfits() {
        Map<String, Object> map = new HashMap<>();
        // Three rows, sent as strings, match the three ranked slots the list adapters decorate.
        map.put("pageSize", "3");
        map.put("pageNo", "1");
        tradeService.getDayProfitTop(map)
                .s0(view.bindToLifecycle())
                .s0(RxTransformers.applySchedulers())
                .c(new ApiCallback<DayProfitInfo>() {
                    @Override
                    public void onSuccess(DayProfitInfo data) {
                        view.showDayProfits(data.getProfitList());
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    public void loadMasters() {
        Map<String, Object> map = new HashMap<>();
        // Uses the same three-row first page as loadDayProfits, matching the adapter's rank slots.
        map.put("pageSize", "3");
        map.put("pageNo", "1");
        tradeService.getMasterList(map)
                .s0(view.bindToLifecycle())
                .s0(RxTransformers.applySchedulers())
                .c(new ApiCallback<PageResult<MasterInfo>>() {
                    @Override
                    public void onSuccess(PageResult<MasterInfo> data) {
                        // Only the list from the first page is shown. The rest of PageResult is
                        // not used.
                        view.showMasters(data.getList());
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }
}

/*
 * Loads the data for the follow-order index screen and pushes each result into the fragment. A tab
 * change selects which top list to fetch, day profits or masters, and also refreshes commodity
 * prices. Each request is tied to the fragment's lifecycle and runs off the main thread. Its
 * result arrives on the main thread, where the matching show method of the view is called.
 */
package com.sydara.tech.modules.trade.follow.index;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.base.util.rx.SchedulerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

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

    /**
     * Tab id 0 loads day profits and id 1 loads masters. Any other id, such as 2, loads neither,
     * but every call, whatever the id, still loads commodity prices.
     */
    @Override
    public void onTabChanged(int id) {
        if (id == 0) {
            loadDayProfits();
        } else if (id == 1) {
            loadMasters();
        }
        loadCommodityPrices();
    }

    public void loadCommodityPrices() {
        // Threads are set explicitly here, IO for the request and the Android main thread for
        // delivery, while the other two loads compose SchedulerUtils.ioToMain instead.
        marketService.getCommodityQuotationList()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onSuccess(List<CommodityPriceInfo> data) {
                        view.showCommodityPrices(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
    }

    public void loadDayProfits() {
        // Requests the first page with three entries; both values are sent as strings, not
        // numbers.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", "3");
        map.put("pageNo", "1");
        tradeService.getDayProfitTop(map)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<DayProfitInfo>() {
                    @Override
                    public void onSuccess(DayProfitInfo data) {
                        // Only the profit list is passed on to the view, not the rest of the
                        // DayProfitInfo.
                        view.showDayProfits(data.getProfitList());
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
    }

    public void loadMasters() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", "3");
        map.put("pageNo", "1");
        tradeService.getMasterList(map)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<PageResult<MasterInfo>>() {
                    @Override
                    public void onSuccess(PageResult<MasterInfo> data) {
                        view.showMasters(data.getList());
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
    }
}

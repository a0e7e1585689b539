/*
 * Serves the new-user coupon dialog's network calls: refresh loads the follow rates, and
 * createOrder places an order. Each runs its request on an IO thread and hands the result to the
 * TradeListener on the main thread. The listener is fixed at construction and shared by both
 * calls.
 */
package com.sydara.tech.modules.activites.coupon;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The new-user coupon dialog's server side: the users' rise/fall shares (commodity/followRate/list)
 * and the order paid with the coupon (trade/toTrade/new).
 */
public class TradeService {

    private final ApiService apiService;
    private final ApiService2 tradeApi;
    private final TradeCallback.TradeListener view;

    @Inject
    public TradeService(ApiService apiService, ApiService2 tradeApi, TradeCallback.TradeListener view) {
        this.apiService = apiService;
        this.tradeApi = tradeApi;
        this.view = view;
    }

    /** Loads the users' rise/fall shares anew. */
    public void refresh() {
        // Each call starts its own request. Two quick calls each deliver their list to
        // showFollowRates, in the order they complete.
        apiService.getFollowRates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<FollowRateInfo>>() {
                    @Override
                    public void onSuccess(List<FollowRateInfo> rates) {
                        view.showFollowRates(rates);
                    }

                    // A failed load is dropped without a toast, so the view keeps whatever rates
                    // it showed before.
                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    public void createOrder(CreateOrderInfo orderInfo) {
        // Unlike the loss presenter's order call, this one is not bound to any lifecycle.
        tradeApi.placeTrade(orderInfo.toParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<OrderSuccessInfo>() {
                    @Override
                    public void onSuccess(OrderSuccessInfo order) {
                        view.onOrderSuccess(order);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The server's message is shown; the listener hears only about success.
                        ToastUtils.show(message);
                    }
                });
    }
}

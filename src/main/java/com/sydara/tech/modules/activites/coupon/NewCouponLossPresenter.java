/*
 * Places an order for the coupon-loss dialog and reports back to it. createOrder sends the order's
 * params through the trade API and, on the main thread, hands the result to the dialog or toasts
 * the server's message.
 */
package com.sydara.tech.modules.activites.coupon;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;


import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The coupon-loss popup's server side: its alert is deleted on close, as the gain popup's, and an
 * order paid by the coupon is placed (trade/toTrade/new).
 */
public class NewCouponLossPresenter extends NewCouponGainPresenter {

    private final ApiService2 tradeApi;
    private final NewCouponLossDialog view;

    @Inject
    public NewCouponLossPresenter(ApiService apiService, ApiService2 tradeApi, NewCouponLossDialog view) {
        super(apiService);
        this.tradeApi = tradeApi;
        this.view = view;
    }

    /**
     * The request runs on an IO thread and its callbacks on the main thread, so the dialog can
     * update its views directly. bindToLifecycle ties the call to the dialog's lifecycle, which
     * TradeService.createOrder does not do.
     */
    public void createOrder(CreateOrderInfo orderInfo) {
        tradeApi.placeTrade(orderInfo.toParams())
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<OrderSuccessInfo>() {
                    @Override
                    public void onSuccess(OrderSuccessInfo order) {
                        view.onOrderSuccess(order);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failed order only shows the message; the dialog itself is not told.
                        ToastUtils.show(message);
                    }
                });
    }
}

/*
 * Fetches the points one trade brings and gives them to TradeRecordDialog. The request is bound to
 * the dialog's lifecycle, runs on the io scheduler and is observed on the main thread. A success
 * passes the result on unchanged, and a failure only shows the server's message as a toast.
 */
package com.sydara.tech.modules.trade.order.record;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.TradeRecordPointInfo;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the points a closed trade brings (trade/giftPoint) and hands them to the
 * dialog.
 */
public class TradeRecordDialogPresenter {

    private final ApiService2 apiService;
    /**
     * The concrete dialog rather than a contract interface, so the presenter calls bindToLifecycle
     * and showPointInfo on it directly.
     */
    private final TradeRecordDialog view;

    @Inject
    public TradeRecordDialogPresenter(ApiService2 apiService, TradeRecordDialog view) {
        this.apiService = apiService;
        this.view = view;
    }

    /**
     * No loading state is shown. Each call starts its own request, and the presenter keeps no
     * handle with which to cancel an earlier one.
     */
    public void loadPointInfo(String tradeId) {
        apiService.getTradeGiftPoint(tradeId)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TradeRecordPointInfo>() {
                    @Override
                    public void onSuccess(TradeRecordPointInfo pointInfo) {
                        // Passed on without a null check.
                        view.showPointInfo(pointInfo);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }
}

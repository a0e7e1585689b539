/*
 * Fetches the user's order count for the trade tab and passes it to the fragment's
 * updateOrderTitle. The request runs on an IO thread, is delivered on the main thread and is tied
 * to the fragment's lifecycle through bindToLifecycle.
 */
package com.sydara.tech.modules.main.trade;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.data.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TradeOrderCounter {
    private TradeFragment fragment;
    private ApiService apiService;

    /**
     * The fragment given here by injection is the one whose title gets updated.
     */
    @Inject
    public TradeOrderCounter(ApiService apiService, TradeFragment fragment) {
        this.fragment = fragment;
        this.apiService = apiService;
    }

    public void loadOrderCount() {
        // Guests trigger no request, and the title stays as it was.
        if (!UserManager.getInstance().isLogin()) return;
        apiService
                .addTradeNum()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Integer>() {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(Integer orderCount) {
                        // Called on the main thread because of observeOn above, so it can touch
                        // views directly.
                        fragment.updateOrderTitle(orderCount);
                    }
                });
    }


}

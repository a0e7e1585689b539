/*
 * Sends the order sheet's requests and turns each answer into a call on the view. Every request is
 * composed with the view's bindToLifecycle transformer, subscribed on the io scheduler and
 * observed on the main thread. The three order kinds show a blocking loading state first: market
 * and follow orders share place, resting orders have their own success path, and all three end a
 * failure in onOrderFailure, which hides the loading state and picks between the balance prompt
 * and a toast. The side loads (flags, follow rates, coupons, resting range) show no loading state;
 * on failure they leave the sheet as it is or fall back to its default offset.
 */
package com.sydara.tech.modules.trade.order.create;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.CreateOrderFlagInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.CreateFollowOrderInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;
import com.sydara.tech.modules.trade.beans.CreateRestingOrderInfo;
import com.sydara.tech.modules.trade.beans.RestingOrderPriceOffsetInfo;
import com.landavo.base.common.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The order sheet's server calls: placing a market (trade/toTrade/new), resting (hung/create) or
 * follow (follow/trade) order, and what the sheet shows besides (buff flags, follow rates, the
 * commodity's coupons, its resting-price range, the user's balance and points).
 */
public class CreateOrderPresenter {
    /** The server's answer to an order whose margin is more than the balance. */
    private static final int CODE_NOT_ENOUGH_BALANCE = 801;

    /**
     * The two services split the calls: this one serves only the buff flags and the follow rates,
     * while apiService2 serves the three orders, the coupons and the resting-price range.
     */
    private final ApiService apiService;
    private final ApiService2 apiService2;
    /**
     * Receives every result, and its bindToLifecycle transformer is applied to every request this
     * presenter starts.
     */
    private final CreateOrderContract.CreateOrderView view;

    /**
     * Dagger builds the presenter through CreateOrderPresenter_Factory, which passes in each
     * provider's current value.
     */
    @Inject
    public CreateOrderPresenter(ApiService apiService, ApiService2 apiService2, CreateOrderContract.CreateOrderView view) {
        this.apiService = apiService;
        this.apiService2 = apiService2;
        this.view = view;
    }

    /**
     * Market order: the info becomes request params, and place handles the loading state, the
     * result and the failure.
     */
    public void createOrder(CreateOrderInfo info) {
        place(apiService2.placeTrade(info.toParams()));
    }

    /**
     * Handled exactly like a market order; only the endpoint differs.
     */
    public void createFollowOrder(CreateFollowOrderInfo info) {
        place(apiService2.followTrade(info.toParams()));
    }

    /**
     * Not routed through place, because a resting order's success carries no OrderSuccessInfo: the
     * body is ignored, null included, and the view only hears onRestingOrderSuccess.
     */
    public void createRestingOrder(CreateRestingOrderInfo info) {
        // Shown before subscribing; both the success and the failure callbacks hide it again.
        view.showLoading(R.string.waiting, false);
        apiService2.createRestingOrder(info.toParams())
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        view.hideLoading();
                        view.onRestingOrderSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        onOrderFailure(code, message);
                    }
                });
    }

    /**
     * Shared by market and follow orders, whose answers both carry OrderSuccessInfo.
     */
    private void place(Observable<com.sydara.tech.net.beans.Result<OrderSuccessInfo>> call) {
        view.showLoading(R.string.waiting, false);
        call.compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<OrderSuccessInfo>() {
                    @Override
                    public void onSuccess(OrderSuccessInfo data) {
                        view.hideLoading();
                        // A success with no body goes to onEmptyResult, so onOrderSuccess never
                        // receives null.
                        if (data == null) {
                            view.onEmptyResult();
                        } else {
                            view.onOrderSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        onOrderFailure(code, message);
                    }
                });
    }

    /**
     * Example: code 801 opens the balance prompt through onInsufficientBalance, while any other
     * code, say 500, only toasts the server's message.
     */
    private void onOrderFailure(int code, String message) {
        view.hideLoading();
        if (code == CODE_NOT_ENOUGH_BALANCE) {
            view.onInsufficientBalance();
        } else {
            ToastUtils.show(message);
        }
    }

    /** The user's balance and points anew (each tells the app when it comes). */
    public void refreshUserInfo() {
        // Both refreshes are fired without waiting, and this presenter makes no view call, so the
        // sheet gets the new numbers by some other path.
        UserManager.getInstance().refreshAccountInfo();
        UserManager.getInstance().refreshInfo();
    }

    /** After an order: the positions anew, so the trade tab shows the placed one. */
    public void queryOrderResult(String tradeId) {
        // On a failure the positions stay as they were.
        HoldPositionManager.getInstance().reload(message -> { });
    }

    /** The double / compensation buffs of the user's next order, and the commodities' follow rates. */
    public void loadOrderFlags() {
        // Two independent requests start together, with no order between them: either may answer
        // first, and a failure of one does not stop the other.
        apiService.getCreateOrderFlag()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CreateOrderFlagInfo>() {
                    @Override
                    public void onSuccess(CreateOrderFlagInfo data) {
                        view.onOrderFlagInfo(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // No buff icons.
                    }
                });
        apiService.getFollowRates()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<FollowRateInfo>>() {
                    @Override
                    public void onSuccess(List<FollowRateInfo> data) {
                        // The list is handed on without a null check, unlike in loadCoupons.
                        view.onFollowRateLoaded(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The rise / fall buttons keep their plain text.
                    }
                });
    }

    public void loadCoupons(String commodityId) {
        apiService2.getCouponsByCommodity(commodityId)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<CouponInfo>>() {
                    @Override
                    public void onSuccess(List<CouponInfo> data) {
                        // A null list is dropped, so the view keeps its current coupons, as it
                        // does on failure.
                        if (data != null) {
                            view.onCouponsLoaded(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The sheet keeps the coupons CouponManager holds.
                    }
                });
    }

    /** The commodity's resting-price range; without one the sheet takes its default offset. */
    public void loadRestingOrderConfig(String commodityId) {
        apiService2.getRestingOrderPriceRange(commodityId)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RestingOrderPriceOffsetInfo>() {
                    @Override
                    public void onSuccess(RestingOrderPriceOffsetInfo data) {
                        // A null body and a body without a range both fall back to the default;
                        // only a present range reaches setRestingPriceOffset.
                        if (data == null || data.getHungRange() == null) {
                            view.setDefaultRestingOffset();
                        } else {
                            view.setRestingPriceOffset(data.getHungRange());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failure gives the same default as a missing range, so the sheet is
                        // never left without an offset because of an error.
                        view.setDefaultRestingOffset();
                    }
                });
    }
}

/*
 * Sends order and cancel requests through the API service and reports each outcome back to the
 * order form dialog. Every request first shows a loading indicator, runs on the io scheduler,
 * delivers its result on the Android main thread and is bound to the dialog's lifecycle. Both
 * callbacks of a request hide the indicator again. A successful order also reloads held positions,
 * and the reload writes the fetched list into the shared HoldPositionManager.
 */
package com.sydara.tech.modules.quotation.detail;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;
import com.sydara.tech.net.beans.ListResult;
import com.landavo.base.common.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OrderFormPresenter implements OrderFormContract.OrderFormActions {

    private ApiService2 api;
    private QuotationOrderFormDialog view;

    @Inject
    public OrderFormPresenter(ApiService2 api, QuotationOrderFormDialog view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void submitOrder(CreateOrderInfo orderInfo) {
        view.showLoading(R.string.waiting, true);
        // The four required fields are always sent; the coupon and stop/take price fields are
        // added only when non-null, so absent values are left out of the request rather than sent
        // as null.
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", orderInfo.getSkuId());
        params.put("openDirector", orderInfo.getOpenDirector());
        params.put("quantity", orderInfo.getQuantity());
        params.put("type", orderInfo.getType());
        if (orderInfo.getCouponId() != null)
            params.put("couponId", orderInfo.getCouponId());
        if (orderInfo.getCouponAmount() != null)
            params.put("couponAmount", orderInfo.getCouponAmount());
        if (orderInfo.getSlPrice() != null)
            params.put("slPrice", orderInfo.getSlPrice());
        if (orderInfo.getTpPrice() != null)
            params.put("tpPrice", orderInfo.getTpPrice());

        // The request is composed with the dialog's bindToLifecycle, so its result follows the
        // dialog's lifecycle instead of outliving it.
        api.placeTrade(params)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<OrderSuccessInfo>() {
                    @Override
                    public void onSuccess(OrderSuccessInfo order) {
                        view.hideLoading();
                        view.onOrderSucceeded(order);
                        // The position reload starts only after the view has been told about the
                        // new order, so the stored position list catches up with the trade just
                        // placed.
                        reloadPositions();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.hideLoading();
                        // Code 801 leads to the view's insufficient-balance prompt; any other
                        // failure code only shows the server message as a toast.
                        if (code == 801)
                            view.showInsufficientBalance();
                        else
                            ToastUtils.show(message);
                    }
                });
    }

    @Override
    public void cancelPosition(String orderId) {
        view.showLoading(R.string.waiting, true);
        api.cancelTradesBatch(orderId)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object order) {
                        view.hideLoading();
                        ToastUtils.show("");
                        // The view is notified with the same order id that was passed to
                        // cancelPosition, not with anything from the response.
                        view.onOrderFailed(orderId);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.hideLoading();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Public, so it can also be called on its own. It fetches held positions and passes the list
     * to HoldPositionManager.setPositions with the constant 3. Failures are dropped without any
     * message, leaving whatever list the manager already held.
     */
    public void reloadPositions(){
        api.getHoldPositions()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ListResult<HoldPositionInfo>>(){
                    @Override
                    public void onSuccess(ListResult<HoldPositionInfo> data) {
                        HoldPositionManager.getInstance().setPositions(3, data.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failures are ignored.
                    }
                });
    }
}

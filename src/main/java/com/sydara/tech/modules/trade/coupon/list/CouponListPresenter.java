/*
 * Sends the page request for one of the two coupon lists and hands the outcome to the view. On
 * success it passes the has-next flag and the page's items; on failure it passes only the message.
 */
package com.sydara.tech.modules.trade.coupon.list;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.net.beans.PageResult;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the user's coupons and reports it to the list.
 */
public class CouponListPresenter implements CouponListContract.Presenter {

    private final ApiService2 api;
    private final CouponListContract.View view;

    @Inject
    public CouponListPresenter(ApiService2 api, CouponListContract.View view) {
        this.api = api;
        this.view = view;
    }

    /**
     * true calls getNewCouponList and false calls getExpiredCouponList, both with the same paging
     * params. The request is tied to the view's lifecycle, runs on the io scheduler and reports on
     * the main thread, where the view can be touched.
     */
    @Override
    public void loadCoupons(boolean usable, Map<String, String> params) {
        (usable ? api.getNewCouponList(params) : api.getExpiredCouponList(params))
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<CouponInfo>>() {
                    @Override
                    public void onSuccess(PageResult<CouponInfo> result) {
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.onLoadFailed(msg);
                    }
                });
    }
}

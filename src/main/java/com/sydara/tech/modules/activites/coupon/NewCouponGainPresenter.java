package com.sydara.tech.modules.activites.coupon;

import android.util.Log;

import com.sydara.tech.api.ApiService;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

/**
 * The coupon-gain popup's server side: a closed popup's alert is deleted, so the server does not
 * hand it out again.
 */
public class NewCouponGainPresenter {

    private static final String TAG = "NewCouponGainPresenter";

    private final ApiService apiService;

    @Inject
    public NewCouponGainPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /** The popup of this alert type has closed. */
    public void onDialogFinished(String couponType) {
        apiService.deleteAlert(couponType)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (!result.isSuc()) {
                        Log.w(TAG, "alert not deleted: " + result.getMsg());
                    }
                }, e -> Log.w(TAG, "alert not deleted", e));
    }
}

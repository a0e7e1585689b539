package com.sydara.tech.manager;

import android.util.Log;

import com.sydara.tech.app.App;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.CouponChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.modules.trade.beans.CouponInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's usable coupons (coupon/list/show): loaded when first asked for and at each
 * login, emptied at logout; each change is posted as a CouponChangeEvent.
 */
public class CouponManager {

    private static final String TAG = "CouponManager";

    private static final CouponManager INSTANCE = new CouponManager();

    private volatile List<CouponInfo> coupons = Collections.emptyList();

    private CouponManager() {
        EventBus.getDefault().register(this);
        load();
    }

    public static CouponManager getInstance() {
        return INSTANCE;
    }

    /** The coupons last loaded, empty (never null) before that or when signed out. */
    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    @Subscribe
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        if (event.isLoggedIn()) {
            load();
        } else {
            coupons = Collections.emptyList();
            EventBus.getDefault().post(new CouponChangeEvent());
        }
    }

    /** The coupons last loaded that are for the commodity. */
    public List<CouponInfo> getCoupons(String commodityId) {
        List<CouponInfo> mine = new java.util.ArrayList<>();
        for (CouponInfo coupon : coupons) {
            if (commodityId != null && commodityId.equals(coupon.getCommodityId())) {
                mine.add(coupon);
            }
        }
        return mine;
    }

    /** Loads the coupons anew (nothing when signed out). */
    public void refresh() {
        load();
    }

    private void load() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        App.getAppComponent().getApiService2().getShowCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        coupons = result.getData();
                        EventBus.getDefault().post(new CouponChangeEvent());
                    }
                }, e -> Log.w(TAG, "coupons not loaded", e));
    }
}

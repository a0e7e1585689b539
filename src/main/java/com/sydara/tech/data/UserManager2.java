package com.sydara.tech.data;

import android.util.Log;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.beans.ThreeRechargeAwardsBean;

import io.reactivex.schedulers.Schedulers;

/**
 * What the server offers this user: the trade side's flags (from the front config), the new-user
 * gift and the first-recharge awards, loaded at start.
 */
public class UserManager2 {

    private static final String TAG = "UserManager2";

    private static final UserManager2 INSTANCE = new UserManager2();

    private volatile ThreeNewRegisterCouponBean newRegisterCoupon;

    private volatile ThreeRechargeAwardsBean rechargeAwards;

    public static UserManager2 getInstance() {
        return INSTANCE;
    }

    public void load(ApiService apiService) {
        apiService.getThreeNewRegisterCoupon()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> newRegisterCoupon = result.getData(),
                        e -> Log.w(TAG, "new-user gift not loaded", e));
        apiService.getThreeRechargeAwards()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> rechargeAwards = result.getData(),
                        e -> Log.w(TAG, "recharge awards not loaded", e));
    }

    public boolean isTradeOpen() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_TRADE_OPEN);
    }

    public boolean isTradeEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_TRADE_ENABLED);
    }

    public boolean isRechargeRetainEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_RECHARGE_RETAIN);
    }

    /** Whether the server hides the experts' tab of the chance screen. */
    public boolean isExpertTabHidden() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_HIDE_EXPERT_TAB);
    }

    /** Whether the server shows the user's points (the account card's points figure). */
    public boolean isPointsEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_POINTS_ENABLED);
    }

    public boolean getSpecialChannel() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_SPECIAL_CHANNEL);
    }

    /** The new-user gift, null until loaded. */
    public ThreeNewRegisterCouponBean getNewRegisterCoupon() {
        return newRegisterCoupon;
    }

    /** The first-recharge awards, null until loaded. */
    public ThreeRechargeAwardsBean getRechargeAwards() {
        return rechargeAwards;
    }
}

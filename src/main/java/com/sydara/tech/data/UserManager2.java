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

    /** Whether the server names resting orders as reservations ("预订" rather than "挂单"). */
    public boolean isReservationMode() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_RESERVATION_MODE);
    }

    /** Whether the server shows the home tab's content sections (front-config flag "homeContent"); off, the home tab shows only prices. */
    public boolean isHomeContentEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_HOME_CONTENT);
    }

    /** Whether the server shows the commodity prices on the home tab (front-config flag "quoteEnabled"). */
    public boolean isQuoteEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_QUOTE_ENABLED);
    }

    /** Whether the server shows the home tab's recharge float image (front-config flag "rechargeEntry"). */
    public boolean isRechargeEntryEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_RECHARGE_ENTRY);
    }

    /** Whether the server shows the badges of the home menu (front-config flag "menuFlag"). */
    public boolean isMenuFlagEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_MENU_FLAG);
    }

    /** Whether the server shows the follow-order tab (front-config flag "followEnabled"). */
    public boolean isFollowEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_FOLLOW_ENABLED);
    }

    /** Loads this user's offers (the new-user gift and the first-recharge awards) again. */
    public void refreshProfile() {
        load(com.sydara.tech.app.App.getAppComponent().getApiService());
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

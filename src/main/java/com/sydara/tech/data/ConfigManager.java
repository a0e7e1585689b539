package com.sydara.tech.data;

import android.util.Log;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.event.LiveHideChangeEvent;
import com.sydara.tech.event.QuotationShowChangeEvent;
import com.sydara.tech.event.TradeHideChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * The server's front config: the values of the keys the app asks for, loaded at start. A load that
 * changes a value tells the screens that follow the server's switches.
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";

    static final String KEY_SUPPLIER = "supplier";

    /** The flags the app reads, each "true" or "false". */
    static final String KEY_REAL_NAME = "realName";
    static final String KEY_SHOW_TRADE = "showTrade";
    public static final String KEY_TRADE_OPEN = "tradeOpen";
    public static final String KEY_TRADE_ENABLED = "tradeEnabled";
    public static final String KEY_RECHARGE_RETAIN = "rechargeRetain";
    public static final String KEY_SPECIAL_CHANNEL = "specialChannel";
    public static final String KEY_INVITE_CODE = "inviteCode";
    public static final String KEY_COUPON_COUNT_DOWN = "couponCountDown";
    public static final String KEY_HIDE_EXPERT_TAB = "hideExpertTab";
    public static final String KEY_POINTS_ENABLED = "pointsEnabled";
    public static final String KEY_RESERVATION_MODE = "reservationMode";
    public static final String KEY_SINGLE_USER = "singleUser";
    public static final String KEY_HOME_CONTENT = "homeContent";
    public static final String KEY_QUOTE_ENABLED = "quoteEnabled";
    public static final String KEY_RECHARGE_ENTRY = "rechargeEntry";
    public static final String KEY_MENU_FLAG = "menuFlag";
    public static final String KEY_FOLLOW_ENABLED = "followEnabled";
    /** The order sheet's contract-agreement link (a flag), and its stop-loss / stop-profit rates of the prepay (plain and coupon orders). */
    public static final String KEY_AGREEMENT = "agreement";
    public static final String KEY_STOP_LOSS_RATE = "stopLossRate";
    public static final String KEY_STOP_PROFIT_RATE = "stopProfitRate";
    public static final String KEY_COUPON_STOP_LOSS_RATE = "couponStopLossRate";
    public static final String KEY_COUPON_STOP_PROFIT_RATE = "couponStopProfitRate";

    private static final String ALL_KEYS = String.join(",", KEY_SUPPLIER, KEY_REAL_NAME, KEY_SHOW_TRADE,
            KEY_TRADE_OPEN, KEY_TRADE_ENABLED, KEY_RECHARGE_RETAIN, KEY_SPECIAL_CHANNEL, KEY_INVITE_CODE,
            KEY_COUPON_COUNT_DOWN, KEY_HIDE_EXPERT_TAB, KEY_POINTS_ENABLED, KEY_RESERVATION_MODE,
            KEY_SINGLE_USER, KEY_HOME_CONTENT, KEY_QUOTE_ENABLED, KEY_RECHARGE_ENTRY, KEY_MENU_FLAG,
            KEY_AGREEMENT, KEY_STOP_LOSS_RATE, KEY_STOP_PROFIT_RATE, KEY_COUPON_STOP_LOSS_RATE, KEY_COUPON_STOP_PROFIT_RATE,
            KEY_FOLLOW_ENABLED);

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, String> config = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void load(ApiService apiService) {
        apiService.getFrontConfig(ALL_KEYS)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        boolean changed;
                        synchronized (config) {
                            changed = !config.entrySet().containsAll(result.getData().entrySet());
                            config.putAll(result.getData());
                        }
                        if (changed) {
                            EventBus.getDefault().post(new TradeHideChangeEvent());
                            EventBus.getDefault().post(new QuotationShowChangeEvent());
                            EventBus.getDefault().post(new LiveHideChangeEvent());
                        }
                    }
                }, e -> Log.w(TAG, "front config not loaded", e));
    }

    /**
     * The supplier's name, or null before the config has come.
     */
    public String getSupplierConfig() {
        synchronized (config) {
            return config.get(KEY_SUPPLIER);
        }
    }

    /**
     * Whether the server turned a flag on; false before the config has come.
     */
    public boolean isEnabled(String key) {
        synchronized (config) {
            return Boolean.parseBoolean(config.get(key));
        }
    }

    public boolean isRealNameEnabled() {
        return isEnabled(KEY_REAL_NAME);
    }

    public boolean isShowTrade() {
        return isEnabled(KEY_SHOW_TRADE);
    }

    public boolean isAgreementEnabled() {
        return isEnabled(KEY_AGREEMENT);
    }

    /** A rate of the prepay as the server gives it (e.g. "0.5"), null before the config has come. */
    private String getValue(String key) {
        synchronized (config) {
            return config.get(key);
        }
    }

    public String getStopLossRate() {
        return getValue(KEY_STOP_LOSS_RATE);
    }

    public String getStopProfitRate() {
        return getValue(KEY_STOP_PROFIT_RATE);
    }

    public String getCouponStopLossRate() {
        return getValue(KEY_COUPON_STOP_LOSS_RATE);
    }

    public String getCouponStopProfitRate() {
        return getValue(KEY_COUPON_STOP_PROFIT_RATE);
    }
}

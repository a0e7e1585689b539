package com.sydara.tech.api;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.route.RoutePaths;

/**
 * Where the server is, and the device parameters sent with every request (header GeneralParam).
 */
public class ApiConfig {

    /**
     * The base URL of the REST server: the system property "api.base.url", which points runs and
     * tests at the server on this machine.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/api/";

    /** The live-room chat's STOMP-over-WebSocket URL: the system property "chat.socket.url". */
    public static final String CHAT_SOCKET_URL_PROPERTY = "chat.socket.url";

    private static final String DEFAULT_CHAT_SOCKET_URL = "ws://127.0.0.1:8091/ws";

    /**
     * The device part of GeneralParam, built from the stored ids; set to null whenever one of
     * them changes, so that the next request builds it again.
     */
    public static String cachedDeviceId;

    /**
     * The whole GeneralParam value; set to null when the stored MAC address changes.
     */
    public static String sessionToken;

    /**
     * The web pages the app opens (in BrowserActivity): pages of the app's own server, under
     * getBaseUrl() + "h5/". COUPON_PAGE is a route (RouteNavigator.navigatePath) that opens its
     * page in the browser screen.
     */
    /** Seconds between two reloads of a quotation list. */
    public static final long QUOTATION_REFRESH_PERIOD = 3;

    public static final class AppLinks {
        private static final String PAGES = getBaseUrl() + "h5/";
        public static final String PRIVACY_POLICY_URL = PAGES + "privacy";
        public static final String USER_AGREEMENT_URL = PAGES + "agreement";
        public static final String SHIPPING_ADDRESS_URL = PAGES + "address";
        public static final String INTEGRAL_CONVERSION_URL = PAGES + "integral/conversion";
        public static final String MARKET_TIME_URL = PAGES + "market/time";
        /** A commodity's information page; the one argument is the symbol (commodity id). */
        public static final String QUOTATION_WEB_URL = PAGES + "quotation?symbol=%s";
        /** The rules of the weekly profit ranking. */
        public static final String WEEK_RANK_RULES_URL = PAGES + "master/week/rules";
        /** The rules of following masters' orders. */
        public static final String FOLLOW_RULES_URL = PAGES + "follow/rules";
        public static final String COUPON_PAGE = RoutePaths.APP_BROWSER + "?url=" + Uri.encode(PAGES + "coupon");
        /** The task centre (points tasks), opened in the app's browser. */
        public static final String TASK_CENTER = RoutePaths.APP_BROWSER + "?url=" + Uri.encode(PAGES + "task/center");
        /** The member's benefits (level, points) page. */
        public static final String MEMBERSHIP_BENEFITS_URL = PAGES + "membership/benefits";
        /** The daily sign-in page, opened in the app's browser. */
        public static final String SIGN_IN_URL = RoutePaths.APP_BROWSER + "?url=" + Uri.encode(PAGES + "sign/in");
        public static final String HELP_CENTER_TRADE_URL = PAGES + "help/trade";
        public static final String HELP_CENTER_URL = PAGES + "help";
        public static final String DISCLAIMER_URL = PAGES + "disclaimer";
        public static final String BE_INVITE_URL = PAGES + "invite";
        /** The user's delivery orders and the orders that can still be delivered. */
        public static final String DELIVER_ORDER_URL = PAGES + "deliver/order";
        public static final String DELIVER_PREORDER_URL = PAGES + "deliver/preorder";
        /** The rules of the mall's indulge (fulfilment) levels. */
        public static final String INDULGE_RULE_URL = PAGES + "indulge/rule";
        /** The guess rise-or-fall game, the closed-market notice, and a held position's pick-up page (%s: its id). */
        public static final String GUESS_RISE_FALL_URL = PAGES + "guess/rise/fall";
        public static final String MARKET_CLOSED_URL = PAGES + "market/closed";
        public static final String PICK_UP_URL = PAGES + "pick/up?holdPositionId=%s";
        /** An expert's view (%d: its id, %s: the commodity id) and a mall good's page (%s: its SKU id). */
        public static final String ANALYSIS_DETAIL_URL = PAGES + "analysis/detail?id=%d&commodityId=%s";
        public static final String MALL_GOODS_DETAIL_URL = PAGES + "mall/goods?skuId=%s";
        /** Where to earn points (opened as a route in the app's browser). */
        public static final String MAKE_INTEGRAL_URL = RoutePaths.APP_BROWSER + "?url=" + Uri.encode(PAGES + "integral/make");
        /** The order's contract: masked phone, product name, SKU id, lots (%d), direction (%d, 1 rise 2 fall), total, product id, prepay. */
        public static final String CONTRACT_AGREEMENT_URL = PAGES + "contract/agreement?phone=%s&name=%s&skuId=%s&lots=%d&direction=%d&total=%s&productId=%s&prePay=%s";
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static String getChatSocketUrl() {
        return System.getProperty(CHAT_SOCKET_URL_PROPERTY, DEFAULT_CHAT_SOCKET_URL);
    }

    public static String getGeneralParam() {
        // Read from the stored ids at each call: a request already under way when an id was stored
        // could otherwise put the id it read before back into the cache that MainActivity cleared.
        JsonObject device = new JsonObject();
        device.addProperty("imei", PreferenceStore.getString("imei", ""));
        device.addProperty("oaid", PreferenceStore.getString("oaid", ""));
        device.addProperty("androidId", PreferenceStore.getString("android_id", ""));
        if (!device.toString().equals(cachedDeviceId)) {
            cachedDeviceId = device.toString();
            sessionToken = null;
        }
        if (sessionToken == null) {
            JsonObject param = new JsonObject();
            param.addProperty("device", cachedDeviceId);
            param.addProperty("mac", PreferenceStore.getString("mac", ""));
            param.addProperty("platform", "android");
            sessionToken = param.toString();
        }
        return sessionToken;
    }
}

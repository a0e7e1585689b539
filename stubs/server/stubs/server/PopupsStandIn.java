// Stand-in for the popups' part of the app's backend: each user's pending home alerts
// (app/general/alert, /app/alert/home, app/general/alert/delete), the new-user gift popup
// (/activity/newUserGift/popup), the invite state and its binding (user/info/getMyInviteStatus,
// /user/info/bindUserInvite) and the home advert's picture.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.User;

/**
 * An alert is a type (the popup's kind, e.g. NEW_COUPON_GAIN) with its data (a PopTypeInfo's
 * fields, or for COUPON_NEW_USER and NEW_COUPON_NOT_ACTIVE a list of coupons). app/general/alert
 * and /app/alert/home answer the user's first pending alert as {@code {type, data}}, or null when
 * none is pending; app/general/alert/delete drops the alert of the given alertType and answers the
 * next one in the same form. The gift popup is {@code {icon, url}} or null. The invite state is
 * {@code {invited, content}}; a user binds one non-empty invite code, once.
 */
public final class PopupsStandIn {

    private static final String ADVERT_IMAGE = "/popups/advert.png";

    private static final Map<BackendServer, PopupsStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;

    /** user id -> alert type -> data (a map or a list of maps), in the order the alerts came. */
    private final Map<Long, Map<String, Object>> alerts = new ConcurrentHashMap<>();

    /** user id -> the gift popup {icon, url}. */
    private final Map<Long, Map<String, Object>> giftPopups = new ConcurrentHashMap<>();

    /** user id -> the invite code the user bound. */
    private final Map<Long, String> inviteCodes = new ConcurrentHashMap<>();

    private final byte[] advertImage = BackendServer.png(70, 99, new Color(0xF3, 0xD9, 0xA4));

    private PopupsStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the alert routes and the advert picture to the backend stand-in. */
    static void install(BackendServer server) {
        PopupsStandIn popups = new PopupsStandIn(server);
        INSTANCES.put(server, popups);
        server.context(ADVERT_IMAGE, popups::serveAdvertImage);
        server.route("app/general/alert", true, call -> popups.first(call.user()));
        server.route("/app/alert/home", true, call -> popups.first(call.user()));
        server.route("/activity/newUserGift/popup", true, call -> popups.giftPopups.get(call.user().id()));
        server.route("user/info/getMyInviteStatus", true, call -> popups.inviteState(call.user()));
        server.route("/user/info/bindUserInvite", true, call -> {
            String code = call.field("inviteCode");
            if (code == null || code.trim().isEmpty()) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "请输入邀请码");
            }
            if (popups.inviteCodes.putIfAbsent(call.user().id(), code.trim()) != null) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "已绑定邀请码");
            }
            return null;
        });
        server.route("app/general/alert/delete", true, call -> {
            String type = call.field("alertType");
            if (type == null || type.isEmpty()) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "alertType is required");
            }
            synchronized (popups.alerts) {
                popups.pending(call.user()).remove(type);
            }
            return popups.first(call.user());
        });
    }

    public static PopupsStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The server raises an alert for the user (replacing a pending one of the same type). */
    public void addAlert(User user, String type, Map<String, Object> data) {
        synchronized (alerts) {
            pending(user).put(type, new LinkedHashMap<>(data));
        }
    }

    /** The server raises a coupon alert (COUPON_NEW_USER, NEW_COUPON_NOT_ACTIVE) with its coupons (CouponInfo's fields). */
    public void addCouponAlert(User user, String type, List<Map<String, Object>> coupons) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> coupon : coupons) {
            copies.add(new LinkedHashMap<>(coupon));
        }
        synchronized (alerts) {
            pending(user).put(type, copies);
        }
    }

    /** The server has a gift popup for the user: its picture and the link a tap opens. */
    public void setGiftPopup(User user, String icon, String url) {
        Map<String, Object> popup = new LinkedHashMap<>();
        popup.put("icon", icon);
        popup.put("url", url);
        giftPopups.put(user.id(), popup);
    }

    /** The invite code the user bound, or null. */
    public String inviteCode(User user) {
        return inviteCodes.get(user.id());
    }

    /** The types of the user's pending alerts, in order. */
    public List<String> alertTypes(User user) {
        synchronized (alerts) {
            return new ArrayList<>(pending(user).keySet());
        }
    }

    /** The URL of the home advert's picture. */
    public String advertImageUrl() {
        return "http://127.0.0.1:" + server.port() + ADVERT_IMAGE;
    }

    private Map<String, Object> inviteState(User user) {
        boolean invited = inviteCodes.containsKey(user.id());
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("invited", invited);
        state.put("content", invited ? "已填写邀请码" : "填写邀请码");
        return state;
    }

    private Map<String, Object> pending(User user) {
        return alerts.computeIfAbsent(user.id(), id -> new LinkedHashMap<>());
    }

    private Map<String, Object> first(User user) {
        synchronized (alerts) {
            Iterator<Map.Entry<String, Object>> it = pending(user).entrySet().iterator();
            if (!it.hasNext()) {
                return null;
            }
            Map.Entry<String, Object> alert = it.next();
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("type", alert.getKey());
            reply.put("data", alert.getValue() instanceof List
                    ? new ArrayList<>((List<?>) alert.getValue())
                    : new LinkedHashMap<>((Map<?, ?>) alert.getValue()));
            return reply;
        }
    }

    private void serveAdvertImage(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, advertImage.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(advertImage);
        }
    }
}

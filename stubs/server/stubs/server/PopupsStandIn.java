// Stand-in for the popups' part of the app's backend: each user's pending home alerts
// (app/general/alert, app/general/alert/delete) and the home advert's picture.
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
 * fields). app/general/alert answers the user's first pending alert as {@code {type, data}}, or
 * null when none is pending; app/general/alert/delete drops the alert of the given alertType and
 * answers the next one in the same form.
 */
public final class PopupsStandIn {

    private static final String ADVERT_IMAGE = "/popups/advert.png";

    private static final Map<BackendServer, PopupsStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;

    /** user id -> alert type -> data, in the order the alerts came. */
    private final Map<Long, Map<String, Map<String, Object>>> alerts = new ConcurrentHashMap<>();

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

    private Map<String, Map<String, Object>> pending(User user) {
        return alerts.computeIfAbsent(user.id(), id -> new LinkedHashMap<>());
    }

    private Map<String, Object> first(User user) {
        synchronized (alerts) {
            Iterator<Map.Entry<String, Map<String, Object>>> it = pending(user).entrySet().iterator();
            if (!it.hasNext()) {
                return null;
            }
            Map.Entry<String, Map<String, Object>> alert = it.next();
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("type", alert.getKey());
            reply.put("data", new LinkedHashMap<>(alert.getValue()));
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

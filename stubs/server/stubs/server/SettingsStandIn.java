// Stand-in for the settings part of the app's backend: each user's default stop-profit/stop-loss
// (read and saved), follow-order settings (one-click follow and follow push, read and saved) and
// the app version the server offers (app/general/versionUpdate).
package stubs.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * Ratios are fractions of the margin (0.5 = 50 %), in steps of {@link #ADD_RATIO}; a user who
 * never saved gets {@link #DEFAULT_PROFIT} / {@link #DEFAULT_LOSS}. The offered version is the
 * app's own ("4.0.0") until a test sets another with {@link #setVersion}.
 */
public final class SettingsStandIn {

    public static final BigDecimal ADD_RATIO = new BigDecimal("0.05");
    public static final BigDecimal DEFAULT_PROFIT = new BigDecimal("0.5");
    public static final BigDecimal DEFAULT_LOSS = new BigDecimal("0.3");
    public static final BigDecimal MIN_PROFIT = new BigDecimal("0.1");
    public static final BigDecimal MAX_PROFIT = new BigDecimal("2");
    public static final BigDecimal MIN_LOSS = new BigDecimal("0.1");
    public static final BigDecimal MAX_LOSS = new BigDecimal("0.8");
    public static final String PL_DESC = "止盈止损比例按订单保证金计算，下单时自动带入，可在下单时修改。";

    private static final Map<BackendServer, SettingsStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** user id -> {defaultProfit, defaultLoss} the user saved. */
    private final Map<Long, BigDecimal[]> defaults = new ConcurrentHashMap<>();

    /** user id -> {followStatus, followPushStatus}; both off until the user turns them on. */
    private final Map<Long, boolean[]> follow = new ConcurrentHashMap<>();

    private volatile Map<String, Object> version = version("4.0.0", "4.0.0", null, null);

    private SettingsStandIn() {
    }

    /** Adds the settings routes to the backend stand-in. */
    static void install(BackendServer server) {
        SettingsStandIn settings = new SettingsStandIn();
        INSTANCES.put(server, settings);
        server.route("user/default/profitAndLoss", true, call -> {
            BigDecimal[] saved = settings.defaults(call.user().id());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("addRatio", ADD_RATIO);
            info.put("defaultProfit", saved[0]);
            info.put("defaultLoss", saved[1]);
            info.put("minProfitLimit", MIN_PROFIT);
            info.put("maxProfitLimit", MAX_PROFIT);
            info.put("minLossLimit", MIN_LOSS);
            info.put("maxLossLimit", MAX_LOSS);
            info.put("desc", PL_DESC);
            return info;
        });
        server.route("setUp/default/profitAndLoss", true, call -> {
            BigDecimal profit = ratio(call, "defaultProfit", MIN_PROFIT, MAX_PROFIT);
            BigDecimal loss = ratio(call, "defaultLoss", MIN_LOSS, MAX_LOSS);
            settings.defaults.put(call.user().id(), new BigDecimal[]{profit, loss});
            return null;
        });
        server.route("app/general/versionUpdate", false, call -> settings.version);
        server.route("cattle/follow/status/followPush", true, call -> {
            boolean[] status = settings.follow(call.user().id());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("followStatus", status[0]);
            info.put("followPushStatus", status[1]);
            return info;
        });
        server.route("cattle/follow", true, call -> {
            settings.follow(call.user().id())[0] = flag(call);
            return null;
        });
        server.route("cattle/followPush", true, call -> {
            settings.follow(call.user().id())[1] = flag(call);
            return null;
        });
    }

    public static SettingsStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The user's saved {defaultProfit, defaultLoss}, or the server's defaults. */
    public BigDecimal[] defaults(long userId) {
        return defaults.getOrDefault(userId, new BigDecimal[]{DEFAULT_PROFIT, DEFAULT_LOSS});
    }

    /** Forgets what the user saved. */
    public void resetDefaults(long userId) {
        defaults.remove(userId);
    }

    /** The user's {followStatus, followPushStatus}. */
    private boolean[] follow(long userId) {
        return follow.computeIfAbsent(userId, id -> new boolean[2]);
    }

    /** Sets the version app/general/versionUpdate offers. */
    public void setVersion(String currentVersion, String minVersion, String url, String content) {
        version = version(currentVersion, minVersion, url, content);
    }

    private static Map<String, Object> version(String currentVersion, String minVersion, String url, String content) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("currentVersion", currentVersion);
        info.put("minVersion", minVersion);
        info.put("url", url);
        info.put("content", content);
        return info;
    }

    /** The followNum field: 1 on, 0 off. */
    private static boolean flag(Call call) throws ApiException {
        String value = call.field("followNum");
        if (!"1".equals(value) && !"0".equals(value)) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "followNum must be 1 or 0");
        }
        return "1".equals(value);
    }

    /** A ratio field within [min, max] and on a step of ADD_RATIO. */
    private static BigDecimal ratio(Call call, String field, BigDecimal min, BigDecimal max) throws ApiException {
        BigDecimal value;
        try {
            value = new BigDecimal(call.field(field));
        } catch (NullPointerException | NumberFormatException e) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, field + " is required");
        }
        if (value.compareTo(min) < 0 || value.compareTo(max) > 0
                || value.remainder(ADD_RATIO).signum() != 0) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, field + " is out of range");
        }
        return value;
    }
}

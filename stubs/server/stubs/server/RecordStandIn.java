// Stand-in for the closed-trade points of the app's backend (trade/giftPoint): each user's closed
// trades, kept in memory; a trade's points answer is built from them.
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;
import stubs.server.BackendServer.User;

/**
 * Field names are those of the app's TradeRecordPointInfo (point, gainOrLoss "GAIN" / "LOSS",
 * winStreak, defeatRate, lossType, fightingMsg). A closed trade with a profit above zero is a gain,
 * else a loss. The win streak is the user's gains in a row up to the trade, in close order; the
 * defeat rate is the share of the other closed trades (all users) with a smaller profit, as "N%".
 * A loss points to the task centre ("TASK_CENTER") while it is open, else gets a word of
 * encouragement. A trade's points are granted on the first ask and stay on the trade (giftPoint).
 */
public final class RecordStandIn {

    public static final String LOSS_TYPE_TASK_CENTER = "TASK_CENTER";
    public static final String FIGHTING_MSG = "别灰心，下一单会更好";

    private static final Map<BackendServer, RecordStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** user id -> closed trades, in close order. */
    private final Map<Long, List<Map<String, Object>>> closed = new LinkedHashMap<>();
    private long nextId = 1001;
    private boolean taskCenterOpen = true;

    private RecordStandIn() {
    }

    /** Adds the closed-trade routes to the backend stand-in. */
    static void install(BackendServer server) {
        RecordStandIn record = new RecordStandIn();
        INSTANCES.put(server, record);
        server.route("trade/giftPoint", true, record::giftPoint);
    }

    /** The closed-trade part of a started backend stand-in. */
    public static RecordStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- for tests ----

    /** Gives the user a closed trade with its profit (negative for a loss) and the points it brings; returns its id. */
    public synchronized String closeTrade(User user, BigDecimal closeGainAndLoss, int point) {
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("tradeId", String.valueOf(nextId++));
        trade.put("closeGainAndLoss", closeGainAndLoss);
        trade.put("point", point);
        trade.put("giftPoint", null);
        trade.put("closeDate", System.currentTimeMillis());
        closed.computeIfAbsent(user.id(), id -> new ArrayList<>()).add(trade);
        return trade.get("tradeId").toString();
    }

    /** Whether losses are pointed at the task centre (on at start). */
    public synchronized void setTaskCenterOpen(boolean open) {
        taskCenterOpen = open;
    }

    /** The points granted on the user's closed trade, or null while not asked for. */
    public synchronized Integer giftPoint(User user, String tradeId) {
        Map<String, Object> trade = find(user, tradeId);
        return trade == null ? null : (Integer) trade.get("giftPoint");
    }

    // ---- the route ----

    private synchronized Object giftPoint(Call call) throws ApiException {
        String tradeId = call.required("tradeId");
        Map<String, Object> trade = find(call.user(), tradeId);
        if (trade == null) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such closed trade: " + tradeId);
        }
        trade.put("giftPoint", trade.get("point"));
        boolean gain = profit(trade).signum() > 0;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("point", trade.get("point"));
        info.put("gainOrLoss", gain ? "GAIN" : "LOSS");
        if (gain) {
            info.put("winStreak", winStreak(call.user(), trade));
            info.put("defeatRate", defeatRate(trade));
        } else if (taskCenterOpen) {
            info.put("lossType", LOSS_TYPE_TASK_CENTER);
        } else {
            info.put("fightingMsg", FIGHTING_MSG);
        }
        return info;
    }

    private Map<String, Object> find(User user, String tradeId) {
        for (Map<String, Object> trade : closed.getOrDefault(user.id(), new ArrayList<>())) {
            if (trade.get("tradeId").equals(tradeId)) {
                return trade;
            }
        }
        return null;
    }

    private int winStreak(User user, Map<String, Object> upTo) {
        List<Map<String, Object>> trades = closed.get(user.id());
        int streak = 0;
        for (int i = trades.indexOf(upTo); i >= 0 && profit(trades.get(i)).signum() > 0; i--) {
            streak++;
        }
        return streak;
    }

    private String defeatRate(Map<String, Object> trade) {
        int others = 0;
        int beaten = 0;
        for (List<Map<String, Object>> trades : closed.values()) {
            for (Map<String, Object> other : trades) {
                if (other != trade) {
                    others++;
                    if (profit(other).compareTo(profit(trade)) < 0) {
                        beaten++;
                    }
                }
            }
        }
        return (others == 0 ? 100 : beaten * 100 / others) + "%";
    }

    private static BigDecimal profit(Map<String, Object> trade) {
        return (BigDecimal) trade.get("closeGainAndLoss");
    }
}

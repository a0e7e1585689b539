// Stand-in for the trading part of the app's backend (trade/hold/list, trade/toTrade/new,
// trade/cancel/batch, trade/limit/close): each user's open positions, kept in memory. A trade takes its margin from the
// user's balance; closing a position gives the margin back with the position's profit or loss.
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
 * Field names are those of the app's HoldPositionInfo (holdPositionId, commodityId, skuId,
 * openDirector 1 rise / 2 fall, num, holdPositionPrice, tpPrice, slPrice, coupon, setTp, tradeType).
 * A trade opens at the commodity's price in {@link MarketStandIn}; its margin is the SKU's prePay
 * per lot, and its tpPrice / slPrice fields are distances from that price. A position closes at the
 * commodity's price: P/L = (close - open) x side x lots x the SKU's weight.
 */
public final class TradeStandIn {

    /** The answer to a trade whose margin is more than the balance. */
    public static final int CODE_NOT_ENOUGH_BALANCE = 801;
    public static final String NOT_ENOUGH_BALANCE_MESSAGE = "余额不足";

    private static final Map<BackendServer, TradeStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    /** user id -> open positions, oldest first. */
    private final Map<Long, List<Map<String, Object>>> positions = new LinkedHashMap<>();
    private long nextId = 1;

    private TradeStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the trade routes to the backend stand-in. */
    static void install(BackendServer server) {
        TradeStandIn trade = new TradeStandIn(server);
        INSTANCES.put(server, trade);
        server.route("trade/hold/list", true, call -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", trade.positions(call.user()));
            return list;
        });
        server.route("trade/toTrade/new", true, trade::placeTrade);
        server.route("trade/cancel/batch", true, trade::cancelBatch);
        server.route("trade/limit/close", true, trade::setLimits);
    }

    /** The trade part of a started backend stand-in. */
    public static TradeStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- for tests ----

    /**
     * Gives the user an open position of the SKU (a market SKU such as "100200018-1"), as if opened
     * at openPrice; tpPrice and slPrice are prices, either may be null. Returns its id.
     */
    public synchronized String givePosition(User user, String skuId, int openDirector, int num,
                                            BigDecimal openPrice, BigDecimal tpPrice, BigDecimal slPrice) {
        Map<String, Object> sku = market().sku(skuId);
        if (sku == null) {
            throw new IllegalArgumentException("no sku " + skuId);
        }
        return open(user, sku, openDirector, num, openPrice, tpPrice, slPrice).get("holdPositionId").toString();
    }

    /** Copies of the user's open positions, oldest first. */
    public synchronized List<Map<String, Object>> positions(User user) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> position : positions.getOrDefault(user.id(), new ArrayList<>())) {
            copies.add(new LinkedHashMap<>(position));
        }
        return copies;
    }

    // ---- the routes ----

    private synchronized Object placeTrade(Call call) throws ApiException {
        Map<String, Object> sku = market().sku(call.required("skuId"));
        if (sku == null) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "no such sku");
        }
        int side = Integer.parseInt(call.required("openDirector"));
        int lots = Integer.parseInt(call.required("quantity"));
        if ((side != 1 && side != 2) || lots <= 0) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "bad side or quantity");
        }
        String commodityId = sku.get("commodityId").toString();
        BigDecimal margin = ((BigDecimal) sku.get("prePay")).multiply(BigDecimal.valueOf(lots));
        User user = call.user();
        if (user.balance().compareTo(margin) < 0) {
            throw new ApiException(CODE_NOT_ENOUGH_BALANCE, NOT_ENOUGH_BALANCE_MESSAGE);
        }
        BigDecimal price = market().price(commodityId);
        // Rise: take-profit above, stop-loss below the open price; fall: the other way round.
        BigDecimal sign = BigDecimal.valueOf(side == 1 ? 1 : -1);
        BigDecimal tpDistance = distance(call, "tpPrice");
        BigDecimal slDistance = distance(call, "slPrice");
        BigDecimal tp = tpDistance == null ? null : price.add(tpDistance.multiply(sign));
        BigDecimal sl = slDistance == null ? null : price.subtract(slDistance.multiply(sign));
        user.debit(margin);
        Map<String, Object> position = open(user, sku, side, lots, price, tp, sl);
        Map<String, Object> success = new LinkedHashMap<>();
        success.put("tradeId", position.get("holdPositionId"));
        return success;
    }

    private synchronized Object cancelBatch(Call call) throws ApiException {
        List<Map<String, Object>> mine = positions.getOrDefault(call.user().id(), new ArrayList<>());
        List<Map<String, Object>> closing = new ArrayList<>();
        for (String id : call.required("tradeIds").split(",")) {
            Map<String, Object> position = null;
            for (Map<String, Object> candidate : mine) {
                if (candidate.get("holdPositionId").equals(id.trim())) {
                    position = candidate;
                }
            }
            if (position == null) {
                throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such position: " + id);
            }
            closing.add(position);
        }
        for (Map<String, Object> position : closing) {
            BigDecimal open = (BigDecimal) position.get("holdPositionPrice");
            BigDecimal close = market().price(position.get("commodityId").toString());
            BigDecimal lots = BigDecimal.valueOf((Integer) position.get("num"));
            BigDecimal sign = BigDecimal.valueOf((Integer) position.get("openDirector") == 1 ? 1 : -1);
            BigDecimal profit = close.subtract(open).multiply(sign).multiply(lots).multiply((BigDecimal) position.get("weight"));
            BigDecimal margin = ((BigDecimal) position.get("prePay")).multiply(lots);
            call.user().debit(margin.add(profit).negate());
            mine.remove(position);
        }
        return null;
    }

    /**
     * A position's new stop-profit / stop-loss (tradeId; tpPrice and slPrice are distances from its
     * open price, as an order's; one not sent is cleared).
     */
    private synchronized Object setLimits(Call call) throws ApiException {
        String id = call.required("tradeId");
        for (Map<String, Object> position : positions.getOrDefault(call.user().id(), new ArrayList<>())) {
            if (position.get("holdPositionId").equals(id)) {
                BigDecimal open = (BigDecimal) position.get("holdPositionPrice");
                BigDecimal sign = BigDecimal.valueOf((Integer) position.get("openDirector") == 1 ? 1 : -1);
                BigDecimal tpDistance = distance(call, "tpPrice");
                BigDecimal slDistance = distance(call, "slPrice");
                position.put("tpPrice", tpDistance == null ? null : open.add(tpDistance.multiply(sign)));
                position.put("slPrice", slDistance == null ? null : open.subtract(slDistance.multiply(sign)));
                return null;
            }
        }
        throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such position: " + id);
    }

    // ---- the positions ----

    private Map<String, Object> open(User user, Map<String, Object> sku, int side, int lots, BigDecimal price,
                                     BigDecimal tp, BigDecimal sl) {
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("holdPositionId", String.valueOf(nextId++));
        position.put("commodityId", sku.get("commodityId"));
        position.put("skuId", sku.get("skuId"));
        position.put("openDirector", side);
        position.put("num", lots);
        position.put("holdPositionPrice", price);
        position.put("tpPrice", tp);
        position.put("slPrice", sl);
        position.put("coupon", false);
        // A position paid from the balance: its stop-profit / stop-loss may be changed.
        position.put("setTp", true);
        position.put("tradeType", "BALANCE");
        // Kept for the close, as the SKU was when the position opened.
        position.put("prePay", sku.get("prePay"));
        position.put("weight", sku.get("weight"));
        positions.computeIfAbsent(user.id(), id -> new ArrayList<>()).add(position);
        return position;
    }

    private static BigDecimal distance(Call call, String field) {
        String value = call.field(field);
        return value == null || value.isEmpty() ? null : new BigDecimal(value);
    }

    private MarketStandIn market() {
        return MarketStandIn.of(server);
    }
}

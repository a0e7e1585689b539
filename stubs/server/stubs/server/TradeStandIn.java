// Stand-in for the trading part of the app's backend (trade/hold/list, trade/toTrade/new,
// trade/cancel, trade/cancel/batch, trade/cancel/overNight, trade/limit/close, trade/history/list(/his),
// trade/close/addTradeNum, hung/list, hung/update, hung/cancel, hung/list/history): each user's open
// positions, resting orders and closed trades, kept in memory. A trade takes its margin from the user's
// balance (or from a coupon, or from the user's points); closing a position gives the margin back with
// the position's profit or loss. A resting order's margin is held when it is placed; it fills (a
// position at its price) once the moving price has been inside its range, and gives the margin back
// when cancelled or expired.
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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
 * per lot, and its tpPrice / slPrice fields are distances from that price. One paid from the balance
 * answers as a follow order does ({@link OrderStandIn}: its growth, points and level bar), one paid
 * by a coupon its tradeId, useCoupon and the coupon's couponType, one paid in points (type 3: its
 * cost taken from {@link PointsStandIn}) its tradeId. A position closes at the commodity's price:
 * P/L = (close - open) x side x lots x the SKU's weight.
 * Resting orders have the fields of the app's RestingOrderInfo (hungId, skuId, commodityId,
 * openDirector, quantity, prepay, hungPrice, hungRange, hungStartPrice..hungEndPrice, tpPrice,
 * slPrice as distances, createTime, expireTime, status WAIT / DEAL / CANCEL / EXPIRE); closed trades
 * those of TradeRecordInfo. A closed trade is recent (trade/history/list) for 30 days, then old
 * (trade/history/list/his); its id is the one RecordStandIn gives it (its points: one a lot).
 */
public final class TradeStandIn {

    /** The answer to a trade whose margin is more than the balance. */
    public static final int CODE_NOT_ENOUGH_BALANCE = 801;
    public static final String NOT_ENOUGH_BALANCE_MESSAGE = "余额不足";

    private static final Map<BackendServer, TradeStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    /** user id -> open positions, oldest first. */
    private final Map<Long, List<Map<String, Object>>> positions = new LinkedHashMap<>();
    /** user id -> resting orders (waiting and ended), oldest first. */
    private final Map<Long, List<Map<String, Object>>> restingOrders = new LinkedHashMap<>();
    /** user id -> closed trades, in close order. */
    private final Map<Long, List<Map<String, Object>>> closedTrades = new LinkedHashMap<>();
    private long nextId = 1;
    private long nextHungId = 1;

    static final long RECENT_DAYS_MS = 30L * 24 * 60 * 60 * 1000;
    static final long RESTING_LIFETIME_MS = 24L * 60 * 60 * 1000;

    private TradeStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the trade routes to the backend stand-in. */
    static void install(BackendServer server) {
        TradeStandIn trade = new TradeStandIn(server);
        INSTANCES.put(server, trade);
        server.route("trade/hold/list", true, call -> {
            trade.sweep(call.user());
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", trade.positions(call.user()));
            return list;
        });
        server.route("trade/toTrade/new", true, trade::placeTrade);
        server.route("trade/cancel", true, trade::cancelOne);
        server.route("trade/cancel/batch", true, trade::cancelBatch);
        server.route("trade/cancel/overNight", true, trade::defer);
        server.route("trade/limit/close", true, trade::setLimits);
        server.route("trade/close/addTradeNum", true, call -> {
            trade.sweep(call.user());
            return trade.positions(call.user()).size();
        });
        server.route("trade/history/list", true, call -> trade.history(call, true));
        server.route("trade/history/list/his", true, call -> trade.history(call, false));
        server.route("hung/list", true, call -> trade.restingPage(call, true));
        server.route("hung/list/history", true, call -> trade.restingPage(call, false));
        server.route("hung/update", true, trade::updateResting);
        server.route("hung/cancel", true, trade::cancelResting);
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

    /**
     * Places a resting order of the SKU for the user (as hung/create does): it waits for the price
     * to come within hungRange of hungPrice; tpPrice and slPrice are distances (null: the SKU's
     * exchange defaults).
     * Its margin (the SKU's prePay a lot) is held from the balance now. Returns a copy of the order.
     */
    public synchronized Map<String, Object> addRestingOrder(User user, String skuId, int openDirector, int quantity,
                                                            BigDecimal hungPrice, BigDecimal hungRange,
                                                            BigDecimal tpPrice, BigDecimal slPrice) throws ApiException {
        Map<String, Object> sku = market().sku(skuId);
        if (sku == null) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "no such sku");
        }
        if ((openDirector != 1 && openDirector != 2) || quantity <= 0 || hungPrice == null || hungPrice.signum() <= 0
                || hungRange == null || hungRange.signum() < 0) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "bad side, quantity, price or range");
        }
        BigDecimal margin = ((BigDecimal) sku.get("prePay")).multiply(BigDecimal.valueOf(quantity));
        if (user.balance().compareTo(margin) < 0) {
            throw new ApiException(CODE_NOT_ENOUGH_BALANCE, NOT_ENOUGH_BALANCE_MESSAGE);
        }
        user.debit(margin);
        long now = System.currentTimeMillis();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("hungId", "H" + nextHungId++);
        order.put("skuId", skuId);
        order.put("commodityId", sku.get("commodityId"));
        order.put("openDirector", openDirector);
        order.put("quantity", quantity);
        order.put("prepay", sku.get("prePay"));
        order.put("hungPrice", hungPrice);
        order.put("hungRange", hungRange);
        setRange(order);
        // None given: the exchange's default distances.
        order.put("tpPrice", tpPrice != null ? tpPrice : sku.get("exchangeDefaultProfit"));
        order.put("slPrice", slPrice != null ? slPrice : sku.get("exchangeDefaultLoss"));
        order.put("createTime", now);
        order.put("expireTime", now + RESTING_LIFETIME_MS);
        order.put("status", "WAIT");
        // The minute bars recorded after this one are the prices the order can fill at.
        order.put("sinceBar", lastBarTime(sku.get("commodityId").toString()));
        restingOrders.computeIfAbsent(user.id(), id -> new ArrayList<>()).add(order);
        return new LinkedHashMap<>(order);
    }

    /** Copies of the user's resting orders (waiting and ended), oldest first, after the fill check. */
    public synchronized List<Map<String, Object>> restingOrders(User user) {
        sweep(user);
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> order : restingOrders.getOrDefault(user.id(), new ArrayList<>())) {
            copies.add(new LinkedHashMap<>(order));
        }
        return copies;
    }

    /** Copies of the user's closed trades, in close order. */
    public synchronized List<Map<String, Object>> closedTrades(User user) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> trade : closedTrades.getOrDefault(user.id(), new ArrayList<>())) {
            copies.add(new LinkedHashMap<>(trade));
        }
        return copies;
    }

    /** Moves a closed trade's close date (epoch ms): one closed over 30 days ago is an old trade. */
    public synchronized void setCloseDate(User user, String tradeId, long closeDate) {
        for (Map<String, Object> trade : closedTrades.getOrDefault(user.id(), new ArrayList<>())) {
            if (trade.get("tradeId").equals(tradeId)) {
                trade.put("closeDate", closeDate);
            }
        }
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
        // A trade paid in points (type 3) or with a coupon takes its margin from them, not the balance.
        boolean points = "3".equals(call.field("type"));
        String couponId = call.field("couponId");
        boolean coupon = !points && couponId != null && !couponId.isEmpty();
        boolean fromBalance = !coupon && !points;
        if (fromBalance && user.balance().compareTo(margin) < 0) {
            throw new ApiException(CODE_NOT_ENOUGH_BALANCE, NOT_ENOUGH_BALANCE_MESSAGE);
        }
        BigDecimal price = market().price(commodityId);
        // Rise: take-profit above, stop-loss below the open price; fall: the other way round.
        BigDecimal sign = BigDecimal.valueOf(side == 1 ? 1 : -1);
        BigDecimal tpDistance = distance(call, "tpPrice");
        BigDecimal slDistance = distance(call, "slPrice");
        BigDecimal tp = tpDistance == null ? null : price.add(tpDistance.multiply(sign));
        BigDecimal sl = slDistance == null ? null : price.subtract(slDistance.multiply(sign));
        if (fromBalance) {
            user.debit(margin);
            String tradeId = open(user, sku, side, lots, price, tp, sl).get("holdPositionId").toString();
            return OrderStandIn.of(server).success(user, tradeId, margin);
        }
        Map<String, Object> success = new LinkedHashMap<>();
        if (points) {
            // As the order sheet reckons it: the SKU's point rate x the margin x the user's advantage x 1000.
            BigDecimal cost = ((BigDecimal) sku.get("pointCouponRate")).multiply(margin)
                    .multiply(new BigDecimal(PointsStandIn.ADVANTAGE)).multiply(BigDecimal.valueOf(1000))
                    .setScale(0, java.math.RoundingMode.DOWN);
            if (!PointsStandIn.of(server).spend(user, cost)) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "积分不足");
            }
        } else {
            success.put("useCoupon", true);
            success.put("couponType", CouponStandIn.of(server).use(user, Integer.parseInt(couponId)));
        }
        // Paid in points, the position is one of a coupon the points bought (the SKU's pointCouponRate).
        Map<String, Object> position = open(user, sku, side, lots, price, tp, sl);
        position.put("coupon", true);
        position.put("setTp", false);
        position.put("tradeType", "COUPON");
        if (coupon) {
            position.put("couponId", Long.parseLong(couponId));
        }
        success.put("tradeId", position.get("holdPositionId"));
        return success;
    }

    private synchronized Object cancelOne(Call call) throws ApiException {
        close(call.user(), Collections.singletonList(call.required("tradeId")));
        return null;
    }

    private synchronized Object cancelBatch(Call call) throws ApiException {
        close(call.user(), java.util.Arrays.asList(call.required("tradeIds").split(",")));
        return null;
    }

    /** Closes the user's positions of these ids (all or none) at the market price. */
    private void close(User user, List<String> ids) throws ApiException {
        sweep(user);
        List<Map<String, Object>> mine = positions.getOrDefault(user.id(), new ArrayList<>());
        List<Map<String, Object>> closing = new ArrayList<>();
        for (String id : ids) {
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
            // A coupon's margin is not the user's: only the profit or loss goes to the balance.
            boolean coupon = Boolean.TRUE.equals(position.get("coupon"));
            user.debit((coupon ? profit : margin.add(profit)).negate());
            mine.remove(position);
            record(user, position, close, profit);
        }
    }

    /** Defers a position past the night (it is no longer closed when the day ends). */
    private synchronized Object defer(Call call) throws ApiException {
        Map<String, Object> position = position(call.user(), call.required("tradeId"));
        position.put("overNight", false);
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
                if (!Boolean.TRUE.equals(position.get("setTp"))) {
                    throw new ApiException(BackendServer.CODE_BAD_REQUEST, "stop-profit/stop-loss fixed");
                }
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

    private Map<String, Object> position(User user, String id) throws ApiException {
        for (Map<String, Object> position : positions.getOrDefault(user.id(), new ArrayList<>())) {
            if (position.get("holdPositionId").equals(id)) {
                return position;
            }
        }
        throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such position: " + id);
    }

    /** One page (pageNo from 1, pageSize) of the user's recent or old closed trades, newest first. */
    private synchronized Object history(Call call, boolean recent) throws ApiException {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> trade : closedTrades.getOrDefault(call.user().id(), new ArrayList<>())) {
            boolean isRecent = now - (Long) trade.get("closeDate") <= RECENT_DAYS_MS;
            if (isRecent == recent) {
                Map<String, Object> row = new LinkedHashMap<>(trade);
                // The points granted on the trade so far (RecordStandIn keeps them).
                row.put("giftPoint", RecordStandIn.of(server).giftPoint(call.user(), trade.get("tradeId").toString()));
                rows.add(0, row);
            }
        }
        return BackendServer.page(call, rows);
    }

    /** One page of the user's waiting resting orders (oldest first) or of the ended ones (newest first). */
    private synchronized Object restingPage(Call call, boolean waiting) throws ApiException {
        sweep(call.user());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : restingOrders.getOrDefault(call.user().id(), new ArrayList<>())) {
            if ("WAIT".equals(order.get("status")) == waiting) {
                Map<String, Object> row = new LinkedHashMap<>(order);
                row.remove("sinceBar");
                if (waiting) {
                    rows.add(row);
                } else {
                    rows.add(0, row);
                }
            }
        }
        return BackendServer.page(call, rows);
    }

    /** A waiting resting order's new price and range (hungId, hungPrice, hungRange). */
    private synchronized Object updateResting(Call call) throws ApiException {
        Map<String, Object> order = waitingOrder(call);
        BigDecimal price = new BigDecimal(call.required("hungPrice"));
        BigDecimal range = new BigDecimal(call.required("hungRange"));
        if (price.signum() <= 0 || range.signum() < 0) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "bad price or range");
        }
        order.put("hungPrice", price);
        order.put("hungRange", range);
        setRange(order);
        // From now on only the prices after the change count.
        order.put("sinceBar", lastBarTime(order.get("commodityId").toString()));
        sweep(call.user());
        return null;
    }

    /** Cancels a waiting resting order (hungId): its held margin goes back to the balance. */
    private synchronized Object cancelResting(Call call) throws ApiException {
        Map<String, Object> order = waitingOrder(call);
        order.put("status", "CANCEL");
        call.user().debit(margin(order).negate());
        return null;
    }

    private Map<String, Object> waitingOrder(Call call) throws ApiException {
        sweep(call.user());
        String id = call.required("hungId");
        for (Map<String, Object> order : restingOrders.getOrDefault(call.user().id(), new ArrayList<>())) {
            if (order.get("hungId").equals(id)) {
                if (!"WAIT".equals(order.get("status"))) {
                    throw new ApiException(BackendServer.CODE_BAD_REQUEST, "resting order already ended");
                }
                return order;
            }
        }
        throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such resting order: " + id);
    }

    /**
     * Ends the user's waiting resting orders that are due: one whose range the price has entered
     * since it was placed (a minute bar after it reaching into the range, or the price now) fills
     * at its price; one past its expiry gives its margin back.
     */
    private void sweep(User user) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> order : restingOrders.getOrDefault(user.id(), new ArrayList<>())) {
            if (!"WAIT".equals(order.get("status"))) {
                continue;
            }
            if (crossed(order)) {
                order.put("status", "DEAL");
                Map<String, Object> sku = market().sku(order.get("skuId").toString());
                int side = (Integer) order.get("openDirector");
                BigDecimal price = (BigDecimal) order.get("hungPrice");
                BigDecimal sign = BigDecimal.valueOf(side == 1 ? 1 : -1);
                BigDecimal tpDistance = (BigDecimal) order.get("tpPrice");
                BigDecimal slDistance = (BigDecimal) order.get("slPrice");
                Map<String, Object> position = open(user, sku, side, (Integer) order.get("quantity"), price,
                        tpDistance == null ? null : price.add(tpDistance.multiply(sign)),
                        slDistance == null ? null : price.subtract(slDistance.multiply(sign)));
                position.put("tradeType", "HUNG");
                // The margin held for the order is the position's.
                position.put("prePay", order.get("prepay"));
            } else if (now > (Long) order.get("expireTime")) {
                order.put("status", "EXPIRE");
                user.debit(margin(order).negate());
            }
        }
    }

    private boolean crossed(Map<String, Object> order) {
        String commodityId = order.get("commodityId").toString();
        BigDecimal low = (BigDecimal) order.get("hungStartPrice");
        BigDecimal high = (BigDecimal) order.get("hungEndPrice");
        BigDecimal now = market().price(commodityId);
        if (now.compareTo(low) >= 0 && now.compareTo(high) <= 0) {
            return true;
        }
        long since = (Long) order.get("sinceBar");
        for (Map<String, Object> bar : market().bars(commodityId)) {
            if ((Long) bar.get("time") > since
                    && ((BigDecimal) bar.get("lowPrice")).compareTo(high) <= 0
                    && ((BigDecimal) bar.get("highPrice")).compareTo(low) >= 0) {
                return true;
            }
        }
        return false;
    }

    private long lastBarTime(String commodityId) {
        List<Map<String, Object>> bars = market().bars(commodityId);
        return bars.isEmpty() ? Long.MIN_VALUE : (Long) bars.get(bars.size() - 1).get("time");
    }

    private static void setRange(Map<String, Object> order) {
        BigDecimal price = (BigDecimal) order.get("hungPrice");
        BigDecimal range = (BigDecimal) order.get("hungRange");
        order.put("hungStartPrice", price.subtract(range));
        order.put("hungEndPrice", price.add(range));
    }

    private static BigDecimal margin(Map<String, Object> order) {
        return ((BigDecimal) order.get("prepay")).multiply(BigDecimal.valueOf((Integer) order.get("quantity")));
    }

    /** Keeps the closed position as a trade record (TradeRecordInfo's fields). */
    private void record(User user, Map<String, Object> position, BigDecimal close, BigDecimal profit) {
        int lots = (Integer) position.get("num");
        String tradeId = RecordStandIn.of(server).closeTrade(user, profit, lots);
        BigDecimal open = (BigDecimal) position.get("holdPositionPrice");
        int side = (Integer) position.get("openDirector");
        BigDecimal sign = BigDecimal.valueOf(side == 1 ? 1 : -1);
        Map<String, Object> sku = market().sku(position.get("skuId").toString());
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("tradeId", tradeId);
        trade.put("commodityId", position.get("commodityId"));
        trade.put("skuId", position.get("skuId"));
        trade.put("tradeType", position.get("tradeType"));
        // The closing direction, the opposite of the opening one.
        trade.put("closeDirector", side == 1 ? 2 : 1);
        trade.put("num", lots);
        trade.put("prepay", position.get("prePay"));
        trade.put("openPrice", open);
        trade.put("holdPrice", open);
        trade.put("closePrice", close);
        // None set: the exchange's default distances stood.
        trade.put("tpPrice", position.get("tpPrice") != null ? position.get("tpPrice")
                : open.add(((BigDecimal) sku.get("exchangeDefaultProfit")).multiply(sign)));
        trade.put("slPrice", position.get("slPrice") != null ? position.get("slPrice")
                : open.subtract(((BigDecimal) sku.get("exchangeDefaultLoss")).multiply(sign)));
        trade.put("hqDotnum", Math.max(0, close.scale()));
        trade.put("closeGainAndLoss", profit);
        trade.put("netGainAndLoss", profit);
        trade.put("commissionAmount", BigDecimal.ZERO);
        trade.put("lateFee", BigDecimal.ZERO);
        trade.put("couponId", position.get("couponId"));
        trade.put("closeType", 1);
        trade.put("openDate", position.get("openDate"));
        trade.put("closeDate", System.currentTimeMillis());
        closedTrades.computeIfAbsent(user.id(), id -> new ArrayList<>()).add(trade);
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
        // Closed when the day ends unless deferred (trade/cancel/overNight).
        position.put("overNight", true);
        position.put("openDate", System.currentTimeMillis());
        // No fees in the stand-in.
        position.put("commissionAmount", BigDecimal.ZERO);
        position.put("lateFee", BigDecimal.ZERO);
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

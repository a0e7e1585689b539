// Stand-in for the order sheet's part of the app's backend: resting orders (hung/create, kept by
// TradeStandIn), following another's trade (follow/trade), the buff flags of the next order
// (trade/buffSign), a commodity's coupons (coupon/list/commodityId, from CouponStandIn) and its
// resting-price range (hung/range).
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
 * A follow order opens a position like a market trade (its margin, the SKU's prePay a lot, from the
 * balance; tpPrice / slPrice are distances from the commodity's price) and, as a market trade paid
 * from the balance does (TradeStandIn), answers what it added:
 * growth and points of one a yuan paid (as PointsStandIn's speed 1 and the SKUs' tradeNum 1), added
 * to the user's in PointsStandIn, the user's growth before it and the next level's. The buff flags and the
 * resting-price ranges are what a test sets (none by default).
 */
public final class OrderStandIn {

    private static final Map<BackendServer, OrderStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    private volatile boolean doublingBuff;
    private volatile boolean indemnityBuff;
    /** commodity id -> its resting-price range. */
    private final Map<String, BigDecimal> hungRanges = new ConcurrentHashMap<>();
    /** The follow orders placed: {followTradeId, tradeId}. */
    private final List<Map<String, Object>> follows = new ArrayList<>();

    private OrderStandIn(BackendServer server) {
        this.server = server;
    }

    static void install(BackendServer server) {
        OrderStandIn order = new OrderStandIn(server);
        INSTANCES.put(server, order);
        server.route("hung/create", true, order::createRestingOrder);
        server.route("follow/trade", true, order::followTrade);
        server.route("trade/buffSign", true, call -> {
            Map<String, Object> flags = new LinkedHashMap<>();
            flags.put("doublingBuff", order.doublingBuff);
            flags.put("indemnityBuff", order.indemnityBuff);
            return flags;
        });
        server.route("coupon/list/commodityId", true, call -> {
            String commodityId = call.required("commodityId");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> coupon : CouponStandIn.of(server).rows(call, true)) {
                if (commodityId.equals(String.valueOf(coupon.get("commodityId")))) {
                    mine.add(coupon);
                }
            }
            return mine;
        });
        server.route("hung/range", true, call -> {
            BigDecimal range = order.hungRanges.get(call.required("commodityId"));
            if (range == null) {
                return null;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("hungRange", range);
            return info;
        });
    }

    public static OrderStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- for tests ----

    public void setBuffs(boolean doubling, boolean indemnity) {
        doublingBuff = doubling;
        indemnityBuff = indemnity;
    }

    public void setHungRange(String commodityId, BigDecimal range) {
        hungRanges.put(commodityId, range);
    }

    /** Copies of the follow orders placed, oldest first: {followTradeId, tradeId}. */
    public synchronized List<Map<String, Object>> follows() {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> follow : follows) {
            copies.add(new LinkedHashMap<>(follow));
        }
        return copies;
    }

    // ---- the routes ----

    private Object createRestingOrder(Call call) throws ApiException {
        TradeStandIn.of(server).addRestingOrder(call.user(), call.required("skuId"),
                Integer.parseInt(call.required("openDirector")), Integer.parseInt(call.required("quantity")),
                decimal(call, "hungPrice"), decimal(call, "hungRange"), decimal(call, "tpPrice"), decimal(call, "slPrice"));
        return null;
    }

    private synchronized Object followTrade(Call call) throws ApiException {
        MarketStandIn market = MarketStandIn.of(server);
        Map<String, Object> sku = market.sku(call.required("skuId"));
        if (sku == null) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "no such sku");
        }
        String followTradeId = call.required("followTradeId");
        int side = Integer.parseInt(call.required("openDirector"));
        int lots = Integer.parseInt(call.required("quantity"));
        if ((side != 1 && side != 2) || lots <= 0) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "bad side or quantity");
        }
        User user = call.user();
        BigDecimal margin = ((BigDecimal) sku.get("prePay")).multiply(BigDecimal.valueOf(lots));
        if (user.balance().compareTo(margin) < 0) {
            throw new ApiException(TradeStandIn.CODE_NOT_ENOUGH_BALANCE, TradeStandIn.NOT_ENOUGH_BALANCE_MESSAGE);
        }
        BigDecimal price = market.price(sku.get("commodityId").toString());
        BigDecimal sign = BigDecimal.valueOf(side == 1 ? 1 : -1);
        BigDecimal tp = decimal(call, "tpPrice");
        BigDecimal sl = decimal(call, "slPrice");
        user.debit(margin);
        String tradeId = TradeStandIn.of(server).givePosition(user, sku.get("skuId").toString(), side, lots, price,
                tp == null ? null : price.add(tp.multiply(sign)), sl == null ? null : price.subtract(sl.multiply(sign)));
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("followTradeId", followTradeId);
        follow.put("tradeId", tradeId);
        follows.add(follow);
        return success(user, tradeId, margin);
    }

    /** What an order paid from the balance answers: its id, the growth and points it added, the user's level bar. */
    Map<String, Object> success(User user, String tradeId, BigDecimal paid) {
        int added = paid.setScale(0, java.math.RoundingMode.HALF_UP).intValue();
        // Without this stand-in's lock: TradeStandIn calls it under its own, which a follow order takes under this one.
        int[] before = PointsStandIn.of(server).earn(user, added, added);
        Map<String, Object> success = new LinkedHashMap<>();
        success.put("tradeId", tradeId);
        success.put("useCoupon", false);
        success.put("preExper", before[0]);
        success.put("addExper", added);
        success.put("nextLevelExper", before[1]);
        success.put("addPoint", added);
        return success;
    }

    private static BigDecimal decimal(Call call, String field) {
        String value = call.field(field);
        return value == null || value.isEmpty() ? null : new BigDecimal(value);
    }
}

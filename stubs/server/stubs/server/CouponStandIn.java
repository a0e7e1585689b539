// Stand-in for the coupon part of the app's backend: the coupons each user was given, with their
// amount and validity, and which of them were used; answers the coupon centre's two lists and the
// list of coupons to show (coupon/list/show).
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer.Call;
import stubs.server.BackendServer.User;

/**
 * A coupon is usable until its end time unless used; before its start time it is WILL_ENABLE,
 * after it ENABLE. The usable list is by end time, soonest first; the used/expired list by end
 * time, latest first. Pages: pageNo from 1, pageSize rows (20 when absent), answered as
 * {@code {list, haveNext}}.
 */
public final class CouponStandIn {

    private static final Map<BackendServer, CouponStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);
    /** user id -> the coupons given to the user. */
    private final Map<Long, List<Coupon>> coupons = new ConcurrentHashMap<>();

    private static final class Coupon {
        final int id;
        final String commodityId;
        final String name;
        /** The coupon's kind (CouponInfo.getCouponType: NEW_REGISTER for a new user's), null for a plain one. */
        final String type;
        final BigDecimal prepay;
        final long startTime;
        final long endTime;
        volatile boolean used;

        Coupon(int id, String commodityId, String name, String type, BigDecimal prepay, long startTime, long endTime) {
            this.id = id;
            this.commodityId = commodityId;
            this.name = name;
            this.type = type;
            this.prepay = prepay;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        boolean usable(long now) {
            return !used && endTime > now;
        }

        Map<String, Object> toJson(long now) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("couponId", id);
            json.put("commodityId", commodityId);
            json.put("couponName", name);
            json.put("couponType", type);
            json.put("prepay", prepay);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            if (usable(now)) {
                json.put("couponStatus", startTime > now ? "WILL_ENABLE" : "ENABLE");
            }
            return json;
        }
    }

    private final BackendServer server;

    private CouponStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the coupon routes to the backend stand-in. */
    static void install(BackendServer server) {
        CouponStandIn coupons = new CouponStandIn(server);
        INSTANCES.put(server, coupons);
        server.route("coupon/list/show", true, call -> coupons.rows(call, true));
        server.route("coupon/user/newCouponList", true, call -> BackendServer.page(call, coupons.rows(call, true)));
        server.route("coupon/user/list/newExpired", true, call -> BackendServer.page(call, coupons.rows(call, false)));
    }

    public static CouponStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /**
     * Gives the user a coupon of the type (null: a plain one) paying prepay on the commodity, valid
     * from startTime to endTime (epoch ms); returns its id.
     */
    public int give(User user, String commodityId, String name, String type, BigDecimal prepay, long startTime, long endTime) {
        int id = nextId.getAndIncrement();
        coupons.computeIfAbsent(user.id(), u -> new CopyOnWriteArrayList<>())
                .add(new Coupon(id, commodityId, name, type, prepay, startTime, endTime));
        return id;
    }

    /** Marks the user's coupon used, as an order paid with it does; returns its type. */
    public String use(User user, int couponId) {
        String type = null;
        for (Coupon coupon : coupons.getOrDefault(user.id(), new ArrayList<>())) {
            if (coupon.id == couponId) {
                coupon.used = true;
                type = coupon.type;
            }
        }
        return type;
    }

    /** The caller's usable coupons, or the used and expired ones. */
    List<Map<String, Object>> rows(Call call, boolean usable) {
        long now = System.currentTimeMillis();
        List<Coupon> kept = new ArrayList<>();
        for (Coupon coupon : coupons.getOrDefault(call.user().id(), new ArrayList<>())) {
            if (coupon.usable(now) == usable) {
                kept.add(coupon);
            }
        }
        Comparator<Coupon> byEnd = Comparator.comparingLong(c -> c.endTime);
        kept.sort(usable ? byEnd : byEnd.reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Coupon coupon : kept) {
            rows.add(withSku(coupon.toJson(now)));
        }
        return rows;
    }

    /**
     * A coupon pays one lot of the commodity's SKU whose margin is its amount: it carries that SKU's
     * weight and stop-loss / stop-profit limits (weight 0 when no SKU has that margin: it fits none).
     */
    private Map<String, Object> withSku(Map<String, Object> json) {
        BigDecimal prepay = (BigDecimal) json.get("prepay");
        json.put("faceAmount", prepay);
        Map<String, Object> sku = MarketStandIn.of(server).skuOfPrePay(String.valueOf(json.get("commodityId")), prepay);
        json.put("weight", sku == null ? BigDecimal.ZERO : sku.get("weight"));
        if (sku != null) {
            json.put("lossLimit", sku.get("lossLimit"));
            json.put("profitLimit", sku.get("profitLimit"));
        }
        return json;
    }
}

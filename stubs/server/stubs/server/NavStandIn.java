// Stand-in for the parts of the app's backend behind the quotation navigation screens: the system
// notices (notice/list) the container's notice strip rotates, and per commodity the experts' views
// (app/news/expertViewList), the masters' orders to follow (follow/list) and the closed winning
// orders (gain/square/list) of a symbol's navigation pages; the follow list also serves the
// follow-order tab, sorted as it asks. A master's order is built by ChanceStandIn.masterOrder.
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * A notice is {@code {id, title, link}} (the app's MessageInfo); ids grow with each notice
 * published, and notice/list answers them newest first. The three lists are paged by pageNo (from
 * 1) and pageSize, newest first, answered as {@code {list, haveNext}}; a commodityId field keeps
 * only that commodity's entries. follow/list takes a sort, cattleSelectEnum: TIME (newest first, as
 * without one), OVERALL (the master's week gain rate, highest first) or WINS (the master's win
 * streak, longest first); ties stay newest first.
 */
public final class NavStandIn {

    private static final Map<BackendServer, NavStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);

    /** The published notices, oldest first. */
    private final List<Map<String, Object>> notices = Collections.synchronizedList(new ArrayList<>());

    /** Experts' views, masters' orders and winning orders, oldest first. */
    private final List<Map<String, Object>> analyses = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> followOrders = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> gainOrders = Collections.synchronizedList(new ArrayList<>());

    private NavStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the notice and navigation-page routes to the backend stand-in. */
    static void install(BackendServer server) {
        NavStandIn nav = new NavStandIn(server);
        INSTANCES.put(server, nav);
        server.route("notice/list", false, call -> newestFirst(nav.notices));
        server.route("app/news/expertViewList", false, call -> page(nav.analyses, call));
        server.route("follow/list", false, call -> page(sorted(nav.followOrders, call.field("cattleSelectEnum")), call));
        server.route("gain/square/list", false, call -> page(nav.gainOrders, call));
    }

    public static NavStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The server publishes a notice; returns its id. */
    public int addNotice(String title, String link) {
        Map<String, Object> notice = entry(null);
        notice.put("title", title);
        notice.put("link", link);
        notices.add(notice);
        return (Integer) notice.get("id");
    }

    /** An expert publishes a view on a commodity. */
    public void addAnalysis(String commodityId, String title) {
        Map<String, Object> analysis = entry(commodityId);
        analysis.put("title", title);
        analyses.add(analysis);
    }

    /** A master opens an order on a commodity that others may follow. */
    public void addFollowOrder(String commodityId, String nickname) {
        addFollowOrder(commodityId, nickname, BigDecimal.ZERO, 0);
    }

    /**
     * A master, with this week's gain rate (percent) and win streak, opens an order to follow: one lot
     * bought up at the commodity's price (none when the market does not quote it).
     */
    public void addFollowOrder(String commodityId, String nickname, BigDecimal weekGainRate, int winStreak) {
        Map<String, Object> order = entry(commodityId);
        MarketStandIn market = MarketStandIn.of(server);
        BigDecimal price = market.sku(commodityId + "-1") == null ? null : market.price(commodityId);
        order.putAll(ChanceStandIn.of(server).masterOrder(String.valueOf(nextId.getAndIncrement()), nickname,
                commodityId, 1, price, 1));
        order.put("weekGainRate", weekGainRate);
        order.put("winStreak", winStreak);
        followOrders.add(order);
    }

    /** A trader closes an order on a commodity with this profit. */
    public void addGainOrder(String commodityId, String nickname, BigDecimal profit) {
        Map<String, Object> order = entry(commodityId);
        order.put("nickname", nickname);
        order.put("closeGainAndLoss", profit);
        // The closed order itself: one lot of the commodity's first SKU, bought up, held an hour.
        order.put("skuId", commodityId + "-1");
        order.put("prepay", new BigDecimal("100"));
        order.put("num", 1);
        order.put("openDirector", 1);
        long now = System.currentTimeMillis();
        order.put("openDate", now - 3_600_000L);
        order.put("closeDate", now);
        gainOrders.add(order);
    }

    private Map<String, Object> entry(String commodityId) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", nextId.getAndIncrement());
        if (commodityId != null) {
            entry.put("commodityId", commodityId);
        }
        return entry;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> entries) {
        List<Map<String, Object>> list;
        synchronized (entries) {
            list = new ArrayList<>(entries);
        }
        Collections.reverse(list);
        return list;
    }

    /** The follow orders in the asked sort, kept in the oldest-first order page() expects. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> orders, String sort) throws ApiException {
        List<Map<String, Object>> list;
        synchronized (orders) {
            list = new ArrayList<>(orders);
        }
        if (sort == null || sort.isEmpty() || "TIME".equals(sort)) {
            return list;
        }
        Comparator<Map<String, Object>> order;
        if ("OVERALL".equals(sort)) {
            order = Comparator.comparing(o -> (BigDecimal) o.get("weekGainRate"));
        } else if ("WINS".equals(sort)) {
            order = Comparator.comparing(o -> (Integer) o.get("winStreak"));
        } else {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "cattleSelectEnum must be OVERALL, TIME or WINS");
        }
        // Stable: equal ones keep their age, and page() turns the whole list round (best first).
        list.sort(order);
        return list;
    }

    private static Map<String, Object> page(List<Map<String, Object>> entries, Call call) throws ApiException {
        String commodityId = call.field("commodityId");
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> entry : newestFirst(entries)) {
            if (commodityId == null || commodityId.equals(entry.get("commodityId"))) {
                kept.add(entry);
            }
        }
        return BackendServer.page(call, kept);
    }
}

// Stand-in for the rankings and the expert-post flag of the app's backend: each day's profit per user
// (gain/top/list), each user's gain rate this week and last week (cattle/list), the end of this week,
// and the count of new expert posts (app/news/newPubExpertView), kept in memory and set by tests;
// a master's own page (cattle/info): his card of the week and the trades he holds; and the masters'
// orders as the follow lists answer them (masterOrder, also for HomeStandIn and NavStandIn).
package stubs.server;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;
import stubs.server.BackendServer.User;

/**
 * Rankings are highest first (ties by user id). The day ranking's date field is "yyyy-M-d" (the
 * date picker sends months zero-padded, days not), today when absent; the caller's own rank is its
 * place in the rows answered, "" when it is not among them. Pages: pageNo from 1, pageSize rows.
 * This week ends at the next Monday 00:00 (local time) until a test sets another end.
 */
public final class ChanceStandIn {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final long DAY = 24 * 3_600_000L;

    private static final Map<BackendServer, ChanceStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    private final AtomicInteger nextTradeId = new AtomicInteger(1);
    /** The users ranked or asking, by id. */
    private final Map<Long, User> users = new ConcurrentHashMap<>();
    /** date -> user id -> that day's profit. */
    private final Map<LocalDate, Map<Long, BigDecimal>> dayProfits = new ConcurrentHashMap<>();
    /** user id -> week gain rate (percent), this week and last week. */
    private final Map<Long, BigDecimal> thisWeek = new ConcurrentHashMap<>();
    private final Map<Long, BigDecimal> lastWeek = new ConcurrentHashMap<>();
    private final Map<Long, Integer> levels = new ConcurrentHashMap<>();
    private volatile long weekEnd = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    private volatile int newExpertPosts;
    /** user id -> his card: weekWinRate (percent), winStreak, pointBack. */
    private final Map<Long, Map<String, Object>> cards = new ConcurrentHashMap<>();
    /** user id -> the trades he holds, oldest first. */
    private final Map<Long, List<Map<String, Object>>> holdTrades = new ConcurrentHashMap<>();

    private ChanceStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the ranking and expert-flag routes to the backend stand-in. */
    static void install(BackendServer server) {
        ChanceStandIn chance = new ChanceStandIn(server);
        INSTANCES.put(server, chance);
        server.route("gain/top/list", false, chance::dayTop);
        server.route("cattle/list", false, chance::masters);
        server.route("cattle/info", false, chance::master);
        server.route("app/news/newPubExpertView", false, call -> {
            int count = chance.newExpertPosts;
            Map<String, Object> flag = new LinkedHashMap<>();
            flag.put("newPubFlag", count > 0);
            flag.put("newNums", count);
            return flag;
        });
    }

    public static ChanceStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** Sets a user's profit on a day. */
    public void setDayProfit(LocalDate date, User user, BigDecimal profit) {
        users.put(user.id(), user);
        dayProfits.computeIfAbsent(date, d -> new ConcurrentHashMap<>()).put(user.id(), profit);
    }

    /** Sets a user's gain rate (percent) this week or last week. */
    public void setWeekGain(boolean ofLastWeek, User user, BigDecimal gainRate) {
        users.put(user.id(), user);
        (ofLastWeek ? lastWeek : thisWeek).put(user.id(), gainRate);
    }

    /** Forgets every day's profits and both weeks' gains. */
    public void clearRankings() {
        dayProfits.clear();
        thisWeek.clear();
        lastWeek.clear();
    }

    public void setLevel(User user, int level) {
        users.put(user.id(), user);
        levels.put(user.id(), level);
    }

    /** Sets when this week's ranking ends (epoch ms); last week ended seven days before. */
    public void setWeekEnd(long epochMillis) {
        weekEnd = epochMillis;
    }

    /** Sets a master's card of this week: win rate (percent), win streak and points returned. */
    public void setMasterCard(User user, BigDecimal weekWinRate, int winStreak, int pointBack) {
        users.put(user.id(), user);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("weekWinRate", weekWinRate);
        card.put("winStreak", winStreak);
        card.put("pointBack", pointBack);
        cards.put(user.id(), card);
    }

    /** A master opens a trade he then holds (openDirector 1 rise, 2 fall). */
    public void addHoldTrade(User user, String commodityId, int openDirector, BigDecimal openPrice, int num) {
        users.put(user.id(), user);
        Map<String, Object> trade = masterOrder(String.valueOf(user.id()), user.nickName(), commodityId, openDirector, openPrice, num);
        trade.putAll(trader(user.id()));
        trade.put("weekGainRate", thisWeek.getOrDefault(user.id(), BigDecimal.ZERO));
        trade.put("winStreak", cards.getOrDefault(user.id(), new LinkedHashMap<>()).getOrDefault("winStreak", 0));
        holdTrades.computeIfAbsent(user.id(), id -> new ArrayList<>()).add(trade);
    }

    /**
     * A master's order to follow (the app's FollowOrderInfo), opened now on the commodity's first SKU,
     * its stop-profit and stop-loss at that SKU's default distances from the open price (as a trade
     * without stops of its own keeps them), a follower getting the SKU's follow points back; the
     * master at level 1, with no gain, win streak or followers yet, unless the caller knows more. A
     * commodity the market does not quote has no SKU, so no stops.
     */
    Map<String, Object> masterOrder(String userId, String nickname, String commodityId, int openDirector,
                                    BigDecimal openPrice, int num) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("tradeId", String.valueOf(nextTradeId.getAndIncrement()));
        order.put("userId", userId);
        order.put("nickname", nickname);
        order.put("level", 1);
        order.put("weekGainRate", BigDecimal.ZERO);
        order.put("winStreak", 0);
        order.put("commodityId", commodityId);
        order.put("openDirector", openDirector);
        order.put("openPrice", openPrice);
        order.put("num", num);
        order.put("openDate", System.currentTimeMillis());
        order.put("followList", new ArrayList<>());
        order.put("followCount", 0);
        Map<String, Object> sku = MarketStandIn.of(server).sku(commodityId + "-1");
        if (sku != null) {
            BigDecimal sign = BigDecimal.valueOf(openDirector == 1 ? 1 : -1);
            order.put("skuId", sku.get("skuId"));
            order.put("tpPrice", openPrice.add(((BigDecimal) sku.get("exchangeDefaultProfit")).multiply(sign)));
            order.put("slPrice", openPrice.subtract(((BigDecimal) sku.get("exchangeDefaultLoss")).multiply(sign)));
            order.put("pointBack", ((BigDecimal) sku.get("followPointBack")).intValue());
        }
        return order;
    }

    /** Sets how many expert posts are new; none means no flag. */
    public void setNewExpertPosts(int count) {
        newExpertPosts = count;
    }

    private Object dayTop(Call call) throws ApiException {
        LocalDate date = LocalDate.now();
        String field = call.field("date");
        if (field != null && !field.isEmpty()) {
            try {
                date = LocalDate.parse(field, DATE);
            } catch (DateTimeParseException e) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "date must be yyyy-M-d");
            }
        }
        List<Map.Entry<Long, BigDecimal>> ranking = ranked(dayProfits.getOrDefault(date, new ConcurrentHashMap<>()));
        List<Map.Entry<Long, BigDecimal>> rows = page(call, ranking);
        User me = call.user();
        if (me != null) {
            users.put(me.id(), me);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        String rank = "";
        for (Map.Entry<Long, BigDecimal> row : rows) {
            Map<String, Object> info = trader(row.getKey());
            boolean myself = me != null && me.id() == row.getKey();
            if (myself) {
                rank = String.valueOf(ranking.indexOf(row) + 1);
            }
            info.put("listDate", date.toString());
            info.put("profitAmount", row.getValue());
            info.put("myself", myself);
            list.add(info);
        }
        Map<String, Object> top = me == null ? new LinkedHashMap<>() : trader(me.id());
        if (me != null) {
            top.put("rank", rank);
            top.put("profitAmount", dayProfits.getOrDefault(date, new ConcurrentHashMap<>()).getOrDefault(me.id(), BigDecimal.ZERO));
        }
        top.put("endTime", date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        top.put("profitList", list);
        return top;
    }

    private Object masters(Call call) throws ApiException {
        boolean ofLastWeek = "true".equals(call.field("lastWeek"));
        List<Map.Entry<Long, BigDecimal>> ranking = ranked(ofLastWeek ? lastWeek : thisWeek);
        List<Map.Entry<Long, BigDecimal>> rows = page(call, ranking);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal> row : rows) {
            Map<String, Object> info = trader(row.getKey());
            info.put("weekGainRate", row.getValue());
            info.put("endTime", ofLastWeek ? weekEnd - 7 * DAY : weekEnd);
            list.add(info);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        result.put("haveNext", number(call.field("pageNo"), 1) * number(call.field("pageSize"), 20) < ranking.size());
        return result;
    }

    private Object master(Call call) throws ApiException {
        long userId;
        try {
            userId = Long.parseLong(call.required("cattleId"));
        } catch (NumberFormatException e) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "cattleId must be a user id");
        }
        if (!users.containsKey(userId)) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such master");
        }
        Map<String, Object> info = trader(userId);
        info.put("weekGainRate", thisWeek.getOrDefault(userId, BigDecimal.ZERO));
        info.put("endTime", weekEnd);
        info.put("weekWinRate", BigDecimal.ZERO);
        info.put("winStreak", 0);
        info.put("pointBack", 0);
        info.putAll(cards.getOrDefault(userId, new LinkedHashMap<>()));
        info.put("holdTradeList", new ArrayList<>(holdTrades.getOrDefault(userId, new ArrayList<>())));
        return info;
    }

    private Map<String, Object> trader(long userId) {
        User user = users.get(userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", String.valueOf(userId));
        info.put("nickname", user == null ? null : user.nickName());
        info.put("profilePhoto", user == null ? null : user.profilePhoto());
        info.put("level", levels.getOrDefault(userId, 1));
        return info;
    }

    private static List<Map.Entry<Long, BigDecimal>> ranked(Map<Long, BigDecimal> values) {
        List<Map.Entry<Long, BigDecimal>> ranking = new ArrayList<>(values.entrySet());
        ranking.sort(Comparator.comparing((Map.Entry<Long, BigDecimal> e) -> e.getValue()).reversed()
                .thenComparing(Map.Entry::getKey));
        return ranking;
    }

    private static <T> List<T> page(Call call, List<T> all) {
        int size = Math.max(1, number(call.field("pageSize"), 20));
        int from = Math.min(all.size(), (Math.max(1, number(call.field("pageNo"), 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

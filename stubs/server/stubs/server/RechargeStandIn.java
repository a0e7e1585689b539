// Stand-in for the recharge part of the app's backend (capital/payChannel, capital/recharge and its sync,
// app/general/adver): pay channels, orders kept by flow id with a pay page of the stand-in, and banners.
// No payment service is reached, so every order stays unpaid.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * Field names are those of the app's PayChannelInfo, RechargeResultInfo and BannerInfo. Seeded: the
 * channels {@link #ALIPAY} (10-5000) and {@link #BANK} (100-50000), and one banner of
 * {@link #BANNER_RECHARGE}.
 */
public final class RechargeStandIn {

    public static final String ALIPAY = "ALIPAY";
    public static final String BANK = "BANK";
    public static final String BANNER_RECHARGE = "RECHARGE_BANNER";
    /** The sync of an order not paid (yet). */
    public static final int CODE_UNPAID = 1201;
    public static final String UNPAID_MESSAGE = "订单未支付";
    private static final String PAGES = "/recharge/";

    private static final Map<BackendServer, RechargeStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    private final List<Map<String, Object>> channels = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    /** flow id -> order (flowId, userId, amount, payWayType, paid), in creation order. */
    private final Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
    private final byte[] bannerImage = BackendServer.png(160, 50, new Color(0xFF, 0x7A, 0x1A));

    private RechargeStandIn(BackendServer server) {
        this.server = server;
        addChannel("支付宝", ALIPAY, "10", "5000", "100", "100,200,500,1000,2000,5000");
        addChannel("银行卡", BANK, "100", "50000", "1000", "100,500,1000,5000,10000,50000");
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("title", "首充福利");
        banner.put("mainPhoto", page("banner.png"));
        banner.put("linkUrl", page("rule"));
        banners.computeIfAbsent(BANNER_RECHARGE, type -> new ArrayList<>()).add(banner);
    }

    /** Adds the recharge routes and the pages to the backend stand-in. */
    static void install(BackendServer server) {
        RechargeStandIn recharge = new RechargeStandIn(server);
        INSTANCES.put(server, recharge);
        server.context(PAGES, recharge::servePage);
        server.route("capital/payChannel", true, call -> recharge.channels());
        server.route("capital/recharge", true, recharge::recharge);
        server.route("capital/recharge/sync", true, recharge::sync);
        server.route("app/general/adver", false, call -> recharge.banners(call.field("adverType")));
    }

    /** The recharge part of a started backend stand-in. */
    public static RechargeStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- for tests ----

    /** Adds a banner of the given type (e.g. "BANNER" for the home tab), with the stand-in's banner image. */
    public synchronized void addBanner(String adverType, String title, String linkUrl) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("title", title);
        banner.put("mainPhoto", page("banner.png"));
        banner.put("linkUrl", linkUrl);
        banners.computeIfAbsent(adverType, type -> new ArrayList<>()).add(banner);
    }

    /** Copies of the orders, oldest first. */
    public synchronized List<Map<String, Object>> orders() {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            copies.add(new LinkedHashMap<>(order));
        }
        return copies;
    }

    // ---- handlers ----

    private synchronized List<Map<String, Object>> channels() {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> channel : channels) {
            copies.add(new LinkedHashMap<>(channel));
        }
        return copies;
    }

    private synchronized List<Map<String, Object>> banners(String adverType) {
        return new ArrayList<>(banners.getOrDefault(adverType, Collections.emptyList()));
    }

    /** An order within the channel's limits, with the pay page it is to be paid on. */
    private synchronized Object recharge(Call call) throws ApiException {
        Map<String, Object> channel = null;
        for (Map<String, Object> c : channels) {
            if (c.get("payWayType").equals(call.field("payWayType"))) {
                channel = c;
            }
        }
        if (channel == null) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "no such pay channel: " + call.field("payWayType"));
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.field("amount"));
        } catch (RuntimeException e) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "amount is not a number: " + call.field("amount"));
        }
        if (amount.compareTo((BigDecimal) channel.get("lowerLimit")) < 0
                || amount.compareTo((BigDecimal) channel.get("upperLimit")) > 0) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "amount outside the channel's limits");
        }
        long flowId = 1000 + orders.size() + 1;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("flowId", flowId);
        order.put("userId", call.user().id());
        order.put("amount", amount);
        order.put("payWayType", channel.get("payWayType"));
        order.put("paid", false);
        orders.put(flowId, order);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("flowId", flowId);
        reply.put("payResultType", "REDIRECT_URL");
        reply.put("result", page("pay/" + flowId));
        return reply;
    }

    /** A paid order of the caller answers ok; an unpaid one CODE_UNPAID. */
    private synchronized Object sync(Call call) throws ApiException {
        Map<String, Object> order;
        try {
            order = order(Long.parseLong(call.field("flowId")));
        } catch (NumberFormatException e) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "flowId is not a number");
        }
        if (!order.get("userId").equals(call.user().id())) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such order: " + call.field("flowId"));
        }
        if (!(Boolean) order.get("paid")) {
            throw new ApiException(CODE_UNPAID, UNPAID_MESSAGE);
        }
        return null;
    }

    // ---- pages: the banner's image and link, and each order's pay page ----

    private void servePage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PAGES.length());
        byte[] body;
        String type = "text/html; charset=utf-8";
        if (name.equals("banner.png")) {
            body = bannerImage;
            type = "image/png";
        } else if (name.equals("rule")) {
            body = html("充值规则", "首次充值可获赠福利，详见活动说明。");
        } else {
            body = payPage(name);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized byte[] payPage(String name) {
        Map<String, Object> order = name.matches("pay/\\d+") ? orders.get(Long.parseLong(name.substring(4))) : null;
        if (order == null) {
            return null;
        }
        return html("订单支付", "订单号 " + order.get("flowId") + "，支付方式 " + order.get("payWayType")
                + "，金额 " + order.get("amount") + " 元，" + ((Boolean) order.get("paid") ? "已支付" : "待支付"));
    }

    // ---- state ----

    private void addChannel(String name, String payWayType, String lowerLimit, String upperLimit,
            String defaultAmount, String amountList) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("name", name);
        channel.put("payWayType", payWayType);
        channel.put("payee", server.config().get("supplier"));
        channel.put("lowerLimit", new BigDecimal(lowerLimit));
        channel.put("upperLimit", new BigDecimal(upperLimit));
        channel.put("defaultAmount", new BigDecimal(defaultAmount));
        channel.put("updateAmount", true);
        channel.put("amountList", amountList);
        channels.add(channel);
    }

    private Map<String, Object> order(long flowId) throws ApiException {
        Map<String, Object> order = orders.get(flowId);
        if (order == null) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such order: " + flowId);
        }
        return order;
    }

    private String page(String name) {
        return "http://127.0.0.1:" + server.port() + PAGES + name;
    }

    private static byte[] html(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}

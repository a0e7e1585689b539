// Stand-in for the app's own web pages (ApiConfig.AppLinks, under "/api/h5/"): small HTML pages, each
// with its title, which BrowserActivity shows; an unknown page answers 404.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WebStandIn {

    private static final String PAGES = "/api/h5/";

    /** Page path under /api/h5/ -> its title. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        TITLES.put("privacy", "隐私政策");
        TITLES.put("agreement", "用户协议");
        TITLES.put("address", "收货地址");
        TITLES.put("integral/conversion", "积分兑换");
        TITLES.put("market/time", "交易时间");
        TITLES.put("coupon", "优惠券");
        TITLES.put("quotation", "商品信息");
        TITLES.put("help", "帮助中心");
        TITLES.put("help/trade", "交易帮助");
        TITLES.put("task/center", "任务中心");
        TITLES.put("invite", "邀请好友");
    }

    private WebStandIn() {
    }

    static void install(BackendServer server) {
        server.context(PAGES, WebStandIn::serve);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String title = TITLES.get(exchange.getRequestURI().getPath().substring(PAGES.length()));
        if (title == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }
}

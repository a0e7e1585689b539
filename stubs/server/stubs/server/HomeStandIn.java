// Stand-in for the home tab's part of the app's backend: the menu row (app/general/menu), the profit
// notices (/gain/list), the follow rates (commodity/followRate/list), the financial data releases
// (app/news/finDataList, app/news/finDataDetail), the gaining follow orders (/follow/list/gain), the
// mall (/appShop/list), the recharge float images (/app/general/floatImg) and the trade-task notice
// (/app/general/tradeTask/tips), kept in memory and set by tests; plus the home banners (the
// "BANNER" and "ACT_BANNER" types of app/general/adver, kept by RechargeStandIn).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * Field names are those of the app's beans (HomeMenuInfo, ProfitNoticeInfo, FollowRateInfo, DataInfo,
 * DataDetailInfo, FollowOrderInfo, HomeMallInfo, FloatImgInfo, HomeTipsInfo). The server turns the
 * home content and its prices on (front-config flags "homeContent" and "quoteEnabled"). Seeded: the
 * four menu entries of the home tab, each opening its page of WebStandIn in the app's browser;
 * everything else is empty until a test adds it.
 */
public final class HomeStandIn {

    public static final String BANNER_HOME = "BANNER";
    public static final String BANNER_ACT = "ACT_BANNER";
    private static final String FILES = "/home/";

    private static final Map<BackendServer, HomeStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final List<Map<String, Object>> menus = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> profitNotices = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> followRates = Collections.synchronizedList(new ArrayList<>());
    /** The data releases, newest first. */
    private final List<Map<String, Object>> dataReleases = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> gainFollowOrders = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> mallItems = Collections.synchronizedList(new ArrayList<>());
    private volatile Map<String, Object> floatImages;
    private volatile String tipsType;
    private final byte[] icon = BackendServer.png(48, 48, new Color(0x1B, 0x48, 0xDD));

    private HomeStandIn(BackendServer server) {
        this.server = server;
        addMenu("小白必读", page("help/trade"));
        addMenu("赚积分", page("task/center"));
        addMenu("邀请好友", page("invite"));
        addMenu("帮助中心", page("help"));
    }

    /** Adds the home routes to the backend stand-in and turns the home content on. */
    static void install(BackendServer server) {
        HomeStandIn home = new HomeStandIn(server);
        INSTANCES.put(server, home);
        server.config().put("homeContent", "true");
        server.config().put("quoteEnabled", "true");
        server.context(FILES, home::serveFile);
        server.route("app/general/menu", false, call -> copies(home.menus));
        server.route("gain/list", false, call -> copies(home.profitNotices));
        server.route("commodity/followRate/list", false, call -> copies(home.followRates));
        server.route("app/news/finDataList", false, call -> home.dataList());
        server.route("app/news/finDataDetail", false, home::dataDetail);
        server.route("follow/list/gain", false, call -> copies(home.gainFollowOrders));
        server.route("appShop/list", false, call -> copies(home.mallItems));
        server.route("app/general/floatImg", false, call -> home.floatImages);
        server.route("app/general/tradeTask/tips", true, call -> {
            Map<String, Object> tips = new LinkedHashMap<>();
            tips.put("tipsType", home.tipsType);
            return tips;
        });
    }

    /** The home part of a started backend stand-in. */
    public static HomeStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- for tests ----

    /** The URL of a small icon the stand-in serves. */
    public String iconUrl() {
        return "http://127.0.0.1:" + server.port() + FILES + "icon.png";
    }

    /** Adds an entry to the menu row. */
    public void addMenu(String name, String url) {
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("icon", iconUrl());
        menu.put("name", name);
        menu.put("url", url);
        menus.add(menu);
    }

    /** Empties the menu row. */
    public void clearMenus() {
        menus.clear();
    }

    /** A user gained this much on a commodity: a profit notice. */
    public void addProfitNotice(String nickname, String commodityId, String commodityName, BigDecimal gainMoney) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("nickname", nickname);
        notice.put("commodityId", commodityId);
        notice.put("commodityName", commodityName);
        notice.put("gainMoney", gainMoney);
        profitNotices.add(notice);
    }

    /** The share (percent) of users buying a commodity up and down. */
    public void setFollowRate(String commodityId, int upPercent) {
        synchronized (followRates) {
            followRates.removeIf(rate -> String.valueOf(rate.get("commodityId")).equals(commodityId));
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("commodityId", Integer.valueOf(commodityId));
            rate.put("upPercent", upPercent);
            rate.put("downPercent", 100 - upPercent);
            followRates.add(rate);
        }
    }

    /**
     * A financial data release: when it is new (just published), the home tab shows it; values are as
     * shown (null: not published yet); returns its id.
     */
    public int addDataRelease(String categoryName, boolean isNew, String previous, String predicted,
                              String actual, String explanation, long publicationTime) {
        Map<String, Object> release = new LinkedHashMap<>();
        int id = nextId.getAndIncrement();
        release.put("id", id);
        release.put("isNew", isNew ? 1 : 0);
        release.put("category", "C" + id);
        release.put("categoryName", categoryName);
        release.put("previousValue", value(previous));
        release.put("predictiveValue", value(predicted));
        release.put("actualValue", value(actual));
        List<Map<String, Object>> lines = new ArrayList<>();
        if (explanation != null) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("lineDetail", explanation);
            lines.add(line);
        }
        release.put("characterContent", lines);
        release.put("publicationTime", publicationTime);
        dataReleases.add(0, release);
        return id;
    }

    /** A master's order that gains, shown in the home tab's follow-order section. */
    public void addGainFollowOrder(String commodityId, String nickname, int openDirector, BigDecimal openPrice, int num) {
        gainFollowOrders.add(ChanceStandIn.of(server).masterOrder(String.valueOf(nextId.getAndIncrement()), nickname,
                commodityId, openDirector, openPrice, num));
    }

    /** A goods item of the retail mall. */
    public void addMallItem(String skuId, String shopName, BigDecimal shopPrice, String weightUnit) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("skuId", skuId);
        item.put("iconUrl", iconUrl());
        item.put("shopName", shopName);
        item.put("shopPrice", shopPrice);
        item.put("weightUnit", weightUnit);
        mallItems.add(item);
    }

    /** The recharge float images: for signed-in users who have not paid yet, and for visitors (null: none). */
    public void setFloatImages(String homeLoginPage, String homePage) {
        Map<String, Object> images = new LinkedHashMap<>();
        images.put("homeLoginPage", homeLoginPage);
        images.put("homePage", homePage);
        floatImages = images;
    }

    /** The trade-task notice type ("ORDER_TYPE": look at the closed orders; null: none). */
    public void setTipsType(String tipsType) {
        this.tipsType = tipsType;
    }

    /** The home banners (type {@link #BANNER_HOME}) or the activity banners ({@link #BANNER_ACT}). */
    public void addBanner(String adverType, String title, String linkUrl) {
        RechargeStandIn.of(server).addBanner(adverType, title, linkUrl);
    }

    // ---- handlers ----

    private List<Map<String, Object>> dataList() {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (dataReleases) {
            for (Map<String, Object> release : dataReleases) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", release.get("id"));
                entry.put("isNew", release.get("isNew"));
                list.add(entry);
            }
        }
        return list;
    }

    private Map<String, Object> dataDetail(Call call) throws ApiException {
        String id = call.required("id");
        synchronized (dataReleases) {
            for (Map<String, Object> release : dataReleases) {
                if (String.valueOf(release.get("id")).equals(id)) {
                    Map<String, Object> detail = new LinkedHashMap<>(release);
                    detail.remove("id");
                    detail.remove("isNew");
                    return detail;
                }
            }
        }
        throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such data release: " + id);
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        if (!name.equals("icon.png")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, icon.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(icon);
        }
    }

    /** The app's browser route to a page of WebStandIn. */
    private String page(String path) {
        return "/app/browser?url=" + URLEncoder.encode(server.baseUrl() + "h5/" + path, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> value(String display) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("valueDisplay", display);
        return value;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> entries) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (entries) {
            for (Map<String, Object> entry : entries) {
                list.add(new LinkedHashMap<>(entry));
            }
        }
        return list;
    }
}

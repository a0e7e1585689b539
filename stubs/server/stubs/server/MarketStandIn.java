// Stand-in for the market part of the app's backend: the commodities with their SKUs and quotes
// (commodity/info, sku/info, commodity/quotation[/list], market/kLine[/type], market/tLine), the market
// channels and their contracts (/ht/market/channel, /ht/market/quotation[/list], /ht/market/kLine,
// /ht/market/tLine). Prices move from tick to tick; the K-line and time-line history is built from the
// one-minute bars the market has seen. Kept in memory and set by tests.
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * A contract is a commodity (code = commodityId, quoted by commodity/quotation/list) or a channel
 * contract (quoted by /ht/market/quotation/list of its channel). One tick is one market minute: each
 * open contract's price moves by a few price units (a walk seeded by its code, so runs repeat) and
 * the minute's bar (open = the last close) is recorded; a closed contract does not move. A call of a
 * quotation list is one tick, unless the market is held ({@link #hold}). At start the market has
 * seen {@link #SEED_MINUTES} minutes, ending now. K-lines: type (htkLineType) "1" (or none), "5",
 * "15", "30", "60" minutes or "day", bars grouped by their start time; the time line is the last
 * day's minutes. Field names are those of the app's beans (CommodityPriceInfo, ContractInfo,
 * SkuInfo, MarketChannel, HtContractPriceInfo, KLineInfo, TLineInfo, KLineTypeInfo).
 * Seeded: commodities "100200018" Silver (5800.00, previous close 5750.00) and "100200019" Copper
 * (68000.00 / 68500.00), each with SKUs "&lt;id&gt;-1" (weight 1), "&lt;id&gt;-10" (weight 10) and
 * "&lt;id&gt;-100" (weight 100); channels "SHFE" (contracts "ag2406", "au2406") and "DCE" ("i2409").
 */
public final class MarketStandIn {

    public static final int SEED_MINUTES = 60;

    private static final long MINUTE = 60_000L;

    private static final Map<BackendServer, MarketStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** One contract and what the market has seen of it. */
    private static final class Contract {
        final String code;
        final String name;
        /** null for a commodity. */
        final String channel;
        final BigDecimal priceUnit;
        final Random walk;
        BigDecimal preClose;
        BigDecimal last;
        BigDecimal open;
        BigDecimal high;
        BigDecimal low;
        boolean marketOpen = true;
        /** One-minute bars, oldest first: {time, openPrice, highPrice, lowPrice, closePrice}. */
        final List<Map<String, Object>> bars = new ArrayList<>();

        Contract(String code, String name, String channel, BigDecimal price, BigDecimal preClose) {
            this.code = code;
            this.name = name;
            this.channel = channel;
            this.priceUnit = price.compareTo(new BigDecimal("1000")) >= 0 ? BigDecimal.ONE : new BigDecimal("0.01");
            this.walk = new Random(code.hashCode());
            this.preClose = preClose;
            this.last = price;
            this.open = price;
            this.high = price;
            this.low = price;
        }
    }

    private final Map<String, Contract> contracts = new LinkedHashMap<>();
    private final Map<String, String> channels = new LinkedHashMap<>();
    private final List<Map<String, Object>> skus = new ArrayList<>();
    /** Start of the minute the next tick records. */
    private long clock;
    private boolean held;

    private MarketStandIn() {
        clock = System.currentTimeMillis() / MINUTE * MINUTE - (SEED_MINUTES - 1) * MINUTE;
    }

    /** Adds the market routes to the backend stand-in and seeds the market. */
    static void install(BackendServer server) {
        MarketStandIn market = new MarketStandIn();
        INSTANCES.put(server, market);
        market.setPrice("100200018", "Silver", new BigDecimal("5800.00"), new BigDecimal("5750.00"));
        market.setPrice("100200019", "Copper", new BigDecimal("68000.00"), new BigDecimal("68500.00"));
        market.addChannel("SHFE", "上期所");
        market.addChannelContract("SHFE", "ag2406", "沪银2406", new BigDecimal("7650.00"), new BigDecimal("7600.00"));
        market.addChannelContract("SHFE", "au2406", "沪金2406", new BigDecimal("552.30"), new BigDecimal("555.10"));
        market.addChannel("DCE", "大商所");
        market.addChannelContract("DCE", "i2409", "铁矿石2409", new BigDecimal("812.50"), new BigDecimal("806.00"));
        for (int i = 0; i < SEED_MINUTES; i++) {
            market.tick();
        }

        server.route("commodity/info", false, call -> market.contractInfos());
        server.route("sku/info", false, call -> market.skuList());
        server.route("sku/skuInfo", false, call -> market.skuList());
        server.route("commodity/quotation/list", false, call -> market.quotes(null, true));
        server.route("commodity/quotation", false, call -> market.quote(market.commodity(call.required("commodityId"))));
        server.route("market/kLine/type", false, call -> market.kLineTypes());
        server.route("market/kLine", false, call -> market.kLines(market.commodity(call.required("commodityId")), call.field("type")));
        server.route("market/tLine", false, call -> market.tLines(market.commodity(call.required("commodityId"))));
        server.route("/ht/market/channel", false, call -> market.channelList());
        server.route("/ht/market/quotation/list", false, call -> market.quotes(market.channel(call.required("channel")), true));
        server.route("/ht/market/quotation", false, call -> market.quote(market.channelContract(call.required("channel"), call.required("code"))));
        server.route("/ht/market/kLine", false, call -> market.kLines(market.channelContract(null, call.required("code")), call.field("htkLineType")));
        server.route("/ht/market/tLine", false, call -> market.tLines(market.channelContract(null, call.required("code"))));
    }

    public static MarketStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- for tests ----

    /**
     * The commodity's price moves to lastPrice now (a bar of this minute is recorded for it); an
     * unknown commodity is added, with three SKUs "&lt;id&gt;-1" (weight 1), "&lt;id&gt;-10" (weight 10) and
     * "&lt;id&gt;-100" (weight 100).
     * The previous close is set as given.
     */
    public synchronized void setPrice(String commodityId, String name, BigDecimal lastPrice, BigDecimal preClosePrice) {
        Contract contract = contracts.get(commodityId);
        if (contract == null) {
            contract = new Contract(commodityId, name, null, lastPrice, preClosePrice);
            contracts.put(commodityId, contract);
            addSku(commodityId, name, "1", lastPrice);
            addSku(commodityId, name, "10", lastPrice);
            addSku(commodityId, name, "100", lastPrice);
        }
        contract.preClose = preClosePrice;
        moveTo(contract, lastPrice);
    }

    /** Any contract's (commodity or channel contract) price moves to price now. */
    public synchronized void setPrice(String code, BigDecimal price) {
        moveTo(require(code), price);
    }

    public synchronized void addChannel(String channelCode, String channelName) {
        channels.put(channelCode, channelName);
    }

    public synchronized void addChannelContract(String channelCode, String code, String name, BigDecimal price,
                                                BigDecimal preClose) {
        contracts.put(code, new Contract(code, name, channelCode, price, preClose));
    }

    /** Opens or closes the contract's market (quotes say inTradeTime; a closed contract does not move). */
    public synchronized void setMarketOpen(String code, boolean open) {
        require(code).marketOpen = open;
    }

    /** true: prices stay as they are (quotation list calls no longer tick); false: they move again. */
    public synchronized void hold(boolean held) {
        this.held = held;
    }

    /** One market minute passes: every open contract moves and its bar is recorded. */
    public synchronized void tick() {
        for (Contract contract : contracts.values()) {
            if (contract.marketOpen) {
                int units = contract.walk.nextInt(7) - 3;
                BigDecimal next = contract.last.add(contract.priceUnit.multiply(BigDecimal.valueOf(units)));
                if (next.signum() <= 0) {
                    next = contract.priceUnit;
                }
                recordBar(contract, contract.last, next);
            }
        }
        clock += MINUTE;
    }

    /** The contract's latest price. */
    public synchronized BigDecimal price(String code) {
        return require(code).last;
    }

    /** A copy of the SKU as sku/info answers it ({skuId, commodityId, weight, prePay, ...}), null when there is none. */
    public synchronized Map<String, Object> sku(String skuId) {
        for (Map<String, Object> sku : skus) {
            if (sku.get("skuId").equals(skuId)) {
                return new LinkedHashMap<>(sku);
            }
        }
        return null;
    }

    /** A copy of the commodity's SKU whose lot's margin (prePay) is the amount, null when there is none. */
    public synchronized Map<String, Object> skuOfPrePay(String commodityId, BigDecimal prePay) {
        for (Map<String, Object> sku : skus) {
            if (sku.get("commodityId").equals(commodityId) && ((BigDecimal) sku.get("prePay")).compareTo(prePay) == 0) {
                return new LinkedHashMap<>(sku);
            }
        }
        return null;
    }

    /** The contract's one-minute bars, oldest first, as answered ({time, openPrice, highPrice, lowPrice, closePrice}). */
    public synchronized List<Map<String, Object>> bars(String code) {
        return new ArrayList<>(require(code).bars);
    }

    // ---- the market ----

    private Contract require(String code) {
        Contract contract = contracts.get(code);
        if (contract == null) {
            throw new IllegalArgumentException("no contract " + code);
        }
        return contract;
    }

    private void moveTo(Contract contract, BigDecimal price) {
        recordBar(contract, contract.last, price);
        clock += MINUTE;
    }

    private void recordBar(Contract contract, BigDecimal open, BigDecimal close) {
        Map<String, Object> bar = new LinkedHashMap<>();
        bar.put("time", clock);
        bar.put("openPrice", open);
        bar.put("highPrice", open.max(close));
        bar.put("lowPrice", open.min(close));
        bar.put("closePrice", close);
        contract.bars.add(bar);
        contract.last = close;
        contract.high = contract.high.max(close);
        contract.low = contract.low.min(close);
    }

    private synchronized List<Map<String, Object>> contractInfos() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Contract contract : contracts.values()) {
            if (contract.channel != null) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("commodityId", contract.code);
            info.put("name", contract.name);
            info.put("shopName", contract.name);
            info.put("quoteDecimalPlace", 2);
            info.put("agreeUnit", BigDecimal.ONE);
            info.put("minQuantity", BigDecimal.ONE);
            info.put("maxQuantity", BigDecimal.TEN);
            info.put("minPriceUnit", contract.priceUnit);
            info.put("display", true);
            info.put("tLineCount", 24 * 60);
            list.add(info);
        }
        return list;
    }

    private void addSku(String commodityId, String name, String weight, BigDecimal price) {
        Map<String, Object> sku = new LinkedHashMap<>();
        BigDecimal w = new BigDecimal(weight);
        sku.put("skuId", commodityId + "-" + weight);
        sku.put("commodityId", commodityId);
        sku.put("name", weight + "kg");
        sku.put("shopName", name + " " + weight + "kg");
        sku.put("weight", w);
        sku.put("shopWeight", w);
        // A lot's margin: a tenth of what it is worth.
        sku.put("prePay", price.multiply(w).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP));
        sku.put("lossLimit", price.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP));
        sku.put("profitLimit", price.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP));
        sku.put("exchangeDefaultLoss", price.divide(new BigDecimal("20"), 2, RoundingMode.HALF_UP));
        sku.put("exchangeDefaultProfit", price.divide(new BigDecimal("20"), 2, RoundingMode.HALF_UP));
        // The order sheet's figures: paid at full prepay, a commission of a hundredth of it a lot,
        // a point per yuan paid, a point price of a hundredth of a yuan, one point back a follow.
        BigDecimal prePay = (BigDecimal) sku.get("prePay");
        sku.put("discount", BigDecimal.ONE);
        sku.put("commission", prePay.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP));
        sku.put("tradeNum", BigDecimal.ONE);
        sku.put("pointCouponRate", new BigDecimal("0.01"));
        sku.put("followPointBack", BigDecimal.ONE);
        sku.put("followActNum", BigDecimal.ONE);
        skus.add(sku);
    }

    private synchronized List<Map<String, Object>> skuList() {
        return new ArrayList<>(skus);
    }

    private synchronized Contract commodity(String commodityId) throws ApiException {
        Contract contract = contracts.get(commodityId);
        if (contract == null || contract.channel != null) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such commodity");
        }
        return contract;
    }

    private synchronized String channel(String channelCode) throws ApiException {
        if (!channels.containsKey(channelCode)) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such channel");
        }
        return channelCode;
    }

    /** A channel contract by code, of the given channel unless that is null. */
    private synchronized Contract channelContract(String channelCode, String code) throws ApiException {
        Contract contract = contracts.get(code);
        if (contract == null || contract.channel == null || (channelCode != null && !channelCode.equals(contract.channel))) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such contract");
        }
        return contract;
    }

    private synchronized List<Map<String, String>> channelList() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> channel : channels.entrySet()) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("channelCode", channel.getKey());
            item.put("channelName", channel.getValue());
            list.add(item);
        }
        return list;
    }

    /** The quotes of the commodities (channel null) or of one channel's contracts, after a tick. */
    private synchronized List<Map<String, Object>> quotes(String channel, boolean tick) {
        if (tick && !held) {
            tick();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Contract contract : contracts.values()) {
            if (channel == null ? contract.channel == null : channel.equals(contract.channel)) {
                list.add(quote(contract));
            }
        }
        return list;
    }

    private synchronized Map<String, Object> quote(Contract contract) {
        Map<String, Object> quote = new LinkedHashMap<>();
        if (contract.channel == null) {
            quote.put("commodityId", contract.code);
            quote.put("name", contract.name);
            quote.put("desc", contract.name);
            quote.put("quoteDecimalPlace", 2);
            quote.put("inTradeTime", contract.marketOpen);
            if (!contract.marketOpen) {
                // A closed market opens again at nine the next morning.
                quote.put("nextTradeTime", LocalDate.now().plusDays(1) + " 09:00");
            }
            quote.put("isHot", false);
        } else {
            quote.put("code", contract.code);
            quote.put("name", contract.name);
            quote.put("channel", contract.channel);
            quote.put("decimalPlace", 2);
        }
        quote.put("lastPrice", contract.last);
        quote.put("preClosePrice", contract.preClose);
        quote.put("openPrice", contract.open);
        quote.put("highPrice", contract.high);
        quote.put("lowPrice", contract.low);
        quote.put("now", System.currentTimeMillis());
        return quote;
    }

    private List<Map<String, String>> kLineTypes() {
        String[][] types = {{"1", "1分"}, {"5", "5分"}, {"15", "15分"}, {"30", "30分"}, {"60", "1小时"}, {"day", "日K"}};
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] type : types) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("type", type[0]);
            item.put("name", type[1]);
            list.add(item);
        }
        return list;
    }

    /** The contract's bars of the given size, oldest first, each grouping the minutes it spans. */
    private synchronized List<Map<String, Object>> kLines(Contract contract, String type) throws ApiException {
        if (type == null || type.isEmpty() || "1".equals(type)) {
            return new ArrayList<>(contract.bars);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> current = null;
        Object currentKey = null;
        for (Map<String, Object> bar : contract.bars) {
            long time = (Long) bar.get("time");
            Object key;
            long start;
            if ("day".equals(type)) {
                LocalDate day = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
                key = day;
                start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } else {
                long size;
                try {
                    size = Long.parseLong(type) * MINUTE;
                } catch (NumberFormatException e) {
                    throw new ApiException(BackendServer.CODE_BAD_REQUEST, "unknown K-line type");
                }
                start = time / size * size;
                key = start;
            }
            if (current == null || !key.equals(currentKey)) {
                current = new LinkedHashMap<>(bar);
                current.put("time", start);
                list.add(current);
                currentKey = key;
            } else {
                current.put("highPrice", ((BigDecimal) current.get("highPrice")).max((BigDecimal) bar.get("highPrice")));
                current.put("lowPrice", ((BigDecimal) current.get("lowPrice")).min((BigDecimal) bar.get("lowPrice")));
                current.put("closePrice", bar.get("closePrice"));
            }
        }
        return list;
    }

    /** The minutes of the last day the contract has bars for: {time, price}. */
    private synchronized List<Map<String, Object>> tLines(Contract contract) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (contract.bars.isEmpty()) {
            return list;
        }
        LocalDate lastDay = Instant.ofEpochMilli((Long) contract.bars.get(contract.bars.size() - 1).get("time"))
                .atZone(ZoneId.systemDefault()).toLocalDate();
        for (Map<String, Object> bar : contract.bars) {
            long time = (Long) bar.get("time");
            if (Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().equals(lastDay)) {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("time", time);
                point.put("price", bar.get("closePrice"));
                list.add(point);
            }
        }
        return list;
    }
}

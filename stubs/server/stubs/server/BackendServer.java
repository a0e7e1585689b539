// Stand-in for the app's REST backend: a small HTTP server on 127.0.0.1 that answers the app's calls
// from the state it keeps (users, the tokens it issued, the events and heartbeats it received).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Every call is a POST whose body the app's EncryptInterceptor turned into
 * {@code stamp=<long>&data=<base64>} (multipart bodies excepted); the server decrypts it and reads
 * the original form fields. Replies are the {@code {"code","msg","data"}} envelope with HTTP 200.
 * Routes are keyed by the path without the "/api" prefix and without a leading slash.
 */
public final class BackendServer {

    /** The seeded test user. */
    public static final long TEST_USER_ID = 1L;
    public static final String TEST_PHONE = "13800000000";
    public static final String TEST_PASSWORD = "test1234";
    public static final String TEST_NICKNAME = "Tester";

    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_SERVER_ERROR = 500;
    public static final int CODE_WRONG_PASSWORD = 1001;

    private static final String API_PREFIX = "/api";

    /** Answers one call: returns the reply's data (null allowed) or throws an ApiException. */
    public interface Handler {
        Object handle(Call call) throws ApiException;
    }

    /** A failed call: the envelope carries this code and message. */
    public static final class ApiException extends Exception {
        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int code() {
            return code;
        }
    }

    /**
     * One page of rows as the list calls answer it ({list, haveNext}): pageNo from 1 and pageSize 20
     * unless the call gives them, each a positive number.
     */
    static Map<String, Object> page(Call call, List<Map<String, Object>> all) throws ApiException {
        int pageNo = positive(call, "pageNo", 1);
        int pageSize = positive(call, "pageSize", 20);
        int from = Math.min((pageNo - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(all.subList(from, to)));
        page.put("haveNext", to < all.size());
        return page;
    }

    private static int positive(Call call, String name, int defaultValue) throws ApiException {
        String value = call.field(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            int number = Integer.parseInt(value);
            if (number < 1) {
                throw new NumberFormatException();
            }
            return number;
        } catch (NumberFormatException e) {
            throw new ApiException(CODE_BAD_REQUEST, name + " must be a positive number");
        }
    }

    /** One decoded request. */
    public static final class Call {
        private final String path;
        private final Map<String, String> fields;
        private final String token;
        private final String device;
        private final User user;
        private final Map<String, byte[]> files;

        Call(String path, Map<String, String> fields, String token, String device, User user,
                Map<String, byte[]> files) {
            this.path = path;
            this.fields = Collections.unmodifiableMap(fields);
            this.files = Collections.unmodifiableMap(files);
            this.token = token;
            this.device = device;
            this.user = user;
        }

        public String path() {
            return path;
        }

        public Map<String, String> fields() {
            return fields;
        }

        public String field(String name) {
            return fields.get(name);
        }

        /** A field the call must carry, not blank. */
        public String required(String name) throws ApiException {
            String value = fields.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiException(CODE_BAD_REQUEST, name + " is required");
            }
            return value;
        }

        /** The bytes of a multipart file part (its filename is in fields), or null. */
        public byte[] file(String name) {
            return files.get(name);
        }

        /** The Authorization header's token, "" when none. */
        public String token() {
            return token;
        }

        /** The GeneralParam header, "" when none. */
        public String device() {
            return device;
        }

        /** The user of a valid token, or null. */
        public User user() {
            return user;
        }
    }

    public static final class User {
        private final long id;
        private final String phone;
        private volatile String password;
        private volatile String nickName;
        private volatile String profilePhoto;
        private volatile boolean paid;
        private volatile BigDecimal balance = BigDecimal.ZERO;
        /** Each change of the balance, oldest first: {title, amount (signed), balance (after), createTime}. */
        private final List<Map<String, Object>> changes = new ArrayList<>();

        User(long id, String phone, String password, String nickName) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.nickName = nickName;
        }

        public long id() {
            return id;
        }

        public String phone() {
            return phone;
        }

        public String nickName() {
            return nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String profilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public BigDecimal balance() {
            return balance;
        }

        /** Credits a recharge that was paid: the balance grows and the user is no longer a first payer. */
        public synchronized void credit(BigDecimal amount) {
            balance = balance.add(amount);
            paid = true;
            logChange("充值", amount);
        }

        /** Takes a trade's cost from the balance (a negative amount gives back); the first-payer state stays. */
        public void debit(BigDecimal amount) {
            debit(amount, "交易");
        }

        /** Takes an amount from the balance, logged under the given title (e.g. a withdrawal). */
        public synchronized void debit(BigDecimal amount, String title) {
            balance = balance.subtract(amount);
            logChange(title, amount.negate());
        }

        /** Copies of the balance's changes, newest first. */
        public synchronized List<Map<String, Object>> changes() {
            List<Map<String, Object>> copies = new ArrayList<>();
            for (int i = changes.size() - 1; i >= 0; i--) {
                copies.add(new LinkedHashMap<>(changes.get(i)));
            }
            return copies;
        }

        private void logChange(String title, BigDecimal amount) {
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("title", title);
            change.put("amount", amount);
            change.put("balance", balance);
            change.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            changes.add(change);
        }

        Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", String.valueOf(id));
            json.put("mobile", phone);
            json.put("nickname", nickName);
            json.put("profilePhoto", profilePhoto);
            json.put("firstPay", !paid);
            return json;
        }
    }

    /** An event the app reported. */
    public static final class Event {
        private final String path;
        private final Map<String, String> fields;
        private final Long userId;
        private final String device;

        Event(String path, Map<String, String> fields, Long userId, String device) {
            this.path = path;
            this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
            this.userId = userId;
            this.device = device;
        }

        public String path() {
            return path;
        }

        public Map<String, String> fields() {
            return fields;
        }

        public String field(String name) {
            return fields.get(name);
        }

        /** The reporting user's id, null when logged out. */
        public Long userId() {
            return userId;
        }

        public String device() {
            return device;
        }

        @Override
        public String toString() {
            return path + " " + fields;
        }
    }

    private static final class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(TEST_USER_ID);
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final List<String> issuedTokens = Collections.synchronizedList(new ArrayList<String>());
    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    private final AtomicInteger heartbeats = new AtomicInteger();
    private final AtomicInteger offlines = new AtomicInteger();
    private final Map<String, Boolean> deviceOnline = new ConcurrentHashMap<>();
    private final Map<String, String> config = new ConcurrentHashMap<>();

    private volatile String mqttHost = MqttBroker.HOST;
    private volatile String mqttTopic = MqttBroker.TOPIC;
    private volatile String mqttGroupId = MqttBroker.GROUP_ID;
    private volatile String mqttUserName = MqttBroker.USER_NAME;
    private volatile String mqttPassword = MqttBroker.PASSWORD;

    private BackendServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
        addUser(TEST_PHONE, TEST_PASSWORD, TEST_NICKNAME);
        config.put("supplier", "Stand-in Supplier");
        registerRoutes();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            BackendServer server = new BackendServer(http, executor);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's Retrofit base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PREFIX + "/";
    }

    public void close() {
        http.stop(0);
        executor.shutdownNow();
        ChatRoomStandIn.of(this).stop();
    }

    // ---- route table ----

    /** Sets a commodity's quote (the server's market moving), adding the commodity if new: see MarketStandIn. */
    public void setPrice(String commodityId, String name, BigDecimal lastPrice, BigDecimal preClosePrice) {
        MarketStandIn.of(this).setPrice(commodityId, name, lastPrice, preClosePrice);
    }

    /** Adds or replaces the handler of a path ("user/info", "/mqtt/connectInfo" and "/api/user/info" all name the same). */
    public void route(String path, boolean needsLogin, Handler handler) {
        routes.put(routeKey(path), new Route(needsLogin, handler));
    }

    /** Serves a path prefix outside the JSON envelope (e.g. uploaded files). */
    public void context(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    private void registerRoutes() {
        route("mqtt/connectInfo", false, call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("host", mqttHost);
            info.put("topic", mqttTopic);
            info.put("groupId", mqttGroupId);
            info.put("userName", mqttUserName);
            info.put("password", mqttPassword);
            return info;
        });
        route("onlineDevice/heartbeat", false, call -> {
            heartbeats.incrementAndGet();
            deviceOnline.put(call.device(), Boolean.TRUE);
            return null;
        });
        route("onlineDevice/offline", false, call -> {
            offlines.incrementAndGet();
            deviceOnline.put(call.device(), Boolean.FALSE);
            return null;
        });
        route("user/auth/login/pass", false, call -> {
            User user = call.field("mobile") == null ? null : usersByPhone.get(call.field("mobile"));
            if (user == null || !user.password.equals(call.field("password"))) {
                throw new ApiException(CODE_WRONG_PASSWORD, "wrong phone number or password");
            }
            return tokenInfo(issueToken(user));
        });
        route("user/auth/refreshToken", true, call -> {
            usersByToken.remove(call.token());
            return tokenInfo(issueToken(call.user()));
        });
        route("user/info", true, call -> call.user().toJson());
        route("user/auth/logout", true, call -> {
            revokeToken(call.token());
            return null;
        });
        route("account/balance", true, call -> {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("amount", call.user().balance());
            account.put("tradeMargin", call.user().balance());
            account.put("holdLateFee", BigDecimal.ZERO);
            return account;
        });
        route("app/general/threeNewRegisterCoupon", false, call -> {
            Map<String, Object> third = new LinkedHashMap<>();
            third.put("showAmount", "30");
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("totalCoupon", 888);
            gift.put("thirdCoupon", third);
            return gift;
        });
        route("app/general/threeRechargeAwards", false, call -> {
            Map<String, Object> first = new LinkedHashMap<>();
            first.put("pay", "100");
            first.put("gift", "20");
            Map<String, Object> awards = new LinkedHashMap<>();
            awards.put("firstAward", first);
            return awards;
        });
        Handler recordEvent = call -> {
            events.add(new Event(call.path(), call.fields(),
                    call.user() == null ? null : call.user().id(), call.device()));
            return null;
        };
        route("userEvent/record", false, recordEvent);
        route("activity/center/appBugEventKey", false, recordEvent);
        route("activity/center/userEventKey", false, recordEvent);
        route("activity/center/dataSave", false, recordEvent);
        route("app/general/frontConfig", false, call -> {
            Map<String, String> reply = new LinkedHashMap<>();
            String keys = call.field("keys");
            if (keys != null) {
                for (String key : keys.split(",")) {
                    String value = config.get(key.trim());
                    if (value != null) {
                        reply.put(key.trim(), value);
                    }
                }
            }
            return reply;
        });
        ForumStandIn.install(this);
        ChatRoomStandIn.install(this);
        QuotationTabStandIn.install(this);
        MessageStandIn.install(this);
        OrderStandIn.install(this);
        UserStandIn.install(this);
        MainStandIn.install(this);
        HomeStandIn.install(this);
        PointsStandIn.install(this);
        RecordStandIn.install(this);
        CouponStandIn.install(this);
        NewsStandIn.install(this);
        TradeStandIn.install(this);
        MarketStandIn.install(this);
        ChanceStandIn.install(this);
        NavStandIn.install(this);
        RechargeStandIn.install(this);
        LoginStandIn.install(this);
        ProfileStandIn.install(this);
        ServiceStandIn.install(this);
        PopupsStandIn.install(this);
        WebStandIn.install(this);
        SettingsStandIn.install(this);
        FinanceStandIn.install(this);
        BankStandIn.install(this);
        LiveVideoStandIn.install(this);
        CapitalStandIn.install(this);
        LandStandIn.install(this);
    }

    // ---- state and accessors ----

    /** Registers a user for password login. */
    public User addUser(String phone, String password, String nickName) {
        User user = new User(nextUserId.getAndIncrement(), phone, password, nickName);
        usersByPhone.put(phone, user);
        return user;
    }

    public User user(String phone) {
        return usersByPhone.get(phone);
    }

    /** Every token issued so far, in order, valid or not. */
    public List<String> issuedTokens() {
        synchronized (issuedTokens) {
            return new ArrayList<>(issuedTokens);
        }
    }

    /** The most recently issued token, or null. */
    public String lastToken() {
        synchronized (issuedTokens) {
            return issuedTokens.isEmpty() ? null : issuedTokens.get(issuedTokens.size() - 1);
        }
    }

    public boolean isTokenValid(String token) {
        return token != null && usersByToken.containsKey(token);
    }

    /** The user a token was issued to, or null when the token is not (or no longer) known. */
    public User userOf(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** Drops a token, as if it expired server-side. */
    public void revokeToken(String token) {
        usersByToken.remove(token);
    }

    /** All recorded events, in arrival order. */
    public List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The recorded events of one path. */
    public List<Event> events(String path) {
        String key = routeKey(path);
        List<Event> result = new ArrayList<>();
        for (Event event : events()) {
            if (event.path().equals(key)) {
                result.add(event);
            }
        }
        return result;
    }

    public int heartbeatCount() {
        return heartbeats.get();
    }

    public int offlineCount() {
        return offlines.get();
    }

    /** Online state per device (the GeneralParam header's value): true after a heartbeat, false after offline. */
    public Map<String, Boolean> deviceOnline() {
        return new LinkedHashMap<>(deviceOnline);
    }

    public boolean isOnline(String device) {
        return Boolean.TRUE.equals(deviceOnline.get(device));
    }

    /** The live front-config map (frontConfig answers from it); tests may change it. */
    public Map<String, String> config() {
        return config;
    }

    /** Changes what /mqtt/connectInfo hands out. */
    public void setMqttInfo(String host, String topic, String groupId, String userName, String password) {
        this.mqttHost = host;
        this.mqttTopic = topic;
        this.mqttGroupId = groupId;
        this.mqttUserName = userName;
        this.mqttPassword = password;
    }

    // ---- request handling ----

    String issueToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        usersByToken.put(token.toString(), user);
        issuedTokens.add(token.toString());
        return token.toString();
    }

    static Map<String, Object> tokenInfo(String token) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", token);
        return info;
    }

    private static String routeKey(String path) {
        String p = path == null ? "" : path;
        if (p.equals(API_PREFIX) || p.startsWith(API_PREFIX + "/")) {
            p = p.substring(API_PREFIX.length());
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope;
        try {
            envelope = dispatch(exchange);
        } catch (RuntimeException e) {
            envelope = envelope(CODE_SERVER_ERROR, "stand-in error: " + e, null);
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> dispatch(HttpExchange exchange) throws IOException {
        String path = routeKey(exchange.getRequestURI().getPath());
        byte[] raw = readAll(exchange.getRequestBody());
        Route route = routes.get(path);
        if (route == null) {
            return envelope(CODE_NOT_FOUND, "no such endpoint: " + path, null);
        }
        String token = header(exchange, "Authorization");
        if (token.startsWith("Bearer ")) {
            token = token.substring("Bearer ".length()).trim();
        }
        User user = token.isEmpty() ? null : usersByToken.get(token);
        if (route.needsLogin && user == null) {
            return envelope(CODE_UNAUTHORIZED, "not logged in or token expired", null);
        }
        Map<String, String> fields = parseForm(exchange.getRequestURI().getRawQuery());
        Map<String, byte[]> files = new LinkedHashMap<>();
        try {
            fields.putAll(decodeBody(header(exchange, "Content-Type"), raw, files));
        } catch (ApiException e) {
            return envelope(e.code(), e.getMessage(), null);
        }
        try {
            Object data = route.handler.handle(new Call(path, fields, token,
                    header(exchange, "GeneralParam"), user, files));
            return envelope(CODE_OK, "ok", data);
        } catch (ApiException e) {
            return envelope(e.code(), e.getMessage(), null);
        }
    }

    /**
     * The original form fields: the decrypted data of stamp/data, or the plain form if not encrypted;
     * for a multipart body (not encrypted) its text parts, with the file parts' bytes put in files.
     */
    private static Map<String, String> decodeBody(String contentType, byte[] raw, Map<String, byte[]> files)
            throws ApiException {
        if (contentType.toLowerCase().startsWith("multipart/")) {
            return readParts(contentType, raw, files);
        }
        Map<String, String> outer = parseForm(new String(raw, StandardCharsets.UTF_8));
        String stamp = outer.get("stamp");
        String data = outer.get("data");
        if (stamp == null || data == null) {
            return outer;
        }
        return parseForm(decrypt(stamp, data));
    }

    /** AES/CBC/PKCS5Padding; key and IV are the halves of SHA-256 of the stamp's text (see DataEncryptor). */
    static String decrypt(String stamp, String base64) throws ApiException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(stamp.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"),
                    new IvParameterSpec(digest, 16, 16));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiException(CODE_BAD_REQUEST, "data does not decrypt with its stamp");
        }
    }

    /** A part with a filename goes into files (its field holds the filename); other parts are UTF-8 text. */
    private static Map<String, String> readParts(String contentType, byte[] raw, Map<String, byte[]> files) {
        Map<String, String> fields = new LinkedHashMap<>();
        String boundary = attribute(contentType, "boundary");
        if (boundary == null) {
            return fields;
        }
        // ISO-8859-1 maps bytes to chars one to one, so the parts' bytes come back unchanged.
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            String name = headerEnd < 0 ? null : attribute(part.substring(0, headerEnd), "name");
            if (name == null) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attribute(part.substring(0, headerEnd), "filename");
            if (fileName != null) {
                files.put(name, bytes);
                fields.put(name, fileName);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** A header attribute such as name="file" or boundary=xyz, or null. */
    private static String attribute(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?:^|[;\\s])" + key + "=(\"([^\"]*)\"|[^;\\s]+)").matcher(header);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return fields;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(urlDecode(name), urlDecode(value));
        }
        return fields;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    /** A picture of one colour, as PNG bytes (the stand-ins' images). */
    static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

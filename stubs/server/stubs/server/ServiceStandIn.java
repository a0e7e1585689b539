// Stand-in for the AI customer-service part of the app's backend ("agent/..."): preset questions handed
// out a batch at a time, each user's conversation kept in memory, and the answer streamed as server-sent
// events, built from the question asked.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * conversationCreate answers the next {@link #BATCH} questions of {@link #QUESTIONS} (round the
 * list); getChatList pages the user's conversation newest page first (page 1 holds the newest
 * pageSize messages, oldest first, as {@code {list, haveNext}}); streamChat?message=... answers
 * {@code text/event-stream}: one {@code data:} event per piece of the answer (each a JSON string),
 * then closes; the question and the answer join the conversation as the last piece goes out. A call without a
 * valid token is answered 401.
 */
public final class ServiceStandIn {

    static final String[] QUESTIONS = {
            "如何充值？", "充值多久到账？", "如何提现？", "提现有手续费吗？",
            "如何修改登录密码？", "如何进行实名认证？", "交易时间是什么时候？", "什么是止盈止损？",
            "优惠券怎么使用？", "忘记密码怎么办？", "如何注销账号？", "如何联系人工客服？"};
    static final int BATCH = 4;
    /** Pause between two events of an answer, as a model writing it would take. */
    private static final long PIECE_DELAY_MS = 150;

    private static final Map<BackendServer, ServiceStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final BackendServer server;
    private final AtomicInteger batches = new AtomicInteger();
    /** user id -> messages, oldest first. */
    private final Map<Long, List<Map<String, Object>>> conversations = new ConcurrentHashMap<>();
    private long lastTime;

    private ServiceStandIn(BackendServer server) {
        this.server = server;
    }

    static void install(BackendServer server) {
        ServiceStandIn service = new ServiceStandIn(server);
        INSTANCES.put(server, service);
        server.route("agent/conversationCreate", false, call -> service.nextBatch());
        server.route("agent/getChatList", true, call -> service.page(call.user().id(),
                number(call.field("pageNo"), 1), number(call.field("pageSize"), 10)));
        // The app joins its base URL (ending in "/") and "/agent/streamChat", hence the doubled slash.
        server.context("/api//agent/streamChat", service::stream);
    }

    /** The service stand-in of a backend. */
    public static ServiceStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** Adds one exchange to a user's conversation: the question, then the answer. */
    public void record(long userId, String question, String answer) {
        List<Map<String, Object>> conversation = conversations.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (conversation) {
            conversation.add(message("user", question));
            conversation.add(message("assistant", answer));
        }
    }

    private List<String> nextBatch() {
        int start = batches.getAndIncrement() * BATCH;
        List<String> batch = new ArrayList<>();
        for (int i = 0; i < BATCH; i++) {
            batch.add(QUESTIONS[(start + i) % QUESTIONS.length]);
        }
        return batch;
    }

    private Map<String, Object> page(long userId, int pageNo, int pageSize) {
        List<Map<String, Object>> all = conversations.computeIfAbsent(userId, k -> new ArrayList<>());
        Map<String, Object> page = new LinkedHashMap<>();
        synchronized (all) {
            int end = Math.max(0, all.size() - (pageNo - 1) * pageSize);
            int start = Math.max(0, end - pageSize);
            page.put("list", new ArrayList<>(all.subList(start, end)));
            page.put("haveNext", start > 0);
        }
        return page;
    }

    private void stream(HttpExchange exchange) throws IOException {
        BackendServer.User user = server.userOf(exchange.getRequestHeaders().getFirst("Authorization"));
        Long userId = user == null ? null : user.id();
        String question = query(exchange.getRequestURI().getRawQuery(), "message");
        if (userId == null || question == null || question.isEmpty()) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", userId == null ? BackendServer.CODE_UNAUTHORIZED : BackendServer.CODE_BAD_REQUEST);
            envelope.put("msg", userId == null ? "not logged in or token expired" : "no message");
            envelope.put("data", null);
            byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(userId == null ? 401 : 400, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        List<String> pieces = answer(question);
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < pieces.size(); i++) {
                if (i > 0) {
                    Thread.sleep(PIECE_DELAY_MS);
                }
                if (i == pieces.size() - 1) {
                    // The answer is complete: it is in the history by the time its end arrives.
                    record(userId, question, String.join("", pieces));
                }
                out.write(("data: " + gson.toJson(pieces.get(i)) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The answer to a question, in the pieces it is streamed in. */
    private static List<String> answer(String question) {
        return Arrays.asList("您好，", "关于「" + question + "」，", "已为您记录（共" + question.length() + "字）。",
                "\n如需进一步帮助，请联系人工客服。");
    }

    private synchronized Map<String, Object> message(String fromType, String content) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("fromType", fromType);
        message.put("content", content);
        message.put("messageType", 0);
        message.put("time", lastTime);
        return message;
    }

    private static String query(String rawQuery, String name) throws IOException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static int number(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }
}

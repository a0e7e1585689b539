// Stand-in for the message centre of the app's backend (message/list): each user's messages,
// kept in memory and sent by tests.
package stubs.server;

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
 * A message is {@code {id, title, link}} (the app's MessageInfo; newer = higher id); a user's list
 * is paged by pageNo (from 1) and pageSize, newest first, answered as {@code {list, haveNext}}.
 */
public final class MessageStandIn {

    private static final Map<BackendServer, MessageStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);

    /** Each user's messages (by user id), newest first. */
    private final Map<Long, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();

    private MessageStandIn() {
    }

    /** Adds the message route to the backend stand-in. */
    static void install(BackendServer server) {
        MessageStandIn stand = new MessageStandIn();
        INSTANCES.put(server, stand);
        server.route("message/list", true, stand::page);
    }

    public static MessageStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The server sends a user a message. */
    public void addMessage(BackendServer.User user, String title, String link) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", nextId.getAndIncrement());
        message.put("title", title);
        message.put("link", link);
        messages.computeIfAbsent(user.id(), id -> Collections.synchronizedList(new ArrayList<>())).add(0, message);
    }

    private Map<String, Object> page(Call call) throws ApiException {
        List<Map<String, Object>> mine = messages.getOrDefault(call.user().id(), Collections.emptyList());
        List<Map<String, Object>> all;
        synchronized (mine) {
            all = new ArrayList<>(mine);
        }
        return BackendServer.page(call, all);
    }
}

// Stand-in for the message centre of the app's backend (message/list, message/type,
// message/newList): each user's messages and the message categories, kept in memory and sent by tests.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * A message is {@code {id, type, title, link}} (the app's MessageInfo; newer = higher id); a user's list
 * is paged by pageNo (from 1) and pageSize, newest first, answered as {@code {list, haveNext}}.
 * A category is {@code {type, name}} (the app's MessageCateInfo); message/newList pages the user's
 * messages of the category its type field names.
 */
public final class MessageStandIn {

    private static final Map<BackendServer, MessageStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);

    /** Each user's messages (by user id), newest first. */
    private final Map<Long, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();

    /** The categories, in the order they were added. */
    private final List<Map<String, Object>> categories = Collections.synchronizedList(new ArrayList<>());

    private MessageStandIn() {
    }

    /** Adds the message route to the backend stand-in. */
    static void install(BackendServer server) {
        MessageStandIn stand = new MessageStandIn();
        INSTANCES.put(server, stand);
        server.route("message/list", true, stand::page);
        server.route("message/type", false, call -> {
            synchronized (stand.categories) {
                return new ArrayList<>(stand.categories);
            }
        });
        server.route("message/newList", true, stand::categoryPage);
    }

    public static MessageStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The server sends a user a message. */
    public void addMessage(BackendServer.User user, String title, String link) {
        addMessage(user, null, title, link);
    }

    /** The server adds a message category. */
    public void addCategory(String type, String name) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("type", type);
        category.put("name", name);
        categories.add(category);
    }

    /** The server sends a user a message of a category (null: of none). */
    public void addMessage(BackendServer.User user, String type, String title, String link) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("id", nextId.getAndIncrement());
        message.put("title", title);
        message.put("link", link);
        messages.computeIfAbsent(user.id(), id -> Collections.synchronizedList(new ArrayList<>())).add(0, message);
    }

    private Map<String, Object> page(Call call) throws ApiException {
        return BackendServer.page(call, mine(call));
    }

    private Map<String, Object> categoryPage(Call call) throws ApiException {
        List<Map<String, Object>> all = mine(call);
        all.removeIf(message -> !Objects.equals(message.get("type"), call.field("type")));
        return BackendServer.page(call, all);
    }

    /** A copy of the caller's messages, newest first. */
    private List<Map<String, Object>> mine(Call call) {
        List<Map<String, Object>> mine = messages.getOrDefault(call.user().id(), Collections.emptyList());
        synchronized (mine) {
            return new ArrayList<>(mine);
        }
    }
}

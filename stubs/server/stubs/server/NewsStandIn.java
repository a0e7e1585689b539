// Stand-in for the news of the app's backend (app/news/bigNewsList): the articles the server has
// published, kept in memory and published by tests.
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
 * An article is {@code {id, title, link}} (the app's NewsInfo); the list is paged by pageNo (from
 * 1) and pageSize, newest first, answered as {@code {list, haveNext}}.
 */
public final class NewsStandIn {

    private static final Map<BackendServer, NewsStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);

    /** The published articles, newest first. */
    private final List<Map<String, Object>> news = Collections.synchronizedList(new ArrayList<>());

    private NewsStandIn() {
    }

    /** Adds the news route to the backend stand-in. */
    static void install(BackendServer server) {
        NewsStandIn stand = new NewsStandIn();
        INSTANCES.put(server, stand);
        server.route("app/news/bigNewsList", false, stand::page);
    }

    public static NewsStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The server publishes an article. */
    public void addNews(String title, String link) {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", nextId.getAndIncrement());
        article.put("title", title);
        article.put("link", link);
        news.add(0, article);
    }

    private Map<String, Object> page(Call call) throws ApiException {
        List<Map<String, Object>> all;
        synchronized (news) {
            all = new ArrayList<>(news);
        }
        return BackendServer.page(call, all);
    }
}

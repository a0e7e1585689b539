// Stand-in for the forum part of the app's backend ("moments/..." and "common/upload"): topics, posts,
// replies, likes, follows, reports, banners and uploaded files, kept in memory; every answer is built from them.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;


import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;
import stubs.server.BackendServer.Handler;
import stubs.server.BackendServer.User;

/**
 * Lists are paged by the pageNum (from 1) and pageSize fields and answered as {@code {list, haveNext}};
 * field names are those of the app's forum beans (PostInfo, CommentInfo, ForumUser, TopicInfo, ...).
 * Follow status, as BaseForumUser reads it: 0 none, 1 followed, 2 self, 3 mutual. Like status: 1 liked, 0 not.
 * Seeded: the test user and {@link #POSTER_PHONE}; topics 1-3; posts "1"-"3" by the poster, "4" by the test user.
 */
public final class ForumStandIn {

    public static final String POSTER_PHONE = "13900000002";
    public static final String POSTER_NICKNAME = "Forum Poster";
    public static final String BANNER_MOMENTS = "MOMENTS_BANNER";
    public static final String BANNER_FIND = "MOMENTS_FIND_BANNER";
    private static final String FILES = "/files/";

    private static final Map<BackendServer, ForumStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;
    private final Map<Long, User> users = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> topics = new ArrayList<>();
    private final List<Map<String, Object>> posts = new ArrayList<>();
    private final List<Map<String, Object>> replies = new ArrayList<>();
    private final List<Map<String, Object>> likes = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    /** follower id -> ids followed, in follow order. */
    private final Map<Long, Set<Long>> follows = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** user id -> replies / likes of their posts already listed (the rest count as unread). */
    private final Map<Long, Integer> repliesSeen = new LinkedHashMap<>();
    private final Map<Long, Integer> likesSeen = new LinkedHashMap<>();
    private final long posterId;

    private ForumStandIn(BackendServer server) {
        this.server = server;
        User tester = known(server.user(BackendServer.TEST_PHONE));
        User poster = known(server.addUser(POSTER_PHONE, BackendServer.TEST_PASSWORD, POSTER_NICKNAME));
        posterId = poster.id();
        String image = store("seed.png", BackendServer.png(64, 64, new Color(0xF0, 0x8C, 0x28)));
        addTopic("Gold Watch", "Where gold goes next", image, true);
        addTopic("Silver Talk", "Silver prices and trading", image, true);
        addTopic("Newcomers", "Questions from new traders", image, false);
        long now = System.currentTimeMillis();
        long hour = 3_600_000L;
        addPost(poster, 1, "Gold holds above 1900", "Support held again this week.", null, now - 9 * hour);
        addPost(poster, 1, "Buying the dip", "Small positions, tight stops.", null, now - 8 * hour);
        addPost(poster, 2, "Silver outlook this week", "Watching 24 as resistance.", image, now - 7 * hour);
        addPost(tester, 3, "My first trade", "Opened a small silver position today.", null, now - 6 * hour);
        addReply(tester, "1", "Agreed, it looks firm.", now - 5 * hour);
        addReply(poster, "4", "Welcome aboard!", now - 4 * hour);
        addLike(tester, "3", now - 3 * hour);
        addLike(poster, "4", now - 2 * hour);
        follows(poster.id()).add(tester.id());
        addBanner(BANNER_MOMENTS, "Forum week", image, store("banner-1.html", html("Forum week")));
        addBanner(BANNER_MOMENTS, "Share your trades", image, store("banner-2.html", html("Share your trades")));
        addBanner(BANNER_FIND, "Find topics", image, store("find-1.html", html("Find topics")));
    }

    /** Adds the forum routes and the file server to the backend stand-in. */
    static void install(BackendServer server) {
        ForumStandIn forum = new ForumStandIn(server);
        INSTANCES.put(server, forum);
        server.context(FILES, forum::serveFile);
        forum.route("moments/adver", false, call ->
                new ArrayList<>(forum.banners.getOrDefault(call.field("adverType"), Collections.emptyList())));
        forum.route("moments/topic/list", false, call -> page(forum.rankedTopics(false), call));
        forum.route("moments/topic/hot/list", false, call -> page(forum.rankedTopics(true), call));
        forum.route("moments/article/list", false, call -> page(forum.postList(call, post ->
                call.field("topicId") == null || call.field("topicId").equals(String.valueOf(post.get("topicId")))), call));
        forum.route("moments/article/list/all", false, call -> page(forum.postList(call, post -> true), call));
        forum.route("moments/article/list/userId", false, call -> {
            long userId = forum.userOf(call, "selectId").id();
            return page(forum.postList(call, post -> post.get("userId").equals(userId)), call);
        });
        forum.route("moments/follower/article/list", true, call -> page(forum.postList(call, post ->
                forum.follows(call.user().id()).contains(post.get("userId"))), call));
        forum.route("moments/article/info", false, call -> {
            Map<String, Object> post = forum.post(call.field("articleId"));
            post.put("hits", (Integer) post.get("hits") + 1);
            return forum.postJson(post, call.user());
        });
        forum.route("moments/article/replyList", false, call -> page(forum.comments(call.field("articleId")), call));
        forum.route("moments/article/create", true, forum::create);
        forum.route("moments/article/addReply", true, call -> {
            forum.addReply(call.user(), forum.post(call.field("articleId")).get("articleId").toString(),
                    call.required("context"), System.currentTimeMillis());
            return null;
        });
        forum.route("moments/article/like", true, call -> {
            String articleId = forum.post(call.field("articleId")).get("articleId").toString();
            if (forum.liked(call.user().id(), articleId)) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "already liked");
            }
            forum.addLike(call.user(), articleId, System.currentTimeMillis());
            return null;
        });
        forum.route("moments/report", true, call -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("articleId", forum.post(call.field("articleId")).get("articleId"));
            report.put("userId", call.user().id());
            report.put("context", call.required("context"));
            forum.reports.add(report);
            return null;
        });
        forum.route("moments/user/replys", true, call -> page(forum.messages(call.user(), forum.replies,
                forum.repliesSeen, "reply"), call));
        forum.route("moments/user/likes", true, call -> page(forum.messages(call.user(), forum.likes,
                forum.likesSeen, "liker"), call));
        forum.route("moments/followingList", true, call ->
                page(forum.userList(call.user(), forum.followingIds(call.user().id())), call));
        forum.route("moments/followerList", true, call ->
                page(forum.userList(call.user(), forum.fanIds(call.user().id())), call));
        forum.route("moments/followAction", true, call -> {
            User target = forum.userOf(call, "follower");
            if (target.id() == call.user().id()) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "cannot follow yourself");
            }
            if ("0".equals(call.field("type"))) {
                forum.follows(call.user().id()).add(target.id());
            } else if ("1".equals(call.field("type"))) {
                forum.follows(call.user().id()).remove(target.id());
            } else {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "type must be 0 (follow) or 1 (unfollow)");
            }
            return null;
        });
        forum.route("moments/userinfo", false, call -> forum.userJson(forum.userOf(call, "selectId"), call.user(), true));
        forum.route("common/upload", true, call -> {
            byte[] bytes = call.file("file");
            if (bytes == null) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "no file part");
            }
            String name = "upload-" + forum.files.size() + "-"
                    + call.field("file").replaceAll("[^A-Za-z0-9._-]", "_");
            return Collections.singletonList(forum.store(name, bytes));
        });
    }

    /** The forum of a started backend stand-in. */
    public static ForumStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- accessors for tests ----

    /** The seeded second user's id (author of posts "1"-"3", follower of the test user). */
    public long posterId() {
        return posterId;
    }

    /** Copies of the posts, oldest first (articleId, userId, topicId, title, context, profilePhoto, createTime, hits). */
    public synchronized List<Map<String, Object>> posts() {
        return copies(posts);
    }

    /** The reports received (articleId, userId, context). */
    public synchronized List<Map<String, Object>> reports() {
        return copies(reports);
    }

    public synchronized boolean isFollowing(long followerId, long followedId) {
        return follows(followerId).contains(followedId);
    }

    /** A stored file's bytes by the URL upload returned, or null. */
    public byte[] file(String url) {
        int at = url.indexOf(FILES);
        return at < 0 ? null : files.get(url.substring(at + FILES.length()));
    }

    // ---- handlers' helpers ----

    private void route(String path, boolean needsLogin, Handler handler) {
        server.route(path, needsLogin, call -> {
            synchronized (this) {
                if (call.user() != null) {
                    known(call.user());
                }
                return handler.handle(call);
            }
        });
    }

    private Object create(Call call) throws ApiException {
        String topicId = call.field("topicId");
        if (topicId != null && (!topicId.matches("\\d+") || topic(Integer.parseInt(topicId)) == null)) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such topic: " + topicId);
        }
        String title = call.field("title");
        String context = call.field("context");
        if (isBlank(title) && isBlank(context)) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "title or context is required");
        }
        Map<String, Object> post = addPost(call.user(), topicId == null ? null : Integer.parseInt(topicId),
                title, context, call.field("profilePhoto"), System.currentTimeMillis());
        return postJson(post, call.user());
    }

    private User known(User user) {
        users.putIfAbsent(user.id(), user);
        return user;
    }

    private User userOf(Call call, String field) throws ApiException {
        String id = call.field(field);
        if (id == null && call.user() != null && field.equals("selectId")) {
            return call.user();
        }
        User user = id == null || !id.matches("\\d+") ? null : users.get(Long.parseLong(id));
        if (user == null) {
            throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such user: " + id);
        }
        return user;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private void addTopic(String title, String remark, String img, boolean hot) {
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("id", topics.size() + 1);
        topic.put("title", title);
        topic.put("remark", remark);
        topic.put("img", img);
        topic.put("hot", hot);
        topics.add(topic);
    }

    private Map<String, Object> topic(int id) {
        for (Map<String, Object> topic : topics) {
            if (topic.get("id").equals(id)) {
                return topic;
            }
        }
        return null;
    }

    /** Topics with the most posts first (then by id); only the hot ones for the hot list. */
    private List<Map<String, Object>> rankedTopics(boolean hotOnly) {
        List<Map<String, Object>> ranked = new ArrayList<>();
        for (Map<String, Object> topic : topics) {
            if (!hotOnly || (Boolean) topic.get("hot")) {
                ranked.add(topic);
            }
        }
        ranked.sort((a, b) -> Integer.compare(postCount(b.get("id")), postCount(a.get("id"))));
        return ranked;
    }

    private int postCount(Object topicId) {
        int n = 0;
        for (Map<String, Object> post : posts) {
            n += topicId.equals(post.get("topicId")) ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> addPost(User author, Integer topicId, String title, String context,
            String picture, long time) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("articleId", String.valueOf(posts.size() + 1));
        post.put("userId", author.id());
        post.put("topicId", topicId);
        post.put("title", title);
        post.put("context", context);
        post.put("profilePhoto", picture);
        post.put("createTime", time);
        post.put("hits", 0);
        posts.add(post);
        return post;
    }

    private Map<String, Object> post(String articleId) throws ApiException {
        for (Map<String, Object> post : posts) {
            if (post.get("articleId").equals(articleId)) {
                return post;
            }
        }
        throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such post: " + articleId);
    }

    /** The matching posts, newest first, as the caller sees them. */
    private List<Map<String, Object>> postList(Call call, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (filter.test(posts.get(i))) {
                list.add(postJson(posts.get(i), call.user()));
            }
        }
        return list;
    }

    /** A PostInfo: the post, its counts, the author (follow status for the caller) and the caller's like. */
    private Map<String, Object> postJson(Map<String, Object> post, User caller) {
        String articleId = post.get("articleId").toString();
        Map<String, Object> json = userJson(users.get((Long) post.get("userId")), caller, false);
        json.put("uProfilePhoto", json.remove("profilePhoto"));
        json.put("articleId", articleId);
        json.put("topicId", post.get("topicId") == null ? null : post.get("topicId").toString());
        json.put("title", post.get("title"));
        json.put("context", post.get("context"));
        json.put("profilePhoto", post.get("profilePhoto"));
        json.put("createTime", post.get("createTime"));
        json.put("hits", post.get("hits"));
        json.put("likes", count(likes, articleId));
        json.put("replys", count(replies, articleId));
        json.put("sharing", 0);
        json.put("likeStatus", caller != null && liked(caller.id(), articleId) ? 1 : 0);
        return json;
    }

    private void addReply(User user, String articleId, String context, long time) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", String.valueOf(replies.size() + 1));
        reply.put("articleId", articleId);
        reply.put("userId", user.id());
        reply.put("context", context);
        reply.put("time", time);
        replies.add(reply);
    }

    /** CommentInfo rows of a post, newest first. */
    private List<Map<String, Object>> comments(String articleId) throws ApiException {
        post(articleId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = replies.size() - 1; i >= 0; i--) {
            Map<String, Object> reply = replies.get(i);
            if (reply.get("articleId").equals(articleId)) {
                User user = users.get((Long) reply.get("userId"));
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("replyStatusId", reply.get("id"));
                json.put("context", reply.get("context"));
                json.put("userId", String.valueOf(user.id()));
                json.put("nickname", user.nickName());
                json.put("profilePhoto", avatar());
                json.put("time", reply.get("time"));
                list.add(json);
            }
        }
        return list;
    }

    private void addLike(User user, String articleId, long time) {
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("articleId", articleId);
        like.put("userId", user.id());
        like.put("time", time);
        likes.add(like);
    }

    private boolean liked(long userId, String articleId) {
        for (Map<String, Object> like : likes) {
            if (like.get("articleId").equals(articleId) && like.get("userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static int count(List<Map<String, Object>> rows, String articleId) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            n += row.get("articleId").equals(articleId) ? 1 : 0;
        }
        return n;
    }

    /** Others' replies to / likes of the user's posts, newest first (PostReplyInfo / PostLikeInfo); marks them read. */
    private List<Map<String, Object>> messages(User me, List<Map<String, Object>> rows, Map<Long, Integer> seen,
            String prefix) throws ApiException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> row = rows.get(i);
            Map<String, Object> post = post(row.get("articleId").toString());
            if (post.get("userId").equals(me.id()) && !row.get("userId").equals(me.id())) {
                Map<String, Object> json = postJson(post, me);
                json.put(prefix + "Nickname", users.get((Long) row.get("userId")).nickName());
                json.put(prefix + "ProfilePhoto", avatar());
                json.put(prefix + "Time", row.get("time"));
                if (row.containsKey("context")) {
                    json.put(prefix + "Context", row.get("context"));
                }
                list.add(json);
            }
        }
        seen.put(me.id(), list.size());
        return list;
    }

    private int unread(long userId, List<Map<String, Object>> rows, Map<Long, Integer> seen) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            Object author = posts.get(Integer.parseInt(row.get("articleId").toString()) - 1).get("userId");
            n += author.equals(userId) && !row.get("userId").equals(userId) ? 1 : 0;
        }
        return n - seen.getOrDefault(userId, 0);
    }

    private Set<Long> follows(long followerId) {
        return follows.computeIfAbsent(followerId, id -> new LinkedHashSet<>());
    }

    /** Who the user follows, latest first. */
    private List<Long> followingIds(long userId) {
        List<Long> ids = new ArrayList<>(follows(userId));
        Collections.reverse(ids);
        return ids;
    }

    /** Who follows the user. */
    private List<Long> fanIds(long userId) {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : follows.entrySet()) {
            if (entry.getValue().contains(userId)) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    private List<Map<String, Object>> userList(User caller, List<Long> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : ids) {
            list.add(userJson(users.get(id), caller, true));
        }
        return list;
    }

    /** A BaseForumUser (nickname, userId, followingStatus, profilePhoto), with ForumUser's counts if asked (unread ones for oneself only). */
    private Map<String, Object> userJson(User user, User caller, boolean counts) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("userId", String.valueOf(user.id()));
        json.put("nickname", user.nickName());
        json.put("profilePhoto", avatar());
        int status = 0;
        if (caller != null && caller.id() == user.id()) {
            status = 2;
        } else if (caller != null && follows(caller.id()).contains(user.id())) {
            status = follows(user.id()).contains(caller.id()) ? 3 : 1;
        }
        json.put("followingStatus", status);
        if (counts) {
            json.put("follower", fanIds(user.id()).size());
            json.put("following", follows(user.id()).size());
            boolean self = status == 2;
            json.put("notReadLikes", self ? unread(user.id(), likes, likesSeen) : 0);
            json.put("notReadReply", self ? unread(user.id(), replies, repliesSeen) : 0);
        }
        return json;
    }

    private String avatar() {
        return fileUrl("seed.png");
    }

    private void addBanner(String type, String title, String image, String link) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("title", title);
        banner.put("mainPhoto", image);
        banner.put("linkUrl", link);
        banners.computeIfAbsent(type, t -> new ArrayList<>()).add(banner);
    }

    /** A PageResult: page pageNum (from 1) of pageSize rows (default 10), and whether rows follow. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Call call) {
        int num = Math.max(1, number(call.field("pageNum"), 1));
        int size = Math.max(1, number(call.field("pageSize"), 10));
        int from = (int) Math.min((long) (num - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(all.subList(from, to)));
        page.put("haveNext", to < all.size());
        return page;
    }

    private static int number(String s, int fallback) {
        return s == null || !s.matches("\\d{1,9}") ? fallback : Integer.parseInt(s);
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            list.add(new LinkedHashMap<>(row));
        }
        return list;
    }

    // ---- files ----

    private String store(String name, byte[] bytes) {
        files.put(name, bytes);
        return fileUrl(name);
    }

    private String fileUrl(String name) {
        return "http://127.0.0.1:" + server.port() + FILES + name;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        byte[] bytes = files.get(name);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] html(String title) {
        return ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}

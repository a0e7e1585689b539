// Stand-in for the video parts of the app's backend: the recorded live broadcasts (/liveRecord/list),
// the kinds of short video (/video/list/type) and each kind's videos (/video/list/content), kept in
// memory and published by tests.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * A recording and a short video are {@code {title, videoUrl}} (the app's LiveRecordInfo and
 * ShortVideoInfo), a kind {@code {id, name}} (ShortVideoType). The lists are paged by pageNo (from 1)
 * and pageSize, newest first, answered as {@code {list, haveNext}}; /video/list/content keeps the
 * videos of the kind its typeId field names.
 */
public final class LiveVideoStandIn {

    private static final Map<BackendServer, LiveVideoStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** Recordings and videos, newest first; kinds in the order they were added. */
    private final List<Map<String, Object>> records = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> videos = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> types = Collections.synchronizedList(new ArrayList<>());

    private LiveVideoStandIn() {
    }

    /** Adds the recording and short-video routes to the backend stand-in. */
    static void install(BackendServer server) {
        LiveVideoStandIn stand = new LiveVideoStandIn();
        INSTANCES.put(server, stand);
        server.route("liveRecord/list", false, call -> BackendServer.page(call, copy(stand.records)));
        server.route("video/list/type", false, call -> copy(stand.types));
        server.route("video/list/content", false, stand::videoPage);
    }

    public static LiveVideoStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** A live broadcast is recorded. */
    public void addRecord(String title, String videoUrl) {
        records.add(0, video(title, videoUrl));
    }

    /** The server adds a kind of short video. */
    public void addType(String id, String name) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", id);
        type.put("name", name);
        types.add(type);
    }

    /** A short video of a kind is published. */
    public void addVideo(String typeId, String title, String videoUrl) {
        Map<String, Object> video = video(title, videoUrl);
        video.put("typeId", typeId);
        videos.add(0, video);
    }

    private Map<String, Object> videoPage(Call call) throws ApiException {
        List<Map<String, Object>> all = copy(videos);
        all.removeIf(video -> !Objects.equals(video.get("typeId"), call.field("typeId")));
        return BackendServer.page(call, all);
    }

    private static Map<String, Object> video(String title, String videoUrl) {
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("title", title);
        video.put("videoUrl", videoUrl);
        return video;
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}

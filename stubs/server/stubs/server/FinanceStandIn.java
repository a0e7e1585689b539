// Stand-in for the finance calendar and the flash news of the app's backend (app/rili/list,
// app/rili/info, app/news/detailList): data releases, events and flash news, kept in memory and
// published by tests.
package stubs.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.Call;

/**
 * Field names are those of the app's beans (FinanceDataInfo, FinanceEventInfo, FinanceDataDetailInfo,
 * FlashInfo). app/rili/list answers the entries of one type (1 data releases, 2 events) published on
 * the date (yyyy-MM-dd, the server's time zone), by time; the flash news is paged, newest first.
 */
public final class FinanceStandIn {

    public static final int TYPE_DATA = 1;
    public static final int TYPE_EVENTS = 2;

    private static final Map<BackendServer, FinanceStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final AtomicInteger nextId = new AtomicInteger(1);
    /** The calendar entries of both types, each with its "type". */
    private final List<Map<String, Object>> entries = Collections.synchronizedList(new ArrayList<>());
    /** The flash news, newest first. */
    private final List<Map<String, Object>> flashes = Collections.synchronizedList(new ArrayList<>());

    private FinanceStandIn() {
    }

    /** Adds the finance routes to the backend stand-in. */
    static void install(BackendServer server) {
        FinanceStandIn finance = new FinanceStandIn();
        INSTANCES.put(server, finance);
        server.route("app/rili/list", false, finance::list);
        server.route("app/rili/info", false, finance::info);
        server.route("app/news/detailList", false, call -> {
            synchronized (finance.flashes) {
                return BackendServer.page(call, new ArrayList<>(finance.flashes));
            }
        });
    }

    public static FinanceStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    // ---- for tests ----

    /** A data release of the calendar; values as shown (null: not known yet); returns its id. */
    public int addData(String name, String country, long publicationTime, String previous, String predicted,
                       String actual, String explanation) {
        Map<String, Object> data = entry(TYPE_DATA, name, country, publicationTime);
        data.put("previousValue", previous);
        data.put("predictiveValue", predicted);
        data.put("actualValue", actual);
        data.put("explanation", explanation);
        entries.add(data);
        return (Integer) data.get("id");
    }

    /** An event of the calendar. */
    public void addEvent(String name, String country, long publicationTime) {
        entries.add(entry(TYPE_EVENTS, name, country, publicationTime));
    }

    /** The server publishes a flash news item. */
    public void addFlash(String content, long publicationTime) {
        Map<String, Object> flash = new LinkedHashMap<>();
        flash.put("content", content);
        flash.put("publicationTime", publicationTime);
        flashes.add(0, flash);
    }

    private Map<String, Object> entry(int type, String name, String country, long publicationTime) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", nextId.getAndIncrement());
        entry.put("type", type);
        entry.put("name", name);
        entry.put("country", country);
        entry.put("publicationTime", publicationTime);
        return entry;
    }

    private List<Map<String, Object>> list(Call call) throws ApiException {
        String date = call.required("date");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            format.parse(date);
        } catch (ParseException e) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "date must be yyyy-MM-dd");
        }
        String type = call.required("type");
        if (!type.equals(String.valueOf(TYPE_DATA)) && !type.equals(String.valueOf(TYPE_EVENTS))) {
            throw new ApiException(BackendServer.CODE_BAD_REQUEST, "type must be 1 or 2");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (entries) {
            for (Map<String, Object> entry : entries) {
                if (String.valueOf(entry.get("type")).equals(type)
                        && format.format(entry.get("publicationTime")).equals(date)) {
                    list.add(new LinkedHashMap<>(entry));
                }
            }
        }
        list.sort(Comparator.comparing(entry -> (Long) entry.get("publicationTime")));
        return list;
    }

    private Map<String, Object> info(Call call) throws ApiException {
        String id = call.required("id");
        synchronized (entries) {
            for (Map<String, Object> entry : entries) {
                if (entry.get("type").equals(TYPE_DATA) && String.valueOf(entry.get("id")).equals(id)) {
                    return new LinkedHashMap<>(entry);
                }
            }
        }
        throw new ApiException(BackendServer.CODE_NOT_FOUND, "no such data release: " + id);
    }
}

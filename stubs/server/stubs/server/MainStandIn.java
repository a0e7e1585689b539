// Stand-in for the main screen's part of the app's backend: the app's start record per device
// (app/general/startApp), each user's tasks of the task centre (/activity/center/appIndex), the
// message centre's unread count (message/unread/num) and the indulge check (/avoid/indulge/alter);
// and the MQTT messages the main screen handles, published on the MqttBroker from that state: a
// task done (TASK_CENTER) and a price move (QUOTATION_CHANGE).
package stubs.server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A task is {@code {img, num, finNum, finish, link}}: done num times it is finished (its reward
 * ready). Every user sees the same tasks. A price move is measured from the price last announced
 * for the commodity (the first ask only takes the price as the start).
 */
public final class MainStandIn {

    private static final Map<BackendServer, MainStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final BackendServer server;

    private final List<Map<String, Object>> tasks = new ArrayList<>();

    /** The GeneralParam header of each start record, in order. */
    private final List<String> starts = new ArrayList<>();

    /** user id -> unread messages. */
    private final Map<Long, Integer> unread = new ConcurrentHashMap<>();

    /** user id -> at the indulge rule's level. */
    private final Map<Long, Boolean> indulged = new ConcurrentHashMap<>();

    /** commodity id -> the price last announced. */
    private final Map<String, BigDecimal> announcedPrices = new ConcurrentHashMap<>();

    private MainStandIn(BackendServer server) {
        this.server = server;
    }

    /** Adds the main screen's routes to the backend stand-in. */
    static void install(BackendServer server) {
        MainStandIn main = new MainStandIn(server);
        INSTANCES.put(server, main);
        server.route("app/general/startApp", false, call -> {
            synchronized (main.starts) {
                main.starts.add(call.device());
            }
            return null;
        });
        server.route("/activity/center/appIndex", true, call -> main.tasks());
        server.route("message/unread/num", true, call -> main.unread.getOrDefault(call.user().id(), 0));
        server.route("/avoid/indulge/alter", true, call -> main.indulged.getOrDefault(call.user().id(), false));
    }

    public static MainStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** Adds a task to be done num times; answers its index. */
    public synchronized int addTask(String img, int num, String link) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("img", img);
        task.put("num", num);
        task.put("finNum", 0);
        task.put("finish", false);
        task.put("link", link);
        tasks.add(task);
        return tasks.size() - 1;
    }

    /**
     * The user did the task once more; when that finishes it, the TASK_CENTER message is published
     * with the task. Answers whether it finished now.
     */
    public boolean doTask(int index, MqttBroker broker) {
        Map<String, Object> task;
        synchronized (this) {
            task = tasks.get(index);
            if (Boolean.TRUE.equals(task.get("finish"))) {
                return false;
            }
            int done = (Integer) task.get("finNum") + 1;
            task.put("finNum", done);
            if (done < (Integer) task.get("num")) {
                return false;
            }
            task.put("finish", true);
            task = new LinkedHashMap<>(task);
        }
        publish(broker, "TASK_CENTER", task);
        return true;
    }

    /**
     * Publishes QUOTATION_CHANGE for the commodity's move since the price last announced (from
     * MarketStandIn's price): {title, content ("<name>上涨/下跌x.xx%"), commodityId, changeDirect
     * ("1" up, "2" down)}. The first ask, or no move, publishes nothing. Answers whether it did.
     */
    public boolean announcePriceMove(MqttBroker broker, String commodityId, String name) {
        BigDecimal price = MarketStandIn.of(server).price(commodityId);
        BigDecimal last = announcedPrices.put(commodityId, price);
        if (last == null || price.compareTo(last) == 0 || last.signum() == 0) {
            return false;
        }
        boolean up = price.compareTo(last) > 0;
        BigDecimal percent = price.subtract(last).abs().multiply(BigDecimal.valueOf(100))
                .divide(last, 2, RoundingMode.HALF_UP);
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("title", name + "波动");
        change.put("content", name + (up ? "上涨" : "下跌") + percent.toPlainString() + "%");
        change.put("commodityId", commodityId);
        change.put("changeDirect", up ? "1" : "2");
        publish(broker, "QUOTATION_CHANGE", change);
        return true;
    }

    public void setUnread(long userId, int count) {
        unread.put(userId, count);
    }

    public void setIndulged(long userId, boolean atLevel) {
        indulged.put(userId, atLevel);
    }

    /** The GeneralParam header of each start record so far, in order. */
    public List<String> starts() {
        synchronized (starts) {
            return new ArrayList<>(starts);
        }
    }

    private synchronized List<Map<String, Object>> tasks() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> task : tasks) {
            copy.add(new LinkedHashMap<>(task));
        }
        return copy;
    }

    private static void publish(MqttBroker broker, String type, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("data", data);
        broker.publish(MqttBroker.MESSAGE_TOPIC, new Gson().toJson(message));
    }
}

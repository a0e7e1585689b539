// Stand-in for the user's points of the app's backend (exper/user): each user's points and growth,
// kept in memory, set by tests and changed by orders; a user nobody gave points has 0.
package stubs.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.User;

public final class PointsStandIn {

    /** Every user's level advantage (level 1 has none). */
    static final String ADVANTAGE = "1";

    private static final Map<BackendServer, PointsStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** user id -> points. */
    private final Map<Long, BigDecimal> points = new ConcurrentHashMap<>();

    /** user id -> {experience gathered, experience the next level needs}; {0, 1000} when unset. */
    private final Map<Long, int[]> experiences = new ConcurrentHashMap<>();

    private PointsStandIn() {
    }

    /** Adds the points route to the backend stand-in. */
    static void install(BackendServer server) {
        PointsStandIn stand = new PointsStandIn();
        INSTANCES.put(server, stand);
        server.route("exper/user", true, call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("point", stand.points.getOrDefault(call.user().id(), BigDecimal.ZERO));
            // Level 1: growth at one a yuan paid, no level advantage.
            info.put("level", 1);
            info.put("advantage", ADVANTAGE);
            info.put("speed", BigDecimal.ONE);
            int[] experience = stand.experience(call.user());
            info.put("amount", experience[0]);
            info.put("nextLevelAmount", experience[1]);
            return info;
        });
    }

    public static PointsStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** Sets a user's points. */
    public void setPoints(User user, BigDecimal value) {
        points.put(user.id(), value);
    }

    /** Sets a user's experience and the experience the next level needs. */
    public void setExperience(User user, int amount, int nextLevelAmount) {
        experiences.put(user.id(), new int[]{amount, nextLevelAmount});
    }

    private int[] experience(User user) {
        return experiences.getOrDefault(user.id(), new int[]{0, 1000});
    }

    /** Adds an order's growth and points; returns the user's {growth before it, growth the next level needs}. */
    synchronized int[] earn(User user, int growth, int addedPoints) {
        int[] before = experience(user);
        experiences.put(user.id(), new int[]{before[0] + growth, before[1]});
        points.merge(user.id(), BigDecimal.valueOf(addedPoints), BigDecimal::add);
        return before;
    }

    /** Takes an order's cost from the user's points; false, taking none, when the user has fewer. */
    synchronized boolean spend(User user, BigDecimal cost) {
        BigDecimal left = points.getOrDefault(user.id(), BigDecimal.ZERO).subtract(cost);
        if (left.signum() < 0) {
            return false;
        }
        points.put(user.id(), left);
        return true;
    }
}

// Stand-in for the mine tab's part of the app's backend: user/info with the name to show and the
// real-name state, the level gift waiting to be taken (exper/getLevelGiftStatus) and the users'
// feedback (app/general/feedback), kept in memory.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.BackendServer.ApiException;
import stubs.server.BackendServer.User;

/**
 * user/info answers the user's fields and also showNickname (the nickname, or the mobile with its
 * middle four digits masked when there is none) and hasRealName (a verification was accepted by
 * account/realName/verify). A feedback needs a non-empty content.
 */
public final class UserStandIn {

    private static final Map<BackendServer, UserStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** Ids of the users whose level gift waits to be taken. */
    private final Set<Long> levelGifts = ConcurrentHashMap.newKeySet();

    /** user id -> registration time (epoch ms). */
    private final Map<Long, Long> createTimes = new ConcurrentHashMap<>();

    /** The feedback texts, in the order they came. */
    private final List<String> feedbacks = new CopyOnWriteArrayList<>();

    private UserStandIn() {
    }

    static void install(BackendServer server) {
        UserStandIn stand = new UserStandIn();
        INSTANCES.put(server, stand);
        server.route("user/info", true, call -> {
            User user = call.user();
            Map<String, Object> info = user.toJson();
            String nickName = user.nickName();
            String phone = user.phone();
            info.put("showNickname", nickName != null && !nickName.isEmpty() ? nickName
                    : phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            info.put("hasRealName", ProfileStandIn.of(server).realName(user.id()) != null);
            // The stand-in keeps no registration date: a user counts as registered when first asked for here.
            info.put("createTime", stand.createTimes.computeIfAbsent(user.id(), id -> System.currentTimeMillis()));
            return info;
        });
        server.route("exper/getLevelGiftStatus", true, call -> stand.levelGifts.contains(call.user().id()));
        server.route("app/general/feedback", true, call -> {
            String content = call.field("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "content is empty");
            }
            stand.feedbacks.add(content.trim());
            return null;
        });
    }

    public static UserStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** Gives the user a level gift to take, or takes it away. */
    public void setLevelGift(User user, boolean waiting) {
        if (waiting) {
            levelGifts.add(user.id());
        } else {
            levelGifts.remove(user.id());
        }
    }

    /** The feedback texts received, oldest first. */
    public List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }
}

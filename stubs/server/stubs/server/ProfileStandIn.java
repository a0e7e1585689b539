// Stand-in for the profile part of the app's backend ("user/info/update", "account/realName/verify"):
// the user's nickname and photo (user/info answers them) and the real-name verifications, kept in memory.
// Uploads ("common/upload") are ForumStandIn's.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiException;

public final class ProfileStandIn {

    private static final Map<BackendServer, ProfileStandIn> INSTANCES = new ConcurrentHashMap<>();

    /** user id -> {realName, idCard} of the accepted verification. */
    private final Map<Long, Map<String, String>> realNames = new ConcurrentHashMap<>();

    static void install(BackendServer server) {
        ProfileStandIn profile = new ProfileStandIn();
        INSTANCES.put(server, profile);
        server.route("user/info/update", true, call -> {
            for (Map.Entry<String, String> field : call.fields().entrySet()) {
                String value = field.getValue().trim();
                if (value.isEmpty()) {
                    throw new ApiException(BackendServer.CODE_BAD_REQUEST, field.getKey() + " is empty");
                } else if ("nickname".equals(field.getKey())) {
                    call.user().setNickName(value);
                } else if ("profile_photo".equals(field.getKey())) {
                    call.user().setProfilePhoto(value);
                } else {
                    throw new ApiException(BackendServer.CODE_BAD_REQUEST, "unknown field " + field.getKey());
                }
            }
            return null;
        });
        server.route("account/realName/verify", true, call -> {
            String realName = call.field("realName");
            String idCard = call.field("idCard");
            if (realName == null || realName.trim().isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                throw new ApiException(BackendServer.CODE_BAD_REQUEST, "real name and an 18-character ID card number are needed");
            }
            Map<String, String> verified = new LinkedHashMap<>();
            verified.put("realName", realName.trim());
            verified.put("idCard", idCard);
            profile.realNames.put(call.user().id(), verified);
            return null;
        });
    }

    /** The profile part of a started backend stand-in. */
    public static ProfileStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The user's accepted real-name verification ({realName, idCard}), or null. */
    public Map<String, String> realName(long userId) {
        return realNames.get(userId);
    }
}

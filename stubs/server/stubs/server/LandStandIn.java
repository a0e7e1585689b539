// Stand-in for the privacy part of the app's backend: whether the start-up privacy statement is to
// be shown (app/general/private/info), a server setting that tests may change.
package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The privacy statement is shown until a test turns it off with {@link #setShowPrivacyStatement}. */
public final class LandStandIn {

    private static final Map<BackendServer, LandStandIn> INSTANCES = new ConcurrentHashMap<>();

    private volatile boolean showPrivacyStatement = true;

    private LandStandIn() {
    }

    /** Adds the privacy route to the backend stand-in. */
    static void install(BackendServer server) {
        LandStandIn land = new LandStandIn();
        INSTANCES.put(server, land);
        server.route("app/general/private/info", false, call -> land.showPrivacyStatement);
    }

    public static LandStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    public void setShowPrivacyStatement(boolean show) {
        showPrivacyStatement = show;
    }
}

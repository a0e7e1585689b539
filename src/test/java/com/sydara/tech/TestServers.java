package com.sydara.tech;

import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.cache.FastClickChecker;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.app.App;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.route.AppRoutes;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer;
import stubs.server.ChatRoomStandIn;
import stubs.server.MqttBroker;

/**
 * The backend stand-in and the broker, started once for all tests, with the app pointed at them;
 * and the router, started for each test.
 */
public final class TestServers {

    public static BackendServer server;

    /** Zinc, at 500.00: a commodity below 1000.00, so its price unit is 0.01 (Silver's and Copper's is 1.00). */
    public static final String ZINC = "100200028";

    public static MqttBroker broker;

    private static final AtomicInteger USERS = new AtomicInteger();

    public static synchronized void start() {
        if (server == null) {
            server = BackendServer.start();
            // Before the app's first load of the SKUs and contracts, which it makes once a run.
            server.setPrice(ZINC, "Zinc", new BigDecimal("500.00"), new BigDecimal("500.00"));
            broker = MqttBroker.start();
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
            System.setProperty(ApiConfig.CHAT_SOCKET_URL_PROPERTY, ChatRoomStandIn.of(server).socketUrl());
        }
    }

    /**
     * Starts the router with the program's route tables on this test's Application. ARouter keeps
     * the first Application of the JVM; each test has its own, so it starts again here.
     */
    public static void startRouter() throws Exception {
        for (Class<?> router : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = router.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        AppRoutes.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        restartMainThreadDelivery();
    }

    /**
     * A test that ends with an EventBus delivery to the main thread still queued leaves the bus's
     * main-thread poster marked busy (Robolectric drops the looper's messages between tests), and it
     * would deliver nothing to the main thread again: it starts afresh here.
     */
    private static void restartMainThreadDelivery() throws Exception {
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster, false);
        // ButterKnife takes its clicks back on through a queued message, dropped in the same way.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // The app's own tap guard remembers the last tap on a clock that Robolectric starts afresh.
        Field lastTap = FastClickChecker.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Puts values in the server's front config and has the app load it until the condition holds. */
    public static void setConfig(Callable<Boolean> loaded, String... keysAndValues) throws Exception {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            server.config().put(keysAndValues[i], keysAndValues[i + 1]);
        }
        reload(() -> ConfigManager.getInstance().load(App.getAppComponent().getApiService()), loaded);
    }

    /**
     * Has the app load again until the condition holds. A load under way from before (the App's own
     * at its start, a login's) may land after a later one and undo it: the app is asked again while
     * the condition fails, and once more if it no longer holds a moment later.
     */
    public static void reload(Runnable load, Callable<Boolean> loaded) throws Exception {
        for (int check = 0; check < 2; check++) {
            Thread.sleep(check * 200L);
            boolean held = await(() -> {
                if (loaded.call()) {
                    return true;
                }
                load.run();
                return false;
            });
            if (!held) {
                throw new AssertionError("the app did not load what the server holds");
            }
        }
    }

    /** Registers a new user (the test password) on the stand-in and logs the app in as that user. */
    public static BackendServer.User logInNewUser(String nickname) throws Exception {
        BackendServer.User user = server.addUser(String.format("1350000%04d", USERS.incrementAndGet()),
                BackendServer.TEST_PASSWORD, nickname);
        logIn(user.phone());
        return user;
    }

    /** Logs the app in with a user's phone and the test password, as a login does, and waits for the user's info. */
    public static void logIn(String phone) throws Exception {
        String token = App.getAppComponent().getApiService().loginWithPassword(phone, BackendServer.TEST_PASSWORD)
                .blockingFirst().getData().getToken();
        UserManager.getInstance().login(token);
        await(() -> UserManager.getInstance().getUser() != null
                && phone.equals(UserManager.getInstance().getUser().getMobile()));
    }
}

package com.sydara.tech;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.route.AppRoutes;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.server.BackendServer;
import stubs.server.ChatRoomStandIn;
import stubs.server.MqttBroker;

/**
 * The backend stand-in and the broker, started once for all tests, with the app pointed at them;
 * and the router, started for each test.
 */
public final class TestServers {

    public static BackendServer server;

    public static MqttBroker broker;

    public static synchronized void start() {
        if (server == null) {
            server = BackendServer.start();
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
}

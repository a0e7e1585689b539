package com.sydara.tech;

import com.sydara.tech.api.ApiConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubs.server.BackendServer;
import stubs.server.ChatRoomStandIn;
import stubs.server.MqttBroker;

/**
 * The backend stand-in and the broker, started once for all tests, with the app pointed at them.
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

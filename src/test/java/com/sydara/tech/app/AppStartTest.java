package com.sydara.tech.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.landavo.mqtt.message.MqttMessageEvent;
import com.sydara.tech.TestServers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.MqttBroker;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    public static class Receiver {
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

        @Subscribe
        public void onMqttMessage(MqttMessageEvent event) {
            messages.add(event.getMessage());
        }
    }

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /**
     * S1 and L2: the App builds its graph, its MQTT manager connects with the server's info, and a
     * message is handed on; after the broker restarts, messages are handed on again.
     */
    @Test
    public void startConnectsMqttAndHandsMessagesOn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getAppComponent().getApiService());
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            assertTrue(handedOn(receiver, "{\"type\":\"TASK_CENTER\"}", 40));
            TestServers.broker.stop();
            TestServers.broker = MqttBroker.start();
            // The client's automatic reconnect waits 1, 2, 4, 8 ... seconds between its attempts.
            assertTrue(handedOn(receiver, "{\"type\":\"TASK_CENTER\",\"after\":\"restart\"}", 120));
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    /** Publishes the message until the receiver gets it, for the given seconds at most. */
    private static boolean handedOn(Receiver receiver, String message, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            TestServers.broker.publish(MqttBroker.MESSAGE_TOPIC, message);
            if (message.equals(receiver.messages.poll(200, TimeUnit.MILLISECONDS))) {
                return true;
            }
        }
        return false;
    }
}

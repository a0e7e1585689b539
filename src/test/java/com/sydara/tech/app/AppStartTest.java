package com.sydara.tech.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.landavo.mqtt.message.MqttMessageEvent;
import com.sydara.tech.TestServers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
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

    /** A topic of this class's own: the client a test before left connected does not hear it. */
    private static final String TOPIC = "appstart";

    @BeforeClass
    public static void servers() {
        TestServers.start();
        TestServers.server.setMqttInfo(MqttBroker.HOST, TOPIC, MqttBroker.GROUP_ID, MqttBroker.USER_NAME, MqttBroker.PASSWORD);
    }

    @AfterClass
    public static void restoreMqttInfo() {
        TestServers.server.setMqttInfo(MqttBroker.HOST, MqttBroker.TOPIC, MqttBroker.GROUP_ID, MqttBroker.USER_NAME, MqttBroker.PASSWORD);
    }

    /**
     * The App builds its graph, its MQTT manager connects with the server's info (the
     * first message comes only once it has), and a message is handed on; after the broker restarts,
     * messages are handed on again.
     */
    @Test
    public void startConnectsMqttAndHandsMessagesOn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getAppComponent().getApiService());
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            assertTrue(handedOn(receiver, "{\"type\":\"TASK_CENTER\"}"));
            TestServers.broker.stop();
            TestServers.broker = MqttBroker.start();
            assertTrue(handedOn(receiver, "{\"type\":\"TASK_CENTER\",\"after\":\"restart\"}"));
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    /** Publishes the message until the receiver gets it, for forty seconds at most. */
    private static boolean handedOn(Receiver receiver, String message) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            TestServers.broker.publish(TOPIC + "/allMessageTopic", message);
            if (message.equals(receiver.messages.poll(200, TimeUnit.MILLISECONDS))) {
                return true;
            }
        }
        return false;
    }
}

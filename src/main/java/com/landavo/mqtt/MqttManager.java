/*
 * Process-wide MQTT client that connects to one broker and subscribes to a single topic. It
 * forwards each non-empty incoming payload to the default EventBus as an MqttMessageEvent. init
 * must run first: it stores the connection info in static fields, replaces the single-thread
 * executor and builds the client with its options. connect and disconnect then act on that client.
 * connectComplete resubscribes on a worker thread after every successful connection, including
 * automatic reconnects.
 */
package com.landavo.mqtt;

import android.text.TextUtils;

import com.landavo.base.device.DeviceInfo;
import com.landavo.mqtt.beans.MqttInfo;
import com.landavo.mqtt.message.MqttMessageEvent;

import com.orhanobut.logger.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import org.greenrobot.eventbus.EventBus;

public class MqttManager implements MqttCallbackExtended {
    private static final String TAG = "MqttReceiver";
    /**
     * One QoS level per topic, paired by index with the topics array; 0 means at-most-once
     * delivery.
     */
    private final int[] qos = {0};
    private MqttClient client;
    private MqttConnectOptions connectOptions;
    private ExecutorService executor;
    private static MqttManager instance;

    private MqttManager() {

    }

    /**
     * Lazy singleton: the instance is created on the first request and then shared.
     */
    public static MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    /**
     * The topic is not passed on, so subscribers see only the payload text; empty or null payloads
     * are dropped before posting.
     */
    private void dispatchMessage(String topic, String message) {
        if (TextUtils.isEmpty(message)) return;
        EventBus.getDefault().post(new MqttMessageEvent(message));
    }

    private static MqttInfo mqttInfo;
    private static String serverUri;

    private void initClient() {
        // The client id joins the group id and the device id with "@@@"; the broker identifies
        // sessions by this id, so each device gets its own.
        String publisherId = mqttInfo.getGroupId() + "@@@" + DeviceInfo.getDeviceId2();
        MemoryPersistence persistence = new MemoryPersistence();
        try {
            client = new MqttClient(serverUri, publisherId, persistence);
            connectOptions = new MqttConnectOptions();
            connectOptions.setUserName(mqttInfo.getUserName());
            connectOptions.setServerURIs(new String[]{serverUri});
            connectOptions.setPassword(mqttInfo.getPassword().toCharArray());
            // With a clean session the broker keeps no subscriptions after a disconnect, which is
            // why connectComplete subscribes again. Automatic reconnect lets Paho restore lost
            // connections, and the keep-alive interval is 90 seconds.
            connectOptions.setCleanSession(true);
            connectOptions.setAutomaticReconnect(true);
            connectOptions.setKeepAliveInterval(90);
            client.setCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String[] topics;

    @Override
    public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
        // The payload bytes are decoded with the platform default charset.
        String message = new String(mqttMessage.getPayload());
        Logger.t(TAG).i("messageArrived: " + s + " : " + message);
        dispatchMessage(s, message);
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Logger.t(TAG).i("mqtt connection lost");
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken deliveryToken) {
        Logger.t(TAG).i("deliveryComplete: " + deliveryToken.getMessageId());
    }

    @Override
    public void connectComplete(boolean b, String s) {
        Logger.t(TAG).i("connect success");
        // Subscribing is handed to the single-thread executor so it runs off the client's callback
        // thread; under a clean session each reconnect starts with no subscriptions.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    client.subscribe(topics, qos);
                } catch (Exception e) {
                    Logger.t(TAG).e(e.getMessage());
                }
            }
        });
    }

    /**
     * Requires init to have built the client. Without stored info it does nothing, and a client
     * that is already connected is left alone. connect blocks until the broker answers, and
     * failures are only logged.
     */
    public void connect() {
        if (mqttInfo == null) {
            return;
        }
        if (client.isConnected()) {
            return;
        }
        Logger.t(TAG).i("Connecting to broker: " + serverUri);
        try {
            client.connect(connectOptions);
            client.subscribe(topics, qos);
        } catch (Exception e) {
            Logger.t(TAG).e(e.getMessage());
        }
    }

    public void disconnect() {
        if (mqttInfo == null) {
            return;
        }
        Logger.t(TAG).i("Disconnecting from broker: " + serverUri);
        try {
            client.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A client that lost its connection is in its automatic reconnect cycle, which
            // disconnect() leaves running (it throws "already disconnected"): closing ends it, or it
            // would reconnect under the same client id and push out the client init() makes next.
            client.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(MqttInfo mqttInfo) {
        this.mqttInfo = mqttInfo;

        serverUri = "tcp://" + mqttInfo.getHost() + ":" + 1883;
        topics = new String[]{mqttInfo.getTopic() + "/allMessageTopic"};
        if (executor != null) {
            executor.shutdown();
        }
        // One worker thread with an unbounded queue runs subscribe tasks in order. The previous
        // executor is shut down first, so its queued tasks still finish but it accepts no new
        // ones.
        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        initClient();
    }

}

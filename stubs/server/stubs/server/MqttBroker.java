// Stand-in for the app's MQTT broker: an in-process Moquette broker on 127.0.0.1:1883, for tests and
// for running the app against this machine. The REST stand-in (BackendServer) hands out its settings.
package stubs.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

public final class MqttBroker {

    public static final String HOST = "127.0.0.1";
    /** The app always connects to tcp://{host}:1883, whatever the server says. */
    public static final int PORT = 1883;
    /** The broker settings /mqtt/connectInfo hands out. */
    public static final String TOPIC = "standin";
    public static final String GROUP_ID = "GID_standin";
    public static final String USER_NAME = "standin-user";
    public static final String PASSWORD = "standin-pass";
    /** The topic the app subscribes to: the connect info's topic plus "/allMessageTopic". */
    public static final String MESSAGE_TOPIC = TOPIC + "/allMessageTopic";

    private static final String PUBLISHER_ID = "stand-in-server";

    private final Server server;
    private final File dataDir;

    private MqttBroker(Server server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts the broker on 127.0.0.1:1883; fails if the port is taken. */
    public static MqttBroker start() {
        File dataDir = null;
        Server server = null;
        try {
            dataDir = Files.createTempDirectory("standin-moquette").toFile();
            Properties props = new Properties();
            props.setProperty("host", HOST);
            props.setProperty("port", String.valueOf(PORT));
            props.setProperty("websocket_port", "disabled");
            props.setProperty("persistence_enabled", "false");
            props.setProperty("data_path", dataDir.getAbsolutePath());
            props.setProperty("telemetry_enabled", "false");
            props.setProperty("allow_anonymous", "true");
            server = new Server();
            server.startServer(new MemoryConfig(props), Collections.emptyList(), null,
                    new Authenticator(), new PermitAllAuthorizatorPolicy());
            return new MqttBroker(server, dataDir);
        } catch (IOException | RuntimeException e) {
            // e.g. the port is taken: Moquette throws a RuntimeException with its Netty threads
            // still running, so stop them, or the JVM would not exit.
            if (server != null) {
                try {
                    server.stopServer();
                } catch (RuntimeException ignored) {
                    // half-started; nothing more to release
                }
            }
            deleteTree(dataDir);
            throw new IllegalStateException("MQTT broker did not start on " + HOST + ":" + PORT, e);
        }
    }

    /** Publishes as the server would, QoS 0, not retained. */
    public void publish(String topic, String payload) {
        MqttPublishMessage message = MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build();
        server.internalPublish(message, PUBLISHER_ID);
    }

    public void stop() {
        server.stopServer();
        deleteTree(dataDir);
    }

    private static void deleteTree(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Anonymous clients, or the user name and password that the connect info hands out. */
    private static final class Authenticator implements IAuthenticator {
        @Override
        public boolean checkValid(String clientId, String username, byte[] password) {
            if (username == null) {
                return true;
            }
            return USER_NAME.equals(username) && password != null
                    && Arrays.equals(PASSWORD.getBytes(StandardCharsets.UTF_8), password);
        }
    }
}

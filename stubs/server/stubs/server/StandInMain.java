// Stand-in for the app's backend and MQTT broker, run by hand: starts BackendServer and MqttBroker on
// 127.0.0.1, prints where they listen, and stops both on Ctrl-C.
package stubs.server;

import java.util.concurrent.CountDownLatch;

public final class StandInMain {

    private StandInMain() {
    }

    public static void main(String[] args) throws InterruptedException {
        final MqttBroker broker = MqttBroker.start();
        final BackendServer backend = BackendServer.start();
        final CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            backend.close();
            broker.stop();
            stopped.countDown();
        }, "stand-in-shutdown"));
        System.out.println("backend base URL: " + backend.baseUrl());
        System.out.println("chat socket URL: " + ChatRoomStandIn.of(backend).socketUrl() + " (app setting chat.socket.url)");
        System.out.println("MQTT broker: tcp://" + MqttBroker.HOST + ":" + MqttBroker.PORT
                + " (app topic " + MqttBroker.MESSAGE_TOPIC + ")");
        System.out.println("test user: " + BackendServer.TEST_PHONE + " / " + BackendServer.TEST_PASSWORD);
        System.out.println("Ctrl-C to stop");
        stopped.await();
    }
}

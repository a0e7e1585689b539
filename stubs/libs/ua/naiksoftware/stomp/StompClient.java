// Stand-in for StompProtocolAndroid's StompClient: a STOMP 1.2 client (CONNECT, SUBSCRIBE, UNSUBSCRIBE, DISCONNECT, heart-beats) over an OkHttp WebSocket.
package ua.naiksoftware.stomp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * One client for one URL; it can connect again after a disconnect. Lifecycle events and MESSAGE
 * frames go to the streams of {@link #lifecycle()} and {@link #topic(String)}.
 */
public class StompClient {

    private final String uri;

    private final Map<String, String> connectHttpHeaders;

    private final OkHttpClient okHttpClient;

    private final Subject<LifecycleEvent> lifecycle = PublishSubject.<LifecycleEvent>create().toSerialized();

    private final Subject<StompMessage> messages = PublishSubject.<StompMessage>create().toSerialized();

    private final AtomicInteger nextSubscriptionId = new AtomicInteger();

    private final CompositeDisposable heartBeats = new CompositeDisposable();

    private int clientHeartbeat;

    private int serverHeartbeat;

    private volatile WebSocket webSocket;

    private volatile boolean connected;

    private volatile long lastReceived;

    StompClient(String uri, Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.connectHttpHeaders = connectHttpHeaders;
        this.okHttpClient = okHttpClient;
    }

    /** How often this client can send heart-beats, in ms (0: never). */
    public StompClient withClientHeartbeat(int ms) {
        this.clientHeartbeat = ms;
        return this;
    }

    /** How often this client wants the server's heart-beats, in ms (0: never). */
    public StompClient withServerHeartbeat(int ms) {
        this.serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.toFlowable(BackpressureStrategy.BUFFER);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Opens the WebSocket and sends CONNECT; OPENED follows the server's CONNECTED. Does nothing while a socket is open or opening. */
    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        Request.Builder request = new Request.Builder().url(uri);
        if (connectHttpHeaders != null) {
            for (Map.Entry<String, String> header : connectHttpHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        webSocket = okHttpClient.newWebSocket(request.build(), new Listener());
    }

    /** Drops the current connection, if any, and connects again. */
    public void reconnect() {
        disconnect();
        connect();
    }

    /** Sends DISCONNECT, closes the socket and reports CLOSED; nothing when no socket is open. */
    public void disconnect() {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
            if (socket == null) {
                return;
            }
            reset();
        }
        socket.send(new StompMessage("DISCONNECT", new LinkedHashMap<>(), null).compile());
        socket.close(1000, null);
        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
    }

    /** The MESSAGE frames of one destination: SUBSCRIBE on subscription, UNSUBSCRIBE on cancel. */
    public Flowable<StompMessage> topic(String destinationPath) {
        // Each subscriber gets its own id and its own SUBSCRIBE, even for a destination that is
        // already subscribed. The library's client shares one subscription per destination among
        // all its subscribers.
        return Flowable.defer(() -> {
            String id = String.valueOf(nextSubscriptionId.incrementAndGet());
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("id", id);
            return messages.toFlowable(BackpressureStrategy.BUFFER)
                    .filter(message -> id.equals(message.findHeader("subscription")))
                    .doOnSubscribe(s -> {
                        Map<String, String> subscribe = new LinkedHashMap<>(headers);
                        subscribe.put("destination", destinationPath);
                        subscribe.put("ack", "auto");
                        send(new StompMessage("SUBSCRIBE", subscribe, null));
                    })
                    .doOnCancel(() -> send(new StompMessage("UNSUBSCRIBE", headers, null)));
        });
    }

    private void send(StompMessage message) {
        // A frame sent while no socket is set is dropped, so a topic subscribed before connect()
        // never sends its SUBSCRIBE. The library's client holds such frames until the connection
        // is up.
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.send(message.compile());
        }
    }

    private synchronized void reset() {
        webSocket = null;
        connected = false;
        heartBeats.clear();
    }

    /**
     * Heart-beats as STOMP 1.2 settles them: this client sends every max(cx, sy) ms and expects the
     * server every max(sx, cy) ms, when both sides give a non-zero value.
     */
    private void startHeartBeats(WebSocket socket, String serverValue) {
        String[] values = serverValue == null ? new String[]{"0", "0"} : serverValue.split(",");
        int sx = Integer.parseInt(values[0].trim());
        int sy = Integer.parseInt(values[1].trim());
        if (clientHeartbeat > 0 && sy > 0) {
            heartBeats.add(Observable.interval(Math.max(clientHeartbeat, sy), TimeUnit.MILLISECONDS)
                    .subscribe(tick -> socket.send("\n")));
        }
        if (serverHeartbeat > 0 && sx > 0) {
            long period = Math.max(serverHeartbeat, sx);
            heartBeats.add(Observable.interval(period, TimeUnit.MILLISECONDS).subscribe(tick -> {
                if (System.currentTimeMillis() - lastReceived > 2 * period && socket == webSocket) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT));
                    disconnect();
                }
            }));
        }
    }

    private final class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            HttpUrl url = response.request().url();
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("accept-version", "1.2");
            headers.put("host", url.host());
            headers.put("heart-beat", clientHeartbeat + "," + serverHeartbeat);
            socket.send(new StompMessage("CONNECT", headers, null).compile());
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket != webSocket) {
                return;
            }
            lastReceived = System.currentTimeMillis();
            StompMessage frame = StompMessage.from(text);
            if (frame == null) {
                return;
            }
            switch (frame.getCommand()) {
                case "CONNECTED":
                    connected = true;
                    startHeartBeats(socket, frame.findHeader("heart-beat"));
                    // OPENED is reported only after the server's CONNECTED frame. The library's
                    // client reports OPENED as soon as the WebSocket opens, before CONNECTED
                    // arrives.
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                    break;
                case "MESSAGE":
                    messages.onNext(frame);
                    break;
                case "ERROR":
                    fail(socket, new Exception("STOMP ERROR: " + frame.findHeader("message")));
                    socket.close(1000, null);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (clear(socket)) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            fail(socket, t instanceof Exception ? (Exception) t : new Exception(t));
        }

        private void fail(WebSocket socket, Exception e) {
            if (clear(socket)) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, e));
            }
        }

        /** Forgets the socket if it is still the current one; false for a socket already replaced. */
        private boolean clear(WebSocket socket) {
            synchronized (StompClient.this) {
                if (socket != webSocket) {
                    return false;
                }
                reset();
                return true;
            }
        }
    }
}

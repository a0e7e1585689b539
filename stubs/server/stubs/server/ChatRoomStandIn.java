// Stand-in for the live-room chat's server: the chat REST calls (im/message/latest, history, add), live/info,
// and a STOMP 1.2 over WebSocket endpoint on 127.0.0.1 that pushes each room's new and blocked messages to its subscribers.
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Keeps each room's messages in the order they were added. latest answers the newest
 * {@link #LATEST_COUNT}, history those after a given id; add stores a message and sends it to
 * /topic/new_message_{roomId}; {@link #block} removes one and sends {id, roomId} to
 * /topic/message_blocked_{roomId}.
 */
public final class ChatRoomStandIn {

    private static final int LATEST_COUNT = 20;

    private static final Map<BackendServer, ChatRoomStandIn> INSTANCES = new ConcurrentHashMap<>();

    private final Gson gson = new Gson();
    private final Map<String, List<Map<String, Object>>> rooms = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final AtomicLong nextFrameId = new AtomicLong(1);
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final MockWebServer socketServer = new MockWebServer();
    private long lastTime;
    private volatile String liveRoomId = "1";

    static void install(BackendServer server) {
        ChatRoomStandIn chat = new ChatRoomStandIn();
        INSTANCES.put(server, chat);
        server.route("im/message/latest", false, call -> chat.latest(call.field("roomId")));
        server.route("im/message/history", false, call -> chat.history(call.field("roomId"), Long.parseLong(call.field("id"))));
        server.route("im/message/add", false, call -> {
            BackendServer.User user = call.user();
            return chat.add(call.field("roomId"), user == null ? null : String.valueOf(user.id()),
                    user == null ? "游客" : user.nickName(), call.field("content"));
        });
        server.route("live/info", false, call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("roomId", chat.liveRoomId);
            return info;
        });
        chat.socketServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(chat.new Session());
            }
        });
        try {
            chat.socketServer.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("chat socket stand-in did not start", e);
        }
    }

    void stop() {
        try {
            socketServer.shutdown();
        } catch (IOException ignored) {
            // already stopped
        }
    }

    /** The chat stand-in of a backend. */
    public static ChatRoomStandIn of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The STOMP endpoint's URL. */
    public String socketUrl() {
        return "ws://127.0.0.1:" + socketServer.getPort() + "/ws";
    }

    /** Sets the room that live/info names. */
    public void setLiveRoom(String roomId) {
        this.liveRoomId = roomId;
    }

    /** A copy of a room's messages, oldest first. */
    private List<Map<String, Object>> messages(String roomId) {
        List<Map<String, Object>> room = room(roomId);
        synchronized (room) {
            return new ArrayList<>(room);
        }
    }

    private List<Map<String, Object>> latest(String roomId) {
        List<Map<String, Object>> all = messages(roomId);
        return new ArrayList<>(all.subList(Math.max(0, all.size() - LATEST_COUNT), all.size()));
    }

    /** The messages added after the one with the given id. */
    private List<Map<String, Object>> history(String roomId, long afterId) {
        List<Map<String, Object>> newer = new ArrayList<>();
        for (Map<String, Object> message : messages(roomId)) {
            if ((Long) message.get("id") > afterId) {
                newer.add(message);
            }
        }
        return newer;
    }

    /** Stores a text message of a user (level 1) and sends it to the room's subscribers. */
    public Map<String, Object> add(String roomId, String userId, String nickname, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        List<Map<String, Object>> room = room(roomId);
        synchronized (room) {
            message.put("id", nextId.getAndIncrement());
            message.put("content", content);
            message.put("time", nextTime());
            message.put("type", "TEXT");
            message.put("userId", userId);
            message.put("nickname", nickname);
            message.put("imRole", "USER");
            message.put("level", 1);
            room.add(message);
        }
        push("/topic/new_message_" + roomId, gson.toJson(message));
        return message;
    }

    /** Removes a message and tells the room's subscribers; false if the room has no such message. */
    public boolean block(String roomId, long id) {
        List<Map<String, Object>> room = room(roomId);
        synchronized (room) {
            if (!room.removeIf(message -> (Long) message.get("id") == id)) {
                return false;
            }
        }
        Map<String, Object> blocked = new LinkedHashMap<>();
        blocked.put("id", id);
        blocked.put("roomId", roomId);
        push("/topic/message_blocked_" + roomId, gson.toJson(blocked));
        return true;
    }

    /** How many subscriptions to the destination the open connections hold. */
    public int subscriberCount(String destination) {
        int count = 0;
        for (Session session : sessions) {
            count += session.subscriptions.values().stream().filter(destination::equals).count();
        }
        return count;
    }

    /** Closes every open connection, as a restarting server would. */
    public void dropConnections() {
        for (Session session : sessions) {
            sessions.remove(session);
            session.socket.close(1001, "going away");
        }
    }

    private synchronized long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private List<Map<String, Object>> room(String roomId) {
        return rooms.computeIfAbsent(String.valueOf(roomId), k -> new ArrayList<>());
    }

    private void push(String destination, String body) {
        for (Session session : sessions) {
            for (Map.Entry<String, String> subscription : session.subscriptions.entrySet()) {
                if (subscription.getValue().equals(destination)) {
                    session.socket.send("MESSAGE\ndestination:" + destination + "\nsubscription:" + subscription.getKey()
                            + "\nmessage-id:" + nextFrameId.getAndIncrement() + "\ncontent-type:application/json;charset=UTF-8"
                            + "\ncontent-length:" + body.getBytes(StandardCharsets.UTF_8).length + "\n\n" + body + "\0");
                }
            }
        }
    }

    /** One STOMP connection: its subscriptions by id. Sends no heart-beats and wants none. */
    private final class Session extends WebSocketListener {

        final Map<String, String> subscriptions = new ConcurrentHashMap<>();

        volatile WebSocket socket;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            String frame = text.replace("\r\n", "\n");
            while (frame.startsWith("\n")) {
                frame = frame.substring(1);
            }
            if (frame.isEmpty()) {
                return; // a heart-beat
            }
            int end = frame.indexOf("\n\n");
            Iterator<String> lines = Arrays.asList((end < 0 ? frame : frame.substring(0, end)).split("\n")).iterator();
            String command = lines.next();
            Map<String, String> headers = new LinkedHashMap<>();
            while (lines.hasNext()) {
                String line = lines.next();
                int colon = line.indexOf(':');
                if (colon > 0) {
                    // Header values are kept raw. Unlike STOMP 1.2, which has the escapes \n, \c,
                    // \r and \\ decoded in every frame but CONNECT, this stub leaves them as sent.
                    headers.putIfAbsent(line.substring(0, colon), line.substring(colon + 1));
                }
            }
            switch (command) {
                case "CONNECT":
                case "STOMP":
                    sessions.add(this);
                    webSocket.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\0");
                    break;
                case "SUBSCRIBE":
                    subscriptions.put(headers.get("id"), headers.get("destination"));
                    break;
                case "UNSUBSCRIBE":
                    subscriptions.remove(headers.get("id"));
                    break;
                case "DISCONNECT":
                    // Only DISCONNECT gets a RECEIPT in this stub. STOMP 1.2 has the server send a
                    // RECEIPT for any client frame carrying a receipt header, so a SUBSCRIBE or
                    // UNSUBSCRIBE with one gets no reply here.
                    if (headers.containsKey("receipt")) {
                        webSocket.send("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n\0");
                    }
                    sessions.remove(this);
                    webSocket.close(1000, null);
                    break;
                default:
                    // SEND, ACK, NACK, BEGIN, COMMIT and ABORT are valid STOMP 1.2 client frames,
                    // but this stub answers each with an ERROR. It also keeps the connection open
                    // afterwards, unlike STOMP 1.2, where the server closes the connection right
                    // after sending an ERROR.
                    webSocket.send("ERROR\nmessage:unsupported frame " + command + "\n\n\0");
                    break;
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }
}

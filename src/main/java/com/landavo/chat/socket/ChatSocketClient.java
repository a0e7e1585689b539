package com.landavo.chat.socket;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.landavo.base.utils.json.JsonParser;
import com.landavo.chat.beans.ChatMessageBlockedInfo;
import com.landavo.chat.beans.ChatMessageInfo;
import com.landavo.chat.event.ChatMessageBlockedEvent;
import com.landavo.chat.event.ChatMessageEvent;
import com.landavo.chat.event.ChatSocketConnectedEvent;

import f.i.a.j_2;

import i.a.e1.b;
import i.a.u0.c;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.c0.a;
import ua.naiksoftware.stomp.c0.d_2;

/**
 * 聊天室Socket客户端
 */
public class ChatSocketClient {

    /**
     * One client per room: roomId is fixed at construction, and both topic names are formatted
     * from it.
     */
    private static final String TAG = "ChatSocket";

    private String roomId;

    private static final int RETRY_INTERVAL_SECONDS = 3;

    private c reconnectSubscription;

    private StompClient stompClient;

    /**
     * Keyed by the full topic string; subscribing the same topic again replaces the stored entry.
     */
    private ConcurrentHashMap<String, c> subscriptions;

    public ChatSocketClient(String url, OkHttpClient okHttpClient, String roomId) {
        this.roomId = roomId;
        this.stompClient = Stomp.d(Stomp.ConnectionProvider.OKHTTP, url, null, okHttpClient)
                .W(5000)
                .X(5000);
        subscriptions = new ConcurrentHashMap<>();
    }

    private void startReconnecting() {
        // Only one chain is kept in reconnectSubscription, and connect disposes the previous one
        // before calling this. Each pass reuses the single stompClient built in the constructor
        // instead of creating a new one. Lifecycle events that pass StompLifeEventFunction reach
        // onLifeEvent.
        this.reconnectSubscription = i.a.l_2.o3(0, RETRY_INTERVAL_SECONDS, TimeUnit.SECONDS)
                // check is connected
                .L3(ignored -> isConnected(ignored))
                // only continue while disconnected
                .o2(isConnected -> !isConnected)
                // get stomp client
                .L3(this::getStompClient)
                // reconnect
                .s2(client -> {
                    j_2.k(TAG).n("Stomp reconnect");
                    client.d();
                    client.a();
                    return client.K();
                })
                .L3(StompLifeEventFunction.INSTANCE)
                .c2(this::disconnectOnError)
                .u5(errors -> errors.D1(RETRY_INTERVAL_SECONDS, TimeUnit.SECONDS))
                .m6(b.d())
                .m4(b.d())
                .h6(this::onLifeEvent, Throwable::printStackTrace);
    }

    /**
     * Empty topic or content is dropped, and so is a null parse result. The topic must match
     * exactly: for roomId "42" that is "/topic/new_message_42" or "/topic/message_blocked_42".
     * Frames on any other topic are ignored.
     */
    private void dispatchMessage(String topic, String content) {
        if (!TextUtils.isEmpty(topic) && !TextUtils.isEmpty(content)) {
            if (topic.equals(String.format(ChatTopics.NEW_MESSAGE_TOPIC_FORMAT, this.roomId))) {
                ChatMessageInfo chatMessageInfo = JsonParser.get().fromJson(content, ChatMessageInfo.class);
                if (chatMessageInfo != null) {
                    EventBus.f().q(new ChatMessageEvent(chatMessageInfo));
                }
            } else if (topic.equals(String.format(ChatTopics.MESSAGE_BLOCKED_TOPIC_FORMAT, this.roomId))) {
                ChatMessageBlockedInfo chatMessageBlockedInfo = JsonParser.get().fromJson(content, ChatMessageBlockedInfo.class);
                if (chatMessageBlockedInfo != null) {
                    EventBus.f().q(new ChatMessageBlockedEvent(chatMessageBlockedInfo));
                }
            }
        }
    }

    /**
     * The parameter only fits the stage's function signature; the result depends on stompClient
     * alone.
     */
    private Boolean isConnected(Long ignored) throws Exception {
        boolean isConnected = stompClient != null && stompClient.h();
        j_2.k(TAG).n("Stomp isConnected : " + isConnected);
        return isConnected;
    }

    private StompClient getStompClient(Boolean ignored) throws Exception {
        return stompClient;
    }

    /**
     * Runs on the error path; nothing is closed when the client is null or h() is false.
     */
    private void disconnectOnError(Throwable throwable) throws Exception {
        if (stompClient != null && stompClient.h()) {
            stompClient.c();
        }
    }

    /**
     * OPENED subscribes both topics before posting ChatSocketConnectedEvent, so frames arriving
     * after listeners react already reach dispatchMessage. Every other state only logs.
     */
    private void onLifeEvent(a lifecycleEvent) throws Exception {
        switch (lifecycleEvent.d()) {
            case OPENED:
                j_2.k(TAG).n("Stomp connection OPENED");
                this.subscribeNewMessages();
                this.subscribeBlockedMessages();
                EventBus.f().q(new ChatSocketConnectedEvent());
                break;
            case ERROR:
                j_2.k(TAG).a("Stomp connection ERROR, %s", lifecycleEvent.a());
                break;
            case CLOSED:
                j_2.k(TAG).n("Stomp connection CLOSED");
                break;
            case FAILED_SERVER_HEARTBEAT:
                j_2.k(TAG).n("Stomp failed server heartbeat");
                break;
        }
    }

    private void onTopicMessage(d_2 topicMessage) throws Exception {
        String content = topicMessage.e();
        // Parse or posting failures are caught and printed here, so one malformed frame does not
        // propagate out of the topic subscriber.
        try {
            dispatchMessage(topicMessage.c("destination"), content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeNewMessages() {
        subscribeTopic(String.format(ChatTopics.NEW_MESSAGE_TOPIC_FORMAT, roomId), null);
    }

    private void subscribeBlockedMessages() {
        subscribeTopic(String.format(ChatTopics.MESSAGE_BLOCKED_TOPIC_FORMAT, roomId), null);
    }

    /**
     * 连接重连Socket
     */
    public void connect() {
        // Disconnecting first means repeated connect calls never leave two reconnect chains
        // running.
        disconnect();
        startReconnecting();
    }

    /**
     * 断开Socket
     */
    public void disconnect() {
        if (stompClient != null) {
            stompClient.c();
        }

        // Can be called repeatedly; a subscription that is already disposed is left alone.
        if (reconnectSubscription != null && !reconnectSubscription.isDisposed()) {
            reconnectSubscription.dispose();
        }
    }

    public void subscribeTopic(String topic, @Nullable f.k.a.b<?> lifecycleProvider) {
        // Does nothing without a client. A non-null lifecycleProvider binds the stream to its
        // y1(); with null, the stream lasts until unsubscribeTopic.
        if (null == stompClient) {
            return;
        }

        c subscription = (null != lifecycleProvider ? stompClient.T(topic).y0(lifecycleProvider.y1()) : this.stompClient.T(topic))
                .m6(b.d())
                .m4(b.d())
                .g6(this::onTopicMessage);
        subscriptions.put(topic, subscription);
    }

    public void unsubscribeTopic(String topic) {
        // A topic that was never subscribed does nothing.
        c subscription = subscriptions.get(topic);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

}

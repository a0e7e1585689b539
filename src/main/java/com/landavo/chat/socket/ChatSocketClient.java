/*
 * Keeps one STOMP-over-OkHttp connection to a chat room alive and turns its pushes into EventBus
 * events. connect() clears old state and starts a loop that checks the connection every 3 seconds
 * and reconnects when it is down. On each OPENED the client subscribes to the room's two topics
 * and posts ChatSocketConnectedEvent. Frames are matched by their destination header and parsed
 * into message or blocked events. Topic streams are kept by topic string in a shared map, and
 * disconnect() stops the loop.
 */
package com.landavo.chat.socket;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.landavo.base.utils.json.JsonParser;
import com.landavo.chat.beans.ChatMessageBlockedInfo;
import com.landavo.chat.beans.ChatMessageInfo;
import com.landavo.chat.event.ChatMessageBlockedEvent;
import com.landavo.chat.event.ChatMessageEvent;
import com.landavo.chat.event.ChatSocketConnectedEvent;

import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * 聊天室Socket客户端
 */
public class ChatSocketClient {

    private static final String TAG = "ChatSocket";

    private String roomId;

    /**
     * Serves both as the polling period of the reconnect loop and as the delay before the loop
     * restarts after an error.
     */
    private static final int RETRY_INTERVAL_SECONDS = 3;

    /**
     * disconnect() disposes it, and each connect() replaces it with a new loop.
     */
    private Disposable reconnectSubscription;

    private StompClient stompClient;

    /**
     * Concurrent because subscribeTopic runs on io threads from onLifeEvent as well as from
     * outside callers.
     */
    private ConcurrentHashMap<String, Disposable> subscriptions;

    public ChatSocketClient(String url, OkHttpClient okHttpClient, String roomId) {
        this.roomId = roomId;
        // Both heartbeats are 5000 ms, and the STOMP connect headers are null.
        this.stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, url, null, okHttpClient)
                .withClientHeartbeat(5000)
                .withServerHeartbeat(5000);
        subscriptions = new ConcurrentHashMap<>();
    }

    private void startReconnecting() {
        // Polls at once and then every RETRY_INTERVAL_SECONDS, dropping ticks that arrive while
        // connected, so reconnect and connect only run while the connection is down. switchMap
        // drops an older attempt's lifecycle stream when a newer one starts.
        // StompLifeEventFunction turns ERROR and CLOSED into exceptions; doOnError then closes a
        // still-open client, and retryWhen resubscribes the whole chain after 3 seconds,
        // restarting the polling from a tick at 0.
        this.reconnectSubscription = Flowable.interval(0, RETRY_INTERVAL_SECONDS, TimeUnit.SECONDS)
                // check is connected
                .map(ignored -> isConnected(ignored))
                // only continue while disconnected
                .filter(isConnected -> !isConnected)
                // get stomp client
                .map(this::getStompClient)
                // reconnect
                .switchMap(client -> {
                    Logger.t(TAG).i("Stomp reconnect");
                    client.reconnect();
                    client.connect();
                    return client.lifecycle();
                })
                .map(StompLifeEventFunction.INSTANCE)
                .doOnError(this::disconnectOnError)
                .retryWhen(errors -> errors.delay(RETRY_INTERVAL_SECONDS, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onLifeEvent, Throwable::printStackTrace);
    }

    /**
     * With roomId "42", a frame for "/topic/new_message_42" becomes a ChatMessageEvent and one for
     * "/topic/message_blocked_42" becomes a ChatMessageBlockedEvent. Other topics, an empty topic
     * or payload, and payloads that parse to null are dropped.
     */
    private void dispatchMessage(String topic, String content) {
        if (!TextUtils.isEmpty(topic) && !TextUtils.isEmpty(content)) {
            if (topic.equals(String.format(ChatTopics.NEW_MESSAGE_TOPIC_FORMAT, this.roomId))) {
                ChatMessageInfo chatMessageInfo = JsonParser.get().fromJson(content, ChatMessageInfo.class);
                if (chatMessageInfo != null) {
                    EventBus.getDefault().post(new ChatMessageEvent(chatMessageInfo));
                }
            } else if (topic.equals(String.format(ChatTopics.MESSAGE_BLOCKED_TOPIC_FORMAT, this.roomId))) {
                ChatMessageBlockedInfo chatMessageBlockedInfo = JsonParser.get().fromJson(content, ChatMessageBlockedInfo.class);
                if (chatMessageBlockedInfo != null) {
                    EventBus.getDefault().post(new ChatMessageBlockedEvent(chatMessageBlockedInfo));
                }
            }
        }
    }

    /**
     * Shaped as an RxJava map function; the tick value is not read.
     */
    private Boolean isConnected(Long ignored) throws Exception {
        boolean isConnected = stompClient != null && stompClient.isConnected();
        Logger.t(TAG).i("Stomp isConnected : " + isConnected);
        return isConnected;
    }

    /**
     * Hands switchMap whichever client the field holds when the tick passes the filter.
     */
    private StompClient getStompClient(Boolean ignored) throws Exception {
        return stompClient;
    }

    /**
     * Runs on the error path; nothing is closed when the client is null or isConnected() is false.
     */
    private void disconnectOnError(Throwable throwable) throws Exception {
        if (stompClient != null && stompClient.isConnected()) {
            stompClient.disconnect();
        }
    }

    /**
     * Subscribing on every OPENED re-creates the topic streams after each reconnect, and
     * subscribeTopic disposes the streams it replaces. The connected event is posted only after
     * both subscriptions exist.
     */
    private void onLifeEvent(LifecycleEvent lifecycleEvent) throws Exception {
        switch (lifecycleEvent.getType()) {
            case OPENED:
                Logger.t(TAG).i("Stomp connection OPENED");
                this.subscribeNewMessages();
                this.subscribeBlockedMessages();
                EventBus.getDefault().post(new ChatSocketConnectedEvent());
                break;
            case ERROR:
                Logger.t(TAG).d("Stomp connection ERROR, %s", lifecycleEvent.getException());
                break;
            case CLOSED:
                Logger.t(TAG).i("Stomp connection CLOSED");
                break;
            case FAILED_SERVER_HEARTBEAT:
                Logger.t(TAG).i("Stomp failed server heartbeat");
                break;
        }
    }

    /**
     * Failures are caught here because subscribe gets no error handler, so an exception from this
     * consumer would end the topic's stream.
     */
    private void onTopicMessage(StompMessage topicMessage) throws Exception {
        String content = topicMessage.getPayload();
        try {
            dispatchMessage(topicMessage.findHeader("destination"), content);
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
        // Clearing first keeps repeated calls from running two reconnect loops at once.
        disconnect();
        startReconnecting();
    }

    /**
     * 断开Socket
     */
    public void disconnect() {
        if (stompClient != null) {
            stompClient.disconnect();
        }

        if (reconnectSubscription != null && !reconnectSubscription.isDisposed()) {
            reconnectSubscription.dispose();
        }
    }

    public void subscribeTopic(String topic, @Nullable com.trello.rxlifecycle2.LifecycleProvider<?> lifecycleProvider) {
        // Does nothing without a client. A non-null lifecycleProvider binds the stream to its
        // bindToLifecycle(); with null, the stream lasts until unsubscribeTopic.
        if (null == stompClient) {
            return;
        }

        // Frames are handled on io threads, so EventBus subscribers must pick their own thread
        // mode.
        Disposable subscription = (null != lifecycleProvider ? stompClient.topic(topic).compose(lifecycleProvider.bindToLifecycle()) : this.stompClient.topic(topic))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTopicMessage);
        // Disposing the replaced stream keeps a topic from being delivered twice after a
        // re-subscribe.
        Disposable previous = subscriptions.put(topic, subscription);
        if (previous != null && !previous.isDisposed()) {
            previous.dispose();
        }
    }

    public void unsubscribeTopic(String topic) {
        // Unknown topics and streams that are already disposed are ignored.
        Disposable subscription = subscriptions.get(topic);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

}

/*
 * Streams the answer to one question at a time over server-sent events. ask cancels any open
 * stream, builds a GET URL with the encoded question and the auth headers, and opens a new event
 * source on the shared client. Each data event reaches the listener as onMessage, and both a
 * "complete" event and the stream closing call onComplete. The asks counter lets a stream's
 * failure reach onError only while its question is the latest. Listener callbacks run on OkHttp's
 * threads, not on the main thread.
 */
package com.sydara.tech.modules.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydara.tech.api.ApiConfig;
import com.orhanobut.logger.Logger;
import com.sydara.tech.data.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * SSE聊天客户端，用于处理与服务器的流式对话
 */
public class SseChatClient {
    /**
     * One client is shared by all instances. A read timeout of 0 turns the timeout off, so a
     * stream can stay quiet between events without being cut off.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    /**
     * The stream currently open, if any; ask replaces it and cancel stops it.
     */
    private EventSource eventSource;

    /** Counts the questions asked; a stream's failure is passed on only while its question is the last. */
    private volatile int asks;
    
    private ChatListener listener;

    public SseChatClient(ChatListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        if (eventSource != null) {
            eventSource.cancel();
        }
    }

    public void ask(String message) {
        // Each call takes a new number: asking A gets 1 and asking B gets 2, so when B cancels A's
        // stream, A's failure carries turn 1 and is dropped.
        final int turn = ++asks;
        try {
            if (eventSource != null) {
                eventSource.cancel();
            }

            // The question is URL-encoded as UTF-8; a space, for example, becomes +.
            String url = ApiConfig.getBaseUrl() + "/agent/streamChat?message=" + URLEncoder.encode(message, "UTF-8");

            Request request = new Request.Builder()
                    .url(url)
                    .header("GeneralParam", ApiConfig.getGeneralParam())
                    .header("Authorization", UserManager.getInstance().getToken())
                    .header("Accept", "text/event-stream")
                    .build();

            eventSource = EventSources.createFactory(CLIENT)
                    .newEventSource(request, new EventSourceListener() {
                        @Override
                        public void onClosed(@NonNull EventSource eventSource) {
                            listener.onComplete();
                        }

                        @Override
                        public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                            // A "complete" event ends the reply; every other event's data is
                            // passed on as text.
                            if ("complete".equals(type)) {
                                listener.onComplete();
                            } else {
                                listener.onMessage(data);
                                Logger.d("ChatFragment", "更新消息内容: " + data);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                            if (turn != asks) {
                                return;
                            }
                            listener.onError(t != null ? t.getMessage() : "Unknown error");
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is reported through the same error callback as a
            // stream failure.
            listener.onError("URL编码失败：" + e.getMessage());
        }
    }

    /**
     * Receives a stream's text chunks, its end, and its errors; the fragment implements it to fill
     * the reply bubble.
     */
    public interface ChatListener {
        void onMessage(String message);
        void onComplete();
        void onError(String error);
    }
}

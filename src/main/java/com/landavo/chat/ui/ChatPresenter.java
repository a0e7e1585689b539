/*
 * Relays chat actions from the fragment to ChatApi and routes the results back into the same
 * fragment. Every request composes the fragment's ioScheduler transformer and then
 * SchedulerUtils.mainThread before subscribing. It subscribes with an ApiCallback that splits the
 * outcome into onSuccess and onFailure. Sending reports both outcomes to the fragment, while both
 * history loads pass successful lists to showMessages.
 */
package com.landavo.chat.ui;

import com.sydara.tech.api.ApiCallback;
import com.landavo.base.util.rx.SchedulerUtils;
import com.landavo.chat.api.ChatApi;
import com.landavo.chat.beans.ChatMessageInfo;
import com.landavo.chat.model.MessageType;

import java.util.List;

import javax.inject.Inject;

public class ChatPresenter implements ChatContract.Presenter {
    /**
     * Both collaborators come in through the injected constructor and are never replaced, so the
     * presenter stays bound to one fragment.
     */
    private ChatApi repository;
    private ChatFragment fragment;

    @Inject
    public ChatPresenter(ChatApi repository, ChatFragment fragment) {
        this.repository = repository;
        this.fragment = fragment;
    }

    @Override
    public void sendMessage(String comment, String channel) {
        // The message type is sent as the enum's name string, so this call always posts a text
        // message to the given channel.
        repository.addMessage(channel, MessageType.TEXT.name(), comment)
                .compose(fragment.ioScheduler())
                .compose(SchedulerUtils.mainThread())
                .subscribe(new ApiCallback<ChatMessageInfo>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        fragment.onSendError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(ChatMessageInfo data) {
                        fragment.onMessageSent(data);
                    }
                });
    }

    @Override
    public void loadHistory(String channel,long time) {
        // time is passed unchanged to fetchHistory as the point to load history from; the result
        // goes to the same showMessages that loadLatest uses.
        repository.fetchHistory(channel,time)
                .compose(fragment.ioScheduler())
                .compose(SchedulerUtils.mainThread())
                .subscribe(new ApiCallback<List<ChatMessageInfo>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }

                    @Override
                    public void onSuccess(List<ChatMessageInfo> data) {
                        fragment.showMessages(data);
                    }
                });
    }

    @Override
    public void loadLatest(String channel) {
        // Loads the newest messages of a channel; the fragment receives these through
        // showMessages, the same method that receives history pages.
        repository.fetchLatest(channel)
                .compose(fragment.ioScheduler())
                .compose(SchedulerUtils.mainThread())
                .subscribe(new ApiCallback<List<ChatMessageInfo>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onSuccess(List<ChatMessageInfo> data) {
                        fragment.showMessages(data);
                    }
                });
    }
}

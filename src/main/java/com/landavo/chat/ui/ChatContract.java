package com.landavo.chat.ui;

import com.landavo.base.app.mvp.BaseView;
import com.landavo.chat.beans.ChatMessageInfo;

import java.util.List;

/**
 * ChatFragment implements View2. After a socket reconnect it passes loadHistory the id of the
 * newest message it shows, and onSendError re-enables its send button.
 */
public interface ChatContract {

    /**
     * Chat视图接口
     */
    interface View2 extends BaseView {

        /**
         * 显示指定房间消息
         *
         * @param messages 消息列表
         */
        void showMessages(List<ChatMessageInfo> messages);

        /**
         * 消息发送后回调处理
         * @param message 已发送消息
         */
        void onMessageSent(ChatMessageInfo message);

        /**
         * 错误提示
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onSendError(int code, String message);
    }

    /**
     * Chat视图持有接口
     */
    interface Presenter {
        /**
         * 发送聊天消息
         *
         * @param message 聊天消息
         */
        void sendMessage(String roomId, String message);

        /**
         * 加载历史聊天记录
         *
         * @param messageId 最后一条消息的id
         */
        void loadHistory(String roomId, long messageId);

        /**
         * 加载最新聊天
         */
        void loadLatest(String roomId);
    }
}

package com.landavo.chat.api;

import com.sydara.tech.net.beans.Result;
import com.landavo.chat.beans.ChatMessageInfo;

import i.a.b0;

import java.util.List;

import m.x.c;
import m.x.e_2;
import m.x.o;

/**
 * 聊天室接口定义
 */
public interface ChatApi {

    /**
     * 加载最新消息
     * @return 最新消息
     */
    @e_2
    @o("/im/message/latest")
    b0<Result<List<ChatMessageInfo>>> fetchLatest(@c("roomId") String roomId);

    /**
     * 加载消息历史
     * @return 历史
     * @param messageId 最后一条消息的id
     */
    @e_2
    @o("/im/message/history")
    b0<Result<List<ChatMessageInfo>>> fetchHistory(@c("roomId") String roomId, @c("id") long messageId);

    /**
     * 发送消息
     *
     * @param content     消息内容
     * @param messageType 消息类型
     */
    @e_2
    @o("/im/message/add")
    b0<Result<ChatMessageInfo>> addMessage(@c("content") String content, @c("messageType") String messageType, @c("roomId") String roomId);
}

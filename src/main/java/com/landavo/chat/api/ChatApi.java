package com.landavo.chat.api;

import com.sydara.tech.net.beans.Result;
import com.landavo.chat.beans.ChatMessageInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 聊天室接口定义
 */
public interface ChatApi {

    /**
     * 加载最新消息
     * @return 最新消息
     */
    @FormUrlEncoded
    @POST("/im/message/latest")
    Observable<Result<List<ChatMessageInfo>>> fetchLatest(@Field("roomId") String roomId);

    /**
     * 加载消息历史
     * @return 历史
     * @param messageId 最后一条消息的id
     */
    @FormUrlEncoded
    @POST("/im/message/history")
    Observable<Result<List<ChatMessageInfo>>> fetchHistory(@Field("roomId") String roomId, @Field("id") long messageId);

    /**
     * 发送消息
     *
     * @param content     消息内容
     * @param messageType 消息类型
     */
    @FormUrlEncoded
    @POST("/im/message/add")
    Observable<Result<ChatMessageInfo>> addMessage(@Field("content") String content, @Field("messageType") String messageType, @Field("roomId") String roomId);
}

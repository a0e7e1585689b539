package com.landavo.social.net;

import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;
import com.landavo.social.beans.CommentInfo;
import com.landavo.social.beans.ForumBannerInfo;
import com.landavo.social.beans.ForumUser;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.beans.PostLikeInfo;
import com.landavo.social.beans.PostReplyInfo;
import com.landavo.social.beans.TopicInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 论坛请求接口
 */
public interface ForumApi {
    /**
     * 获取论坛Banner
     *
     * @param position 广告类型
     * @return 论坛广告数据
     */
    @GET("moments/adver")
    Observable<Result<List<ForumBannerInfo>>> getBanners(@Query("adverType") String position);

    /**
     * 获取Post列表
     *
     * @param reqParams 请求参数
     * @return 帖子列表
     */
    @GET("moments/article/list")
    Observable<Result<PageResult<PostInfo>>> getArticleList(@QueryMap Map<String, String> reqParams);


    /**
     * 获取热门话题列表
     *
     * @param reqParams 请求参数
     * @return 话题列表
     */
    @GET("moments/topic/hot/list")
    Observable<Result<PageResult<TopicInfo>>> getHotTopicList(@QueryMap Map<String, String> reqParams);

    /**
     * 获取所有话题列表
     *
     * @param reqParams 请求参数
     * @return 话题列表
     */
    @GET("moments/topic/list")
    Observable<Result<PageResult<TopicInfo>>> getTopicList(@QueryMap Map<String, String> reqParams);

    /**
     * 上传文件
     *
     * @param param 上传类型
     * @param file  文件
     * @return 文件链接
     */
    @Multipart
    @POST("common/upload")
    Observable<Result<List<String>>> uploadFile(@Part("uploadType") RequestBody param,
                                                @Part MultipartBody.Part file);

    /**
     * 创建文章
     *
     * @param reqParams 发帖参数
     * @return 创建结果
     */
    @FormUrlEncoded
    @POST("moments/article/create")
    Observable<Result<Object>> createArticle(@FieldMap Map<String, String> reqParams);


    /**
     * 获取文章详情
     *
     * @param articleId 文章ID
     * @return 文章详情
     */
    @GET("moments/article/info")
    Observable<Result<PostInfo>> getArticleInfo(@Query("articleId") String articleId);


    /**
     * 获取文章评论列表
     *
     * @param reqParams 请求参数
     * @return 文章评论列表
     */
    @GET("moments/article/replyList")
    Observable<Result<PageResult<CommentInfo>>> getReplyList(@QueryMap Map<String, String> reqParams);

    /**
     * 获取用户文章列表
     *
     * @param reqParams 请求参数
     * @return 用户文章列表
     */
    @FormUrlEncoded
    @POST("moments/article/list/userId")
    Observable<Result<PageResult<PostInfo>>> getUserArticles(@FieldMap Map<String, String> reqParams);

    /**
     * 添加文章评论
     *
     * @param articleId 文章ID
     * @param comment   评论内容
     * @return 响应
     */
    @FormUrlEncoded
    @POST("moments/article/addReply")
    Observable<Result<Object>> addReply(@Field("articleId") String articleId,
                                        @Field("context") String comment);


    /**
     * 点赞
     *
     * @param articleId 文章ID
     * @return 响应
     */
    @FormUrlEncoded
    @POST("moments/article/like")
    Observable<Result<Object>> likeArticle(@Field("articleId") String articleId);


    /**
     * 获取用户点赞文章
     *
     * @param reqParams 请求参数
     * @return 文章列表
     */
    @GET("moments/user/likes")
    Observable<Result<PageResult<PostLikeInfo>>> getUserLikes(@QueryMap Map<String, String> reqParams);

    /**
     * 获取未读点赞列表
     *
     * @param reqParams 请求参数
     * @return 点赞列表
     */
    @GET("moments/user/likes/unread")
    Observable<Result<PageResult<PostLikeInfo>>> getUnreadLikes(@QueryMap Map<String, String> reqParams);


    /**
     * 获取用户评论
     *
     * @param reqParams 请求参数
     * @return 评论列表
     */
    @GET("moments/user/replys")
    Observable<Result<PageResult<PostReplyInfo>>> getUserReplies(@QueryMap Map<String, String> reqParams);


    /**
     * 获取未读评论
     *
     * @param reqParams 请求参数
     * @return 评论列表
     */
    @GET("moments/user/replys/unread")
    Observable<Result<PageResult<PostReplyInfo>>> getUnreadReplies(@QueryMap Map<String, String> reqParams);

    /**
     * 获取所有文章
     *
     * @param reqParams 请求参数
     * @return 论坛文章列表
     */
    @POST("moments/article/list/all")
    Observable<Result<PageResult<PostInfo>>> getAllArticleList(@QueryMap Map<String, String> reqParams);

    /**
     * 屏蔽文章
     *
     * @param articleId 文章ID
     * @return 屏蔽文章响应
     */
    @FormUrlEncoded
    @POST("moments/block")
    Observable<Result<Object>> blockArticle(@Field("articleId") String articleId);

    /**
     * 分享文章
     *
     * @param articleId 文章ID
     * @return 响应
     */
    @FormUrlEncoded
    @POST("moments/article/sharing")
    Observable<Result<Object>> shareArticle(@Field("articleId") String articleId);


    /**
     * 举报文章
     *
     * @param articleId 文章ID
     * @param context   举报理由
     * @return 请求响应
     */
    @FormUrlEncoded
    @POST("moments/report")
    Observable<Result<Object>> reportArticle(@Field("articleId") String articleId,
                                             @Field("context") String context);


    /**
     * 获取关注人文章列表
     *
     * @param reqParams 请求参数
     * @return 文章列表
     */
    @GET("moments/follower/article/list")
    Observable<Result<PageResult<PostInfo>>> getFollowerArticles(@QueryMap Map<String, String> reqParams);


    /**
     * 获取我关注的人列表
     *
     * @param reqParams 请求参数
     * @return 关注列表
     */
    @GET("moments/followingList")
    Observable<Result<PageResult<ForumUser>>> getFollowingList(@QueryMap Map<String, String> reqParams);


    /**
     * 获取关注我的人的列表
     *
     * @param reqParams 请求参数
     * @return 获取关注我的人的列表
     */
    @GET("moments/followerList")
    Observable<Result<PageResult<ForumUser>>> getFollowerList(@QueryMap Map<String, String> reqParams);


    /**
     * 关注 取关
     *
     * @param follower 被关注人的ID
     * @param type     0: 关注; 1: 取关
     * @return 关注响应
     */
    @FormUrlEncoded
    @POST("moments/followAction")
    Observable<Result<Object>> followAction(@Field("follower") String follower,
                                            @Field("type") String type);


    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return 用户信息
     */
    @GET("moments/userinfo")
    Observable<Result<ForumUser>> getUserInfo(@Query("selectId") String userId);
}

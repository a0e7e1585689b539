package com.sydara.tech.api;

import com.sydara.tech.beans.AnalysisFlagInfo;
import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.beans.AppConfigInfo;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.CreateOrderFlagInfo;
import com.sydara.tech.beans.FloatImgInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.GuessCommodityInfo;
import com.sydara.tech.beans.HomeAlertInfo;
import com.sydara.tech.beans.HomeMallInfo;
import com.sydara.tech.beans.HomeMenuInfo;
import com.sydara.tech.beans.HomeTipsInfo;
import com.sydara.tech.beans.InviteState;
import com.sydara.tech.beans.Message;
import com.sydara.tech.beans.PopTypeInfo;
import com.sydara.tech.beans.PopupInfo;
import com.sydara.tech.beans.ProfitNoticeInfo;
import com.sydara.tech.beans.SplashImageInfo;
import com.sydara.tech.beans.StartAppInfo;
import com.sydara.tech.beans.TaskInfo;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.beans.ThreeRechargeAwardsBean;
import com.sydara.tech.beans.TokenInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.beans.UserExperienceInfo;
import com.sydara.tech.beans.UserProfitBean;
import com.sydara.tech.beans.WelfareInfo;
import com.sydara.tech.modules.calendar.beans.FinanceDataDetailInfo;
import com.sydara.tech.modules.calendar.beans.FinanceDataInfo;
import com.sydara.tech.modules.calendar.beans.FinanceEventInfo;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.modules.information.data.beans.DataInfo;
import com.sydara.tech.modules.information.flash.beans.FlashInfo;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.live.beans.LiveInfo;
import com.sydara.tech.modules.live.beans.LiveRecordInfo;
import com.sydara.tech.modules.message.beans.MessageCateInfo;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.modules.mqtt.beans.MqttMessageInfo;
import com.sydara.tech.modules.version.beans.VersionInfo;
import com.sydara.tech.modules.video.shortvideo.beans.ShortVideoInfo;
import com.sydara.tech.modules.video.shortvideo.beans.ShortVideoType;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.net.beans.TuiAResult;
import com.landavo.mqtt.beans.MqttInfo;

import i.a.b0;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit service where every call is a POST returning b0 of a Result wrapper. A path starting
 * with "/" resolves from the host root and drops any path in the base URL. A path without it is
 * appended to the base URL's path.
 */
public interface ApiService {

    @POST("app/general/menu")
    b0<Result<List<HomeMenuInfo>>> getHomeMenus();

    @POST("user/auth/logout")
    b0<Result<Object>> logout(@Header("GeneralParam") String generalParam,
                              @Header("Authorization") String token);

    @POST("agent/conversationCreate")
    b0<Result<List<String>>> createConversation();

    @FormUrlEncoded
    @POST("agent/getChatList")
    b0<Result<PageResult<Message>>> getChatList(
            @FieldMap Map<String, Integer> request);
    
    @POST("/app/general/threeRechargeAwards")
    b0<Result<ThreeRechargeAwardsBean>> getThreeRechargeAwards();
    
    @POST("/activity/center/appIndex")
    b0<Result<List<TaskInfo>>> getTaskList();
    
    @POST("exper/user")
    b0<Result<UserExperienceInfo>> getUserExperience();
    
    /**
     * The BigDecimal is sent as its toString text, so its scale shows up in the value.
     */
    @FormUrlEncoded
    @POST("userEvent/record")
    b0<Result<Object>> recordUserEvent(@Field("event") String event,
                                       @Field("value") BigDecimal value);

    @POST("message/type")
    b0<Result<List<MessageCateInfo>>> getMessageTypes();

    @POST("message/unread")
    b0<Result<Boolean>> hasNewUnreadMessages();

    @POST("message/newUnread")
    b0<Result<Boolean>> getNewUnreadFlag();

    @POST("message/newUnread/num")
    b0<Result<List<MessageCateInfo>>> getUnreadMessageCategories();

    @POST("message/clearUnread")
    b0<Result<Integer>> clearUnreadMessages();

    @POST("message/unread/num")
    b0<Result<Integer>> getUnreadMessageCount();

    @POST("gain/user/today")
    b0<Result<UserProfitBean>> getTodayProfit();

    /**
     * Same request map and result type as getMessages; only the endpoint path differs.
     */
    @FormUrlEncoded
    @POST("message/newList")
    b0<Result<PageResult<MessageInfo>>> getNewMessages(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("message/list")
    b0<Result<PageResult<MessageInfo>>> getMessages(
            @FieldMap Map<String, String> request);

    /**
     * Posts to message/getDetail, while getMessageDetail uses message/detail with the same msgId
     * field and result type.
     */
    @FormUrlEncoded
    @POST("message/getDetail")
    b0<Result<MessageInfo>> fetchMessageDetail(@Field("msgId") int id);

    @FormUrlEncoded
    @POST("message/detail")
    b0<Result<MessageInfo>> getMessageDetail(@Field("msgId") int id);

    @FormUrlEncoded
    @POST("message/read")
    b0<Result<Integer>> markMessageRead(@Field("msgId") int id);

    @POST("app/signin/checkSignToday")
    b0<Result<Boolean>> checkSignToday();

    @POST("app/general/private/info")
    b0<Result<Boolean>> getPrivateInfoStatus();

    @POST("app/general/startApp")
    b0<Result<StartAppInfo>> getStartApp();

    @POST("/app/general/startImg")
    b0<Result<SplashImageInfo>> getSplashImage();

    @POST("/app/alert/home")
    b0<Result<HomeAlertInfo>> getHomeAlert();

    @POST("/app/general/alert")
    b0<Result<MqttMessageInfo<PopTypeInfo>>> getAlerts();

    /**
     * Returns the same payload type as getAlerts, so callers can read the remaining alerts from
     * the reply.
     */
    @FormUrlEncoded
    @POST("/app/general/alert/delete")
    b0<Result<MqttMessageInfo<PopTypeInfo>>> deleteAlert(@Field("alertType") String alertType);

    @POST("/app/general/floatImg")
    b0<Result<FloatImgInfo>> getFloatImage();

    @POST("/trade/close/addTradeNum")
    b0<Result<Integer>> addTradeNum();

    @POST("/app/general/tradeTask/tips")
    b0<Result<HomeTipsInfo>> getHomeTips();

    @POST("user/info")
    b0<Result<User>> getUserInfo();

    @FormUrlEncoded
    @POST("user/info/update")
    b0<Result<String>> updateUserInfo(
            @FieldMap Map<String, String> request);

    @POST("notice/list")
    b0<Result<List<MessageInfo>>> getNotices();

    @FormUrlEncoded
    @POST("activity/center/userEventKey")
    b0<Result<Object>> reportUserEventKey(@Field("key") String key, @Field("data") Map<String, String> maps);

    @POST("exper/getLevelGiftStatus")
    b0<Result<Boolean>> getLevelGiftStatus();

    @FormUrlEncoded
    @POST("activity/center/dataSave")
    b0<Result<Object>> saveUserEventData(@Field("key") String key, @Field("data") Map<String, String> maps);

    @POST("/welfare/center/list")
    b0<Result<List<WelfareInfo>>> getWelfareList();

    @POST("/welfare/center/receive/box")
    b0<Result<MqttMessageInfo<PopTypeInfo>>> receiveWelfareBox();

    @POST("/onlineDevice/heartbeat")
    b0<Result<Object>> sendHeartbeat();

    @FormUrlEncoded
    @POST("app/general/updateXgToken")
    b0<Result<Object>> updateXgToken(@Field("xgToken") String xgToken);

    /**
     * The value is sent as a long, unlike recordUserEvent, which sends a BigDecimal.
     */
    @FormUrlEncoded
    @POST("activity/center/appBugEventKey")
    b0<Result<Object>> reportAppBugEvent(@Field("event") String event, @Field("value") long value);

    @POST("/onlineDevice/offline")
    b0<Result<Object>> setOffline();

    @POST("/gain/newList")
    b0<Result<List<ProfitNoticeInfo>>> getNewProfitNotices();

    /**
     * Deprecated. getNewProfitNotices posts to /gain/newList and returns the same list type.
     */
    @Deprecated
    @POST("/gain/list")
    b0<Result<List<ProfitNoticeInfo>>> getProfitNotices();

    @FormUrlEncoded
    @POST("/gain/square/list")
    b0<Result<PageResult<GainSquareInfo>>> getGainSquare(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("/user/info/bindUserInvite")
    b0<Result<Object>> bindInviteCode(@Field("inviteCode") String inviteCode);

    @POST("user/info/getMyInviteStatus")
    b0<Result<InviteState>> getInviteState();

    @FormUrlEncoded
    @POST("app/general/adver")
    b0<Result<List<BannerInfo>>> getBanners(
            @Field("adverType") String adverType);

    @POST("/activity/newUserGift/popup")
    b0<Result<PopupInfo>> getNewUserGiftPopup();
    
    @POST("trade/buffSign")
    b0<Result<CreateOrderFlagInfo>> getCreateOrderFlag();

    @FormUrlEncoded
    @POST("/liveRecord/list")
    b0<Result<PageResult<LiveRecordInfo>>> getLiveRecords(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("user/auth/checkCode/verify")
    b0<Result<String>> verifyCheckCode(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("checkCodeType") String checkCodeType);

    @FormUrlEncoded
    @POST("user/auth/resetPass")
    b0<Result<String>> resetPassword(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("user/auth/checkCode/send")
    b0<Result<String>> sendCheckCode(
            @Field("mobile") String mobile,
            @Field("checkCodeType") String checkCodeType);

    @FormUrlEncoded
    @POST("user/auth/login/pass")
    b0<Result<TokenInfo>> loginWithPassword(
            @Field("mobile") String mobile,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("user/auth/login/sms")
    b0<Result<TokenInfo>> loginWithSms(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode);

    /**
     * Deprecated. loginWithGeeTestOneLogin takes the same three fields plus appId.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("user/auth/login/geeTest")
    b0<Result<TokenInfo>> loginWithGeeTest(
            @Field("processId") String processId,
            @Field("token") String token,
            @Field("authCode") String authCode);

    @FormUrlEncoded
    @POST("user/auth/login/geeTestOneLogin")
    b0<Result<TokenInfo>> loginWithGeeTestOneLogin(
            @Field("processId") String processId,
            @Field("token") String token,
            @Field("authCode") String authCode,
            @Field("appId") String appId);

    @FormUrlEncoded
    @POST("user/auth/newRegister")
    b0<Result<TokenInfo>> registerNewUser(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("checkCode") String checkCode,
            @Field("inviteCode") String inviteCode);

    /**
     * Older register call without inviteCode. It posts to user/auth/register, not newRegister.
     */
    @FormUrlEncoded
    @POST("user/auth/register")
    b0<Result<TokenInfo>> registerUser(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("checkCode") String checkCode);

    /**
     * Same inviteCode rule as registerNewUser: a null value drops the field.
     */
    @FormUrlEncoded
    @POST("user/auth/login/newSms")
    b0<Result<TokenInfo>> loginWithNewSms(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("inviteCode") String inviteCode);

    /**
     * Sends no body and no parameters of its own.
     */
    @POST("user/auth/refreshToken")
    b0<Result<TokenInfo>> refreshToken();

    @FormUrlEncoded
    @POST("app/general/feedback")
    b0<Result<Object>> submitFeedback(@Field("content") String content);

    @POST("/commodity/newQuotation/list")
    b0<Result<List<String>>> getNewQuotationList();

    @POST("commodity/followRate/list")
    b0<Result<List<FollowRateInfo>>> getFollowRates();

    @POST("userPointGuess/guess/quotation")
    b0<Result<List<GuessCommodityInfo>>> getGuessCommodities();

    @POST("/mqtt/connectInfo")
    b0<Result<MqttInfo>> getMqttConnectInfo();

    @Multipart
    @POST("common/upload")
    b0<Result<List<String>>> uploadFiles(
            @Part("uploadType") RequestBody type,
            @Part MultipartBody.Part file);

    @POST("app/general/config")
    b0<Result<AppConfigInfo>> getAppConfig();

    @POST("/live/info")
    b0<Result<LiveInfo>> getLiveInfo_new();

    @POST("/live/permission")
    b0<Result<Object>> checkLivePermission();

    @POST("/video/list/type")
    b0<Result<List<ShortVideoType>>> getShortVideoTypes();

    @FormUrlEncoded
    @POST("/video/list/content")
    b0<Result<PageResult<ShortVideoInfo>>> getShortVideos(
            @FieldMap Map<String, String> request);

    @POST("app/news/finDataList")
    b0<Result<List<DataInfo>>> getFinDataList();

    @FormUrlEncoded
    @POST("app/news/finDataDetail")
    b0<Result<DataDetailInfo>> getFinDataDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("app/news/bigNewsList")
    b0<Result<PageResult<NewsInfo>>> getBigNews(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("app/news/itNewsList")
    b0<Result<PageResult<NewsInfo>>> getItNews(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("app/news/detailList")
    b0<Result<PageResult<FlashInfo>>> getFlashList(@FieldMap Map<String, String> request);

    @POST("/app/news/newPubExpertView")
    b0<Result<AnalysisFlagInfo>> getNewPubExpertViewFlag();

    @FormUrlEncoded
    @POST("/app/news/expertViewList")
    b0<Result<PageResult<AnalysisInfo>>> getExpertViews(
            @FieldMap Map<String, String> request);

    @POST("/app/general/threeNewRegisterCoupon")
    b0<Result<ThreeNewRegisterCouponBean>> getThreeNewRegisterCoupon();
    
    @POST("/avoid/indulge/alter")
    b0<Result<Boolean>> getIndulgeAlert();

    @POST("/appShop/list")
    b0<Result<List<HomeMallInfo>>> getMallList();

    /**
     * All requested keys go in one "keys" field. The reply maps each config key to a string value.
     */
    @FormUrlEncoded
    @POST("app/general/frontConfig")
    b0<Result<Map<String, String>>> getFrontConfig(@Field("keys") String keys);

    /**
     * The date is sent as the caller's string unchanged. type is an int code, and getFinanceEvents
     * posts the same fields.
     */
    @FormUrlEncoded
    @POST("app/rili/list")
    b0<Result<List<FinanceDataInfo>>> getFinanceData(@Field("date") String date,
                                                     @Field("type") int type);

    // Same endpoint as getFinanceData, read as events
    @FormUrlEncoded
    @POST("app/rili/list")
    b0<Result<List<FinanceEventInfo>>> getFinanceEvents(@Field("date") String date,
                                                        @Field("type") int type);

    @FormUrlEncoded
    @POST("app/rili/info")
    b0<Result<FinanceDataDetailInfo>> getFinanceDataDetail(@Field("id") int id);

    @POST("app/general/versionUpdate")
    b0<Result<VersionInfo>> checkVersion();

    // Posts form fields to a full URL given by the caller
    @FormUrlEncoded
    @POST
    b0<TuiAResult> postDynamicUrl(@Url String dUrl, @FieldMap Map<String, Object> request);
    
}

/*
 * Declares the Retrofit endpoints the app posts to for menus, auth, messages, alerts, welfare and
 * profit lists, news and finance data, video, live, uploads and version checks. Retrofit turns
 * each method into a POST. @FormUrlEncoded methods send their @Field and @FieldMap values as a
 * url-encoded form, uploadFiles sends multipart parts, and methods with no parameters send an
 * empty body. Replies are decoded into Result, with PageResult for paged lists. The exception is
 * postDynamicUrl, which posts to a caller-supplied URL and decodes straight into TuiAResult. The
 * interface holds no state, and with Retrofit's RxJava 2 adapter each Observable sends its request
 * on subscription, once per subscriber.
 */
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

import io.reactivex.Observable;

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
 * Retrofit service where every call is a POST returning an Observable of a Result. A path starting
 * with "/" resolves from the host root and drops any path in the base URL. A path without it is
 * appended to the base URL's path.
 */
public interface ApiService {

    @POST("app/general/menu")
    Observable<Result<List<HomeMenuInfo>>> getHomeMenus();

    @POST("user/auth/logout")
    Observable<Result<Object>> logout(@Header("GeneralParam") String generalParam,
                              @Header("Authorization") String token);

    @POST("agent/conversationCreate")
    Observable<Result<List<String>>> createConversation();

    /**
     * Each map entry becomes one form pair, and Integer values become their decimal text, so an
     * entry k→20 is sent as k=20. Retrofit fails the request with an IllegalArgumentException if
     * the map holds a null key or a null value.
     */
    @FormUrlEncoded
    @POST("agent/getChatList")
    Observable<Result<PageResult<Message>>> getChatList(
            @FieldMap Map<String, Integer> request);
    
    /**
     * Worked example: with a base URL whose path is /api/, this call goes to
     * /app/general/threeRechargeAwards at the host root, while getHomeMenus goes to
     * /api/app/general/menu.
     */
    @POST("/app/general/threeRechargeAwards")
    Observable<Result<ThreeRechargeAwardsBean>> getThreeRechargeAwards();
    
    /**
     * This path is absolute, but the later activity/center paths (userEventKey, dataSave,
     * appBugEventKey) are relative and resolve under the base URL's path. The two groups reach the
     * same server tree only when the base URL has no path of its own.
     */
    @POST("/activity/center/appIndex")
    Observable<Result<List<TaskInfo>>> getTaskList();
    
    @POST("exper/user")
    Observable<Result<UserExperienceInfo>> getUserExperience();
    
    /**
     * The BigDecimal becomes text through Retrofit's string conversion, which is toString unless a
     * converter factory supplies one. So a value built as new BigDecimal("1E+3") is sent as
     * value=1E+3. A null event or value is left out of the form.
     */
    @FormUrlEncoded
    @POST("userEvent/record")
    Observable<Result<Object>> recordUserEvent(@Field("event") String event,
                                       @Field("value") BigDecimal value);

    @POST("message/type")
    Observable<Result<List<MessageCateInfo>>> getMessageTypes();

    /**
     * hasNewUnreadMessages and getNewUnreadFlag both return a Boolean but post to different paths
     * (message/unread and message/newUnread), so choose by path, not by name.
     */
    @POST("message/unread")
    Observable<Result<Boolean>> hasNewUnreadMessages();

    @POST("message/newUnread")
    Observable<Result<Boolean>> getNewUnreadFlag();

    /**
     * Despite the num suffix, this returns a per-category list. getUnreadMessageCount is the call
     * that returns a single Integer.
     */
    @POST("message/newUnread/num")
    Observable<Result<List<MessageCateInfo>>> getUnreadMessageCategories();

    @POST("message/clearUnread")
    Observable<Result<Integer>> clearUnreadMessages();

    @POST("message/unread/num")
    Observable<Result<Integer>> getUnreadMessageCount();

    @POST("gain/user/today")
    Observable<Result<UserProfitBean>> getTodayProfit();

    /**
     * Same form shape and result type as getMessages, but posted to message/newList. Entries of
     * the String map become the form fields as they stand.
     */
    @FormUrlEncoded
    @POST("message/newList")
    Observable<Result<PageResult<MessageInfo>>> getNewMessages(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("message/list")
    Observable<Result<PageResult<MessageInfo>>> getMessages(
            @FieldMap Map<String, String> request);

    /**
     * fetchMessageDetail and getMessageDetail both send msgId as the int's decimal text and both
     * return MessageInfo, but they post to message/getDetail and message/detail respectively.
     */
    @FormUrlEncoded
    @POST("message/getDetail")
    Observable<Result<MessageInfo>> fetchMessageDetail(@Field("msgId") int id);

    @FormUrlEncoded
    @POST("message/detail")
    Observable<Result<MessageInfo>> getMessageDetail(@Field("msgId") int id);

    @FormUrlEncoded
    @POST("message/read")
    Observable<Result<Integer>> markMessageRead(@Field("msgId") int id);

    @POST("app/signin/checkSignToday")
    Observable<Result<Boolean>> checkSignToday();

    @POST("app/general/private/info")
    Observable<Result<Boolean>> getPrivateInfoStatus();

    @POST("app/general/startApp")
    Observable<Result<StartAppInfo>> getStartApp();

    @POST("/app/general/startImg")
    Observable<Result<SplashImageInfo>> getSplashImage();

    @POST("/app/alert/home")
    Observable<Result<HomeAlertInfo>> getHomeAlert();

    @POST("/app/general/alert")
    Observable<Result<MqttMessageInfo<PopTypeInfo>>> getAlerts();

    /**
     * The reply has the same MqttMessageInfo<PopTypeInfo> shape as getAlerts and
     * receiveWelfareBox. A null alertType is dropped from the form, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("/app/general/alert/delete")
    Observable<Result<MqttMessageInfo<PopTypeInfo>>> deleteAlert(@Field("alertType") String alertType);

    @POST("/app/general/floatImg")
    Observable<Result<FloatImgInfo>> getFloatImage();

    @POST("/trade/close/addTradeNum")
    Observable<Result<Integer>> addTradeNum();

    @POST("/app/general/tradeTask/tips")
    Observable<Result<HomeTipsInfo>> getHomeTips();

    @POST("user/info")
    Observable<Result<User>> getUserInfo();

    /**
     * Only the keys present in the map are posted, so fields the caller leaves out are not sent at
     * all.
     */
    @FormUrlEncoded
    @POST("user/info/update")
    Observable<Result<String>> updateUserInfo(
            @FieldMap Map<String, String> request);

    @POST("notice/list")
    Observable<Result<List<MessageInfo>>> getNotices();

    @FormUrlEncoded
    @POST("activity/center/userEventKey")
    Observable<Result<Object>> reportUserEventKey(@Field("key") String key, @Field("data") Map<String, String> maps);

    @POST("exper/getLevelGiftStatus")
    Observable<Result<Boolean>> getLevelGiftStatus();

    @FormUrlEncoded
    @POST("activity/center/dataSave")
    Observable<Result<Object>> saveUserEventData(@Field("key") String key, @Field("data") Map<String, String> maps);

    @POST("/welfare/center/list")
    Observable<Result<List<WelfareInfo>>> getWelfareList();

    @POST("/welfare/center/receive/box")
    Observable<Result<MqttMessageInfo<PopTypeInfo>>> receiveWelfareBox();

    @POST("/onlineDevice/heartbeat")
    Observable<Result<Object>> sendHeartbeat();

    @FormUrlEncoded
    @POST("app/general/updateXgToken")
    Observable<Result<Object>> updateXgToken(@Field("xgToken") String xgToken);

    @FormUrlEncoded
    @POST("activity/center/appBugEventKey")
    Observable<Result<Object>> reportAppBugEvent(@Field("event") String event, @Field("value") long value);

    @POST("/onlineDevice/offline")
    Observable<Result<Object>> setOffline();

    @POST("/gain/newList")
    Observable<Result<List<ProfitNoticeInfo>>> getNewProfitNotices();

    @Deprecated
    @POST("/gain/list")
    Observable<Result<List<ProfitNoticeInfo>>> getProfitNotices();

    @FormUrlEncoded
    @POST("/gain/square/list")
    Observable<Result<PageResult<GainSquareInfo>>> getGainSquare(@FieldMap Map<String, String> request);

    /**
     * This path is absolute, unlike the relative user/info paths of getUserInfo and
     * getInviteState. With a base URL that has a path, these calls land in different trees.
     */
    @FormUrlEncoded
    @POST("/user/info/bindUserInvite")
    Observable<Result<Object>> bindInviteCode(@Field("inviteCode") String inviteCode);

    @POST("user/info/getMyInviteStatus")
    Observable<Result<InviteState>> getInviteState();

    @FormUrlEncoded
    @POST("app/general/adver")
    Observable<Result<List<BannerInfo>>> getBanners(
            @Field("adverType") String adverType);

    @POST("/activity/newUserGift/popup")
    Observable<Result<PopupInfo>> getNewUserGiftPopup();
    
    @POST("trade/buffSign")
    Observable<Result<CreateOrderFlagInfo>> getCreateOrderFlag();

    @FormUrlEncoded
    @POST("/liveRecord/list")
    Observable<Result<PageResult<LiveRecordInfo>>> getLiveRecords(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("user/auth/checkCode/verify")
    Observable<Result<String>> verifyCheckCode(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("checkCodeType") String checkCodeType);

    @FormUrlEncoded
    @POST("user/auth/resetPass")
    Observable<Result<String>> resetPassword(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("password") String password);

    /**
     * This only requests a code. verifyCheckCode, resetPassword, loginWithSms, loginWithNewSms,
     * registerUser and registerNewUser each take a checkCode field for the value the user then
     * enters.
     */
    @FormUrlEncoded
    @POST("user/auth/checkCode/send")
    Observable<Result<String>> sendCheckCode(
            @Field("mobile") String mobile,
            @Field("checkCodeType") String checkCodeType);

    /**
     * Every login and register call here returns TokenInfo, as refreshToken does, so they all hand
     * back the same token shape.
     */
    @FormUrlEncoded
    @POST("user/auth/login/pass")
    Observable<Result<TokenInfo>> loginWithPassword(
            @Field("mobile") String mobile,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("user/auth/login/sms")
    Observable<Result<TokenInfo>> loginWithSms(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode);

    /**
     * Deprecated. loginWithGeeTestOneLogin posts the same three fields plus appId to
     * user/auth/login/geeTestOneLogin.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("user/auth/login/geeTest")
    Observable<Result<TokenInfo>> loginWithGeeTest(
            @Field("processId") String processId,
            @Field("token") String token,
            @Field("authCode") String authCode);

    @FormUrlEncoded
    @POST("user/auth/login/geeTestOneLogin")
    Observable<Result<TokenInfo>> loginWithGeeTestOneLogin(
            @Field("processId") String processId,
            @Field("token") String token,
            @Field("authCode") String authCode,
            @Field("appId") String appId);

    /**
     * Differs from registerUser only by its path and the inviteCode field. A null inviteCode is
     * left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/auth/newRegister")
    Observable<Result<TokenInfo>> registerNewUser(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("checkCode") String checkCode,
            @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("user/auth/register")
    Observable<Result<TokenInfo>> registerUser(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("checkCode") String checkCode);

    /**
     * Same as loginWithSms plus inviteCode, posted to login/newSms. As with registerNewUser, a
     * null inviteCode is simply omitted.
     */
    @FormUrlEncoded
    @POST("user/auth/login/newSms")
    Observable<Result<TokenInfo>> loginWithNewSms(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("inviteCode") String inviteCode);

    /**
     * No fields or headers are declared, unlike logout, so this request carries only what the
     * underlying HTTP client adds to every call.
     */
    @POST("user/auth/refreshToken")
    Observable<Result<TokenInfo>> refreshToken();

    @FormUrlEncoded
    @POST("app/general/feedback")
    Observable<Result<Object>> submitFeedback(@Field("content") String content);

    @POST("/commodity/newQuotation/list")
    Observable<Result<List<String>>> getNewQuotationList();

    @POST("commodity/followRate/list")
    Observable<Result<List<FollowRateInfo>>> getFollowRates();

    @POST("userPointGuess/guess/quotation")
    Observable<Result<List<GuessCommodityInfo>>> getGuessCommodities();

    @POST("/mqtt/connectInfo")
    Observable<Result<MqttInfo>> getMqttConnectInfo();

    /**
     * The uploadType part carries the given RequestBody under that name. The MultipartBody.Part
     * must bring its own name and filename in its headers, because Retrofit forbids a name on the
     * annotation for that parameter type.
     */
    @Multipart
    @POST("common/upload")
    Observable<Result<List<String>>> uploadFiles(
            @Part("uploadType") RequestBody type,
            @Part MultipartBody.Part file);

    @POST("app/general/config")
    Observable<Result<AppConfigInfo>> getAppConfig();

    @POST("/live/info")
    Observable<Result<LiveInfo>> getLiveInfo_new();

    @POST("/live/permission")
    Observable<Result<Object>> checkLivePermission();

    @POST("/video/list/type")
    Observable<Result<List<ShortVideoType>>> getShortVideoTypes();

    @FormUrlEncoded
    @POST("/video/list/content")
    Observable<Result<PageResult<ShortVideoInfo>>> getShortVideos(
            @FieldMap Map<String, String> request);

    @POST("app/news/finDataList")
    Observable<Result<List<DataInfo>>> getFinDataList();

    @FormUrlEncoded
    @POST("app/news/finDataDetail")
    Observable<Result<DataDetailInfo>> getFinDataDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("app/news/bigNewsList")
    Observable<Result<PageResult<NewsInfo>>> getBigNews(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("app/news/itNewsList")
    Observable<Result<PageResult<NewsInfo>>> getItNews(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("app/news/detailList")
    Observable<Result<PageResult<FlashInfo>>> getFlashList(@FieldMap Map<String, String> request);

    @POST("/app/news/newPubExpertView")
    Observable<Result<AnalysisFlagInfo>> getNewPubExpertViewFlag();

    @FormUrlEncoded
    @POST("/app/news/expertViewList")
    Observable<Result<PageResult<AnalysisInfo>>> getExpertViews(
            @FieldMap Map<String, String> request);

    @POST("/app/general/threeNewRegisterCoupon")
    Observable<Result<ThreeNewRegisterCouponBean>> getThreeNewRegisterCoupon();
    
    @POST("/avoid/indulge/alter")
    Observable<Result<Boolean>> getIndulgeAlert();

    @POST("/appShop/list")
    Observable<Result<List<HomeMallInfo>>> getMallList();

    /**
     * The whole keys string goes into one form field. The reply maps keys to String values, and
     * any key absent from the reply gives null from Map.get.
     */
    @FormUrlEncoded
    @POST("app/general/frontConfig")
    Observable<Result<Map<String, String>>> getFrontConfig(@Field("keys") String keys);

    /**
     * The form is identical to getFinanceEvents: date is sent as given and type as its decimal
     * text. Only the declared element type, FinanceDataInfo, differs, so the same JSON is read
     * into a different class.
     */
    @FormUrlEncoded
    @POST("app/rili/list")
    Observable<Result<List<FinanceDataInfo>>> getFinanceData(@Field("date") String date,
                                                     @Field("type") int type);

    // Same endpoint as getFinanceData, read as events
    @FormUrlEncoded
    @POST("app/rili/list")
    Observable<Result<List<FinanceEventInfo>>> getFinanceEvents(@Field("date") String date,
                                                        @Field("type") int type);

    @FormUrlEncoded
    @POST("app/rili/info")
    Observable<Result<FinanceDataDetailInfo>> getFinanceDataDetail(@Field("id") int id);

    @POST("app/general/versionUpdate")
    Observable<Result<VersionInfo>> checkVersion();

    // Posts form fields to a full URL given by the caller
    @FormUrlEncoded
    @POST
    Observable<TuiAResult> postDynamicUrl(@Url String dUrl, @FieldMap Map<String, Object> request);
    
}

/*
 * Declares the trading backend's HTTP endpoints as a Retrofit interface: coupons, trades and their
 * history, resting orders, cattle/follow entries, market status and the account balance. Every
 * method is a POST that returns an RxJava Observable of a Result wrapper. No request is sent until
 * that Observable is subscribed. Methods marked @FormUrlEncoded send their @Field or @FieldMap
 * arguments as form fields, and Retrofit rejects @Field or @FieldMap on a method without that
 * annotation. Methods with no parameters post no fields. Callers build the maps themselves, so the
 * keys must match the field names each endpoint reads.
 */
package com.sydara.tech.api;

import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.beans.DefaultPLInfo;
import com.sydara.tech.beans.FollowOrderSettingInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.MarketStatus;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.beans.TradeRecordPointInfo;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.modules.trade.beans.RestingOrderPriceOffsetInfo;
import com.sydara.tech.modules.trade.beans.TradeRecordInfo;
import com.sydara.tech.net.beans.ListResult;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService2 {

    /**
     * 获取优惠券展示列表
     */
    @POST("/coupon/list/show")
    Observable<Result<List<CouponInfo>>> getShowCouponList();

    /**
     * 获取历史交易记录列表
     */
    @FormUrlEncoded
    @POST("/trade/history/list")
    Observable<Result<PageResult<TradeRecordInfo>>> getTradeHistory(@FieldMap Map<String, String> params);

    /**
     * 获取默认盈损
     */
    @POST("/user/default/profitAndLoss")
    Observable<Result<DefaultPLInfo>> getDefaultProfitAndLoss();

    /**
     * 批量取消交易
     */
    @FormUrlEncoded
    @POST("/trade/cancel/batch")
    Observable<Result<Object>> cancelTradesBatch(@Field("tradeIds") String tradeIds);

    /**
     * 按类型获取优惠券列表
     */
    @FormUrlEncoded
    @POST("/coupon/list/type")
    Observable<Result<List<CouponInfo>>> getCouponsByType(@Field("userCouponTypeEnum") String userCouponTypeEnum);

    /**
     * 跟单下单
     */
    @FormUrlEncoded
    @POST("/follow/trade")
    Observable<Result<OrderSuccessInfo>> followTrade(@FieldMap Map<String, Object> stringMap);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("/coupon/user/list")
    Observable<Result<PageResult<CouponInfo>>> getUserCoupons(@FieldMap Map<String, String> stringMap);

    /**
     * 市场状态
     */
    @POST("/market/status")
    Observable<Result<List<MarketStatus>>> getMarketStatus();

    /**
     * 历史交易记录列表
     */
    @FormUrlEncoded
    @POST("/trade/history/list/his")
    Observable<Result<PageResult<TradeRecordInfo>>> getTradeHistoryArchive(@FieldMap Map<String, String> stringMap);

    /**
     * 取消挂单
     */
    @FormUrlEncoded
    @POST("/hung/cancel")
    Observable<Result<Object>> cancelRestingOrder(@Field("hungId") String hungId);

    /**
     * 获取推单状态
     */
    @POST("/cattle/follow/status/followPush")
    Observable<Result<FollowOrderSettingInfo>> getFollowPushStatus();

    /**
     * 取消交易
     */
    @FormUrlEncoded
    @POST("/trade/cancel")
    Observable<Result<Object>> cancelTrade(@Field("tradeId") String tradeId);

    /**
     * 设置默认盈损
     */
    @FormUrlEncoded
    @POST("/setUp/default/profitAndLoss")
    Observable<Result<Object>> setDefaultProfitAndLoss(@Field("defaultProfit") BigDecimal defaultProfit, @Field("defaultLoss") BigDecimal defaultLoss);

    /**
     * 激活活动券
     */
    @FormUrlEncoded
    @POST("/activity/coupon/useActiveCoupon")
    Observable<Result<Object>> useActivityCoupon(@Field("couponId") Integer activeCouponId);

    /**
     * 挂单历史
     */
    @FormUrlEncoded
    @POST("/hung/list/history")
    Observable<Result<PageResult<RestingOrderInfo>>> getRestingOrderHistory(@FieldMap Map<String, String> stringMap);

    /**
     * 隔夜单取消
     */
    @FormUrlEncoded
    @POST("/trade/cancel/overNight")
    Observable<Result<Object>> cancelOvernightTrade(@Field("tradeId") String tradeId);

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("/trade/toTrade/new")
    Observable<Result<OrderSuccessInfo>> placeTrade(@FieldMap Map<String, Object> stringMap);

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("/trade/toTrade")
    Observable<Result<Object>> submitTrade(@FieldMap Map<String, Object> stringMap);

    /**
     * 交易赠送点数
     */
    @FormUrlEncoded
    @POST("/trade/giftPoint")
    Observable<Result<TradeRecordPointInfo>> getTradeGiftPoint(@Field("tradeId") String tradeId);

    /**
     * 牛牛列表
     */
    @FormUrlEncoded
    @POST("/cattle/list")
    Observable<Result<PageResult<MasterInfo>>> getMasterList(@FieldMap Map<String, Object> stringMap);

    /**
     * 跟单列表
     */
    @FormUrlEncoded
    @POST("/follow/list")
    Observable<Result<PageResult<FollowOrderInfo>>> getFollowOrderList(@FieldMap Map<String, String> stringMap);

    /**
     * 牛牛详情
     */
    @FormUrlEncoded
    @POST("/cattle/info")
    Observable<Result<MasterInfo>> getMasterInfo(@Field("cattleId") String cattleId);

    /**
     * 按合约获取优惠券列表
     */
    @FormUrlEncoded
    @POST("/coupon/list/commodityId")
    Observable<Result<List<CouponInfo>>> getCouponsByCommodity(@Field("commodityId") String commodityId);

    /**
     * 挂单列表
     */
    @FormUrlEncoded
    @POST("/hung/list")
    Observable<Result<PageResult<RestingOrderInfo>>> getRestingOrderList(@FieldMap Map<String, String> stringMap);

    /**
     * 领取首笔充值奖励优惠券
     */
    @FormUrlEncoded
    @POST("/coupon/get/firstPay/coupon")
    Observable<Result<Object>> receiveFirstPayCoupon(@Field("couponId") Integer couponId);

    /**
     * 优惠券数量
     */
    @POST("/coupon/amount")
    Observable<Result<Integer>> getCouponAmount();

    /**
     * 过期优惠券列表
     */
    @FormUrlEncoded
    @POST("/coupon/user/list/newExpired")
    Observable<Result<PageResult<CouponInfo>>> getExpiredCouponList(@FieldMap Map<String, String> stringMap);


    /**
     * 获取挂单价格偏离范围
     */
    @FormUrlEncoded
    @POST("/hung/range")
    Observable<Result<RestingOrderPriceOffsetInfo>> getRestingOrderPriceRange(@Field("commodityId") String commodityId);

    /**
     * 创建挂单
     */
    @FormUrlEncoded
    @POST("/hung/create")
    Observable<Result<Object>> createRestingOrder(@FieldMap Map<String, Object> stringMap);

    /**
     * 修改挂单
     */
    @FormUrlEncoded
    @POST("/hung/update")
    Observable<Result<Object>> updateRestingOrder(@FieldMap Map<String, Object> stringMap);

    /**
     * 获取当前用户持仓列表
     */
    @POST("/trade/hold/list")
    Observable<Result<ListResult<HoldPositionInfo>>> getHoldPositions();

    /**
     * 提交平仓限制
     */
    @FormUrlEncoded
    @POST("/trade/limit/close")
    Observable<Result<Object>> closeLimitTrade(@FieldMap Map<String, Object> stringMap);

    /**
     * 获取跟单收益列表
     */
    @POST("/follow/list/gain")
    Observable<Result<List<FollowOrderInfo>>> getFollowGainList();


    /**
     * 获取盈利排行
     */
    @FormUrlEncoded
    @POST("/gain/top/list")
    Observable<Result<DayProfitInfo>> getDayProfitTop(@FieldMap Map<String, Object> stringMap);


    /**
     * 跟单
     */
    @FormUrlEncoded
    @POST("/cattle/follow")
    Observable<Result<Object>> followMaster(@Field("followNum") int followNum);

    /**
     * 推单
     */
    @FormUrlEncoded
    @POST("/cattle/followPush")
    Observable<Result<Object>> followMasterPush(@Field("followNum") int followNum);

    /**
     * 按合约获取市场状态
     */
    @FormUrlEncoded
    @POST("/market/status")
    Observable<Result<List<MarketStatus>>> getMarketStatusByCommodity(@Field("commodityId") String commodityId);


    /**
     * 新优惠券列表
     */
    @FormUrlEncoded
    @POST("/coupon/user/newCouponList")
    Observable<Result<PageResult<CouponInfo>>> getNewCouponList(@FieldMap Map<String, String> stringMap);

    /**
     * 账户余额
     */
    @POST("/account/balance")
    Observable<Result<AccountInfo>> getAccountBalance();
}

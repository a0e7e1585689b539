/*
 * Declares the Retrofit endpoints for real-name and bank card checks, balance, pay and withdraw
 * channels, recharge, withdrawal and capital record lists. Every path here starts with "/", so
 * each call resolves from the host root and ignores any path in the base URL. Each method is a
 * POST returning an Observable of Result. Form methods send @Field or @FieldMap values
 * url-encoded, and the rest send an empty body.
 */
package com.sydara.tech.api;

import com.sydara.tech.beans.BankCardVerifyInfo;
import com.sydara.tech.beans.BankInfo;
import com.sydara.tech.beans.RealNameInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.PayChannelInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.RechargeResultInfo;
import com.sydara.tech.modules.account.capital.record.beans.RecordInfo;
import com.sydara.tech.modules.account.capital.withdraw.beans.BalanceInfo;
import com.sydara.tech.modules.account.capital.withdraw.beans.WithdrawChannelInfo;
import com.sydara.tech.modules.account.capital.withdraw.beans.WithdrawFeeInfo;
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

public interface CapitalApi {

    @POST("/account/realName/info")
    Observable<Result<RealNameInfo>> getRealNameInfo();

    /**
     * Object values become text through Retrofit's string conversion, which is toString unless a
     * converter factory supplies one. A null key or value makes Retrofit fail the request with an
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/account/realName/verify")
    Observable<Result<Object>> verifyRealName(@FieldMap Map<String, Object> requestData);

    /**
     * Follows the same map rules as verifyRealName: values are converted to text, and null keys or
     * values are rejected.
     */
    @FormUrlEncoded
    @POST("/account/realName/change/card")
    Observable<Result<Object>> changeBankCard(@FieldMap Map<String, Object> requestData);

    /**
     * Takes no fields, unlike ApiService.sendCheckCode, which passes mobile and checkCodeType.
     */
    @POST("/account/realName/checkCode/send")
    Observable<Result<String>> sendRealNameCode();

    @FormUrlEncoded
    @POST("/account/realName/bankCard/verify")
    Observable<Result<BankCardVerifyInfo>> verifyBankCard(@Field("bankCardNum") String bankCardNum);

    @POST("/account/banklist")
    Observable<Result<List<BankInfo>>> getBankList();

    @POST("/account/use/balance")
    Observable<Result<BalanceInfo>> getBalance();

    @POST("/capital/payChannel")
    Observable<Result<List<PayChannelInfo>>> getPayChannels();

    @POST("/capital/withdrawChannel")
    Observable<Result<List<WithdrawChannelInfo>>> getWithdrawChannels();

    @FormUrlEncoded
    @POST("/capital/payChannel/randomAmount")
    Observable<Result<String>> getRandomRechargeAmount(@Field("payWayType") String payWayType);

    /**
     * amount is a BigDecimal here but a String in recharge and withdraw. Its text comes from
     * toString unless a converter factory supplies one, so a value built as new BigDecimal("1E+3")
     * is sent as amount=1E+3.
     */
    @FormUrlEncoded
    @POST("/capital/calculateFee")
    Observable<Result<WithdrawFeeInfo>> calculateWithdrawFee(@Field("amount") BigDecimal amount,
                                                     @Field("payWayType") String payWayType);

    /**
     * amount goes into the form exactly as the caller formats it, so "100.00" and "100" are sent
     * as different text.
     */
    @FormUrlEncoded
    @POST("/capital/recharge")
    Observable<Result<RechargeResultInfo>> recharge(@Field("amount") String amount,
                                            @Field("payWayType") String payWayType);

    /**
     * flowId is sent as the long's decimal text, so 42 becomes flowId=42.
     */
    @FormUrlEncoded
    @POST("/capital/recharge/sync")
    Observable<Result<Object>> syncRecharge(@Field("flowId") long flowId);

    @FormUrlEncoded
    @POST("/capital/withdraw")
    Observable<Result<Object>> withdraw(@Field("amount") String amount,
                                @Field("payWayType") String payWayType);

    /**
     * Posts the same two fields as withdraw plus checkCode, to /capital/withdrawNew. It returns a
     * String, where withdraw's Result body is untyped.
     */
    @FormUrlEncoded
    @POST("/capital/withdrawNew")
    Observable<Result<String>> withdrawWithCode(@Field("amount") String amount,
                                        @Field("payWayType") String payWayType,
                                        @Field("checkCode") String checkCode);

    /**
     * The five record-list calls share one shape: a String map in and a PageResult<RecordInfo>
     * out. They differ only by path.
     */
    @FormUrlEncoded
    @POST("/capital/historyChangeLog")
    Observable<Result<PageResult<RecordInfo>>> getHistoryChangeLog(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("/capital/changeLog")
    Observable<Result<PageResult<RecordInfo>>> getChangeLog(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("/capital/recharge/list")
    Observable<Result<PageResult<RecordInfo>>> getRechargeList(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("/capital/recharge/newList")
    Observable<Result<PageResult<RecordInfo>>> getRechargeRecords(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("/capital/withdraw/list")
    Observable<Result<PageResult<RecordInfo>>> getWithdrawList(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("/account/realName/update")
    Observable<Result<Object>> updateAlipayAccount(@Field("alipayAccount") String alipayAccount);

    @POST("/account/realName/reset")
    Observable<Result<Object>> resetRealName();

    @POST("/capital/payFailed/alert")
    Observable<Result<Boolean>> getPayFailedAlert();

}

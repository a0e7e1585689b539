/*
 * Declares Retrofit POST endpoints under /ht/market for channels, single and per-channel
 * quotations, and tLine and kLine series. Every path is absolute, so every call ignores any path
 * in the base URL.
 */
package com.sydara.tech.api;

import com.sydara.tech.beans.HtContractPriceInfo;
import com.sydara.tech.beans.MarketChannel;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.net.beans.Result;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HtMarketApi {

    @POST("/ht/market/channel")
    Observable<Result<List<MarketChannel>>> getHtChannels();

    @FormUrlEncoded
    @POST("/ht/market/quotation")
    Observable<Result<HtContractPriceInfo>> getHtQuotation(@Field("channel") String channel,
                                                   @Field("code") String code);

    /**
     * Takes only channel and returns a list, where getHtQuotation also needs code and returns one
     * HtContractPriceInfo.
     */
    @FormUrlEncoded
    @POST("/ht/market/quotation/list")
    Observable<Result<List<HtContractPriceInfo>>> getHtQuotationList(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/ht/market/tLine")
    Observable<Result<List<TLineInfo>>> getHtTLines(@Field("code") String code);

    /**
     * Sends the line type as htkLineType, not as the type field that MarketApi.getKLines uses.
     */
    @FormUrlEncoded
    @POST("/ht/market/kLine")
    Observable<Result<List<KLineInfo>>> getHtKLines(@Field("code") String code,
                                            @Field("htkLineType") String htkLineType);

}

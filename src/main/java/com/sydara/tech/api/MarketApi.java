/*
 * Declares Retrofit POST endpoints for market and commodity quotations, kLine and tLine series,
 * kLine types, commodity info and sku lists. No path starts with "/", so all of them resolve under
 * the base URL's path.
 */
package com.sydara.tech.api;

import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.KLineTypeInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.quotation.beans.PriceInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MarketApi {

    @FormUrlEncoded
    @POST("market/quotation")
    Observable<Result<List<PriceInfo>>> getQuotation(@Field("commodityId") String commodityId);

    @POST("market/quotation")
    Observable<Result<List<PriceInfo>>> getQuotationList();

    @POST("commodity/quotation/list")
    Observable<Result<List<CommodityPriceInfo>>> getCommodityQuotationList();

    @FormUrlEncoded
    @POST("commodity/quotation")
    Observable<Result<CommodityPriceInfo>> getCommodityQuotation(@Field("commodityId") String commodityId);

    /**
     * Both values are sent as the caller's strings. A null commodityId or type is dropped from the
     * form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("market/kLine")
    Observable<Result<List<KLineInfo>>> getKLines(
            @Field("commodityId") String commodityId,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("market/tLine")
    Observable<Result<List<TLineInfo>>> getTLines(@Field("commodityId") String commodityId);

    @POST("market/kLine/type")
    Observable<Result<List<KLineTypeInfo>>> getKLineTypes();

    @POST("commodity/info")
    Observable<Result<List<ContractInfo>>> getCommodityInfo();

    /**
     * Returns the same List<ContractInfo> type as getCommodityInfo, but from commodity/new/info.
     */
    @POST("commodity/new/info")
    Observable<Result<List<ContractInfo>>> getNewCommodityInfo();

    @POST("sku/info")
    Observable<Result<List<SkuInfo>>> getSkuList();

    /**
     * Shares its return type with getSkuList but posts to sku/skuInfo instead of sku/info.
     */
    @POST("sku/skuInfo")
    Observable<Result<List<SkuInfo>>> getSkuInfo();
}

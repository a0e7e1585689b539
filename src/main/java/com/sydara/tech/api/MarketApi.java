package com.sydara.tech.api;

import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.KLineTypeInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.quotation.beans.PriceInfo;

import i.a.b0;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * These paths have no leading "/", so they are appended to the base URL's path, unlike
 * HtMarketApi.
 */
public interface MarketApi {

    /**
     * Same path as getQuotationList, narrowed by a commodityId form field.
     */
    @FormUrlEncoded
    @POST("market/quotation")
    b0<Result<List<PriceInfo>>> getQuotation(@Field("commodityId") String commodityId);

    @POST("market/quotation")
    b0<Result<List<PriceInfo>>> getQuotationList();

    @POST("commodity/quotation/list")
    b0<Result<List<CommodityPriceInfo>>> getCommodityQuotationList();

    @FormUrlEncoded
    @POST("commodity/quotation")
    b0<Result<CommodityPriceInfo>> getCommodityQuotation(@Field("commodityId") String commodityId);

    /**
     * type selects the interval and is sent as a string. Valid values can be listed with
     * getKLineTypes.
     */
    @FormUrlEncoded
    @POST("market/kLine")
    b0<Result<List<KLineInfo>>> getKLines(
            @Field("commodityId") String commodityId,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("market/tLine")
    b0<Result<List<TLineInfo>>> getTLines(@Field("commodityId") String commodityId);

    @POST("market/kLine/type")
    b0<Result<List<KLineTypeInfo>>> getKLineTypes();

    /**
     * Returns the same ContractInfo list type as getNewCommodityInfo, but from a different path.
     */
    @POST("commodity/info")
    b0<Result<List<ContractInfo>>> getCommodityInfo();

    @POST("commodity/new/info")
    b0<Result<List<ContractInfo>>> getNewCommodityInfo();

    @POST("sku/info")
    b0<Result<List<SkuInfo>>> getSkuList();

    @POST("sku/skuInfo")
    b0<Result<List<SkuInfo>>> getSkuInfo();
}

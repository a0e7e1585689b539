/*
 * Fetches a contract's quote, its SKUs and its time-line or K-line history, and hands each reply
 * to the bound BaseQuotationFragment's show* methods. loadContract and loadChannelContract both
 * end by calling loadLine, which the fragment also calls alone when only the line type changes.
 * Every request is tied to the fragment's lifecycle. Every success goes through shown(), which
 * drops replies for a code the fragment no longer holds, so a slow reply for an earlier pick
 * cannot overwrite the current page.
 */
package com.sydara.tech.modules.quotation.detail.base;

import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.util.rx.SchedulerUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.HtMarketApi;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.HtContractPriceInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.enums.LineType;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads what the quotation detail shows: the contract's quote, the SKUs of a commodity, and the
 * history of the time line or of the K-line of one bar size. A commodity is asked of MarketApi, a
 * contract of a market channel of HtMarketApi.
 */
public class QuotationPresenter {

    /**
     * Serves contracts with no channel: the quote, the SKU list, the time line and the K-lines.
     */
    private final MarketApi marketApi;
    /**
     * Serves contracts of a market channel.
     */
    private final HtMarketApi htMarketApi;
    /**
     * Receives the replies; shown() reads its contractCode field when a reply arrives, not when
     * the request is sent.
     */
    private final BaseQuotationFragment view;

    @Inject
    public QuotationPresenter(MarketApi marketApi, HtMarketApi htMarketApi, BaseQuotationFragment view) {
        this.marketApi = marketApi;
        this.htMarketApi = htMarketApi;
        this.view = view;
    }

    public void loadContract(String contractCode, LineType lineType) {
        // Quote request; onFailure does nothing, so a failed quote leaves the header as it was.
        marketApi.getCommodityQuotation(contractCode)
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<CommodityPriceInfo>() {
                    @Override
                    public void onSuccess(CommodityPriceInfo data) {
                        if (shown(contractCode)) view.showPrice(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
        // The whole SKU list is fetched and then filtered here by commodity id.
        marketApi.getSkuList()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<List<SkuInfo>>() {
                    @Override
                    public void onSuccess(List<SkuInfo> data) {
                        // Keeps the SKUs whose commodity id equals the code. For code "AG", a list
                        // of "AG" and "AU" SKUs leaves only the "AG" ones. No match gives an empty
                        // list, which still reaches showSkus.
                        List<SkuInfo> skus = new ArrayList<>();
                        for (SkuInfo sku : data) {
                            if (contractCode.equals(sku.getCommodityId())) {
                                skus.add(sku);
                            }
                        }
                        if (shown(contractCode)) view.showSkus(skus);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
        // A null channel makes loadLine ask MarketApi.
        loadLine(contractCode, null, lineType);
    }

    /**
     * A channel contract gets a quote and a line, but no SKU request.
     */
    public void loadChannelContract(String contractCode, String channel, LineType lineType) {
        htMarketApi.getHtQuotation(channel, contractCode)
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<HtContractPriceInfo>() {
                    @Override
                    public void onSuccess(HtContractPriceInfo data) {
                        if (shown(contractCode)) view.showPrice(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
        loadLine(contractCode, channel, lineType);
    }

    /** The time line, or the K-line of lineType's bar size; channel is null for a commodity. */
    public void loadLine(String contractCode, String channel, LineType lineType) {
        // TIME_LINE asks for minute prices; any other type is a K-line, and its bar size goes to
        // the API as lineType.getType(). Unlike the quote, a failed line shows the server's
        // message in a toast.
        if (lineType == LineType.TIME_LINE) {
            (channel == null ? marketApi.getTLines(contractCode) : htMarketApi.getHtTLines(contractCode))
                    .compose(SchedulerUtils.ioToMain())
                    .compose(view.bindToLifecycle())
                    .subscribe(new ApiCallback<List<TLineInfo>>() {
                        @Override
                        public void onSuccess(List<TLineInfo> data) {
                            if (shown(contractCode)) view.showTimeLine(data);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            ToastUtils.show(errorMessage);
                        }
                    });
        } else {
            (channel == null ? marketApi.getKLines(contractCode, lineType.getType())
                    : htMarketApi.getHtKLines(contractCode, lineType.getType()))
                    .compose(SchedulerUtils.ioToMain())
                    .compose(view.bindToLifecycle())
                    .subscribe(new ApiCallback<List<KLineInfo>>() {
                        @Override
                        public void onSuccess(List<KLineInfo> data) {
                            // The lineType captured by this call is passed back, so the fragment
                            // learns which bar size these bars have.
                            if (shown(contractCode)) view.showKLine(lineType, data);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            ToastUtils.show(errorMessage);
                        }
                    });
        }
    }

    /** A reply for a contract the view has left since (the user picked another) is dropped. */
    private boolean shown(String contractCode) {
        // Compares the code captured when the request was sent with the fragment's current code.
        // Channel and line type are not compared, so a reply for code X is shown whenever the
        // fragment still holds X.
        return contractCode.equals(view.contractCode);
    }
}

/*
 * Loads the commodity quotation list for OrderQuotationDialog and hands it to that dialog.
 * loadData shows the loading state and fetches the list from MarketApi on an io thread. The result
 * is delivered on the Android main thread: success hides the loading state and shows the prices,
 * and failure shows a load error.
 */
package com.sydara.tech.modules.trade.dialog;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.modules.main.quotation.QuotationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class OrderQuotationPresenter implements QuotationContract.Presenter {

    private ApiService dataManager;

    private MarketApi quotationRepository;

    private ApiService2 priceStore;

    private OrderQuotationDialog view;

    @Inject
    public OrderQuotationPresenter(
            ApiService dataManager,
            MarketApi quotationRepository,
            ApiService2 priceStore,
            OrderQuotationDialog view) {
        this.dataManager = dataManager;
        this.quotationRepository = quotationRepository;
        this.priceStore = priceStore;
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading();
        quotationRepository
                .getCommodityQuotationList()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiCallback<List<CommodityPriceInfo>>() {
                            @Override
                            public void onSuccess(List<CommodityPriceInfo> prices) {
                                // hideLoading runs only on success; on failure the view gets
                                // showLoadError alone, and the code and message are not passed on.
                                view.hideLoading();
                                view.showContractPrices(prices);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                view.showLoadError();
                            }
                        });
    }

    @Override
    public void loadGuessCommodities() {

    }

    @Override
    public void checkGuessVisibility() {

    }
}

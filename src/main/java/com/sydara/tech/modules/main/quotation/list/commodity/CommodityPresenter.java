/*
 * Fetches the commodity quotation list and hands it to QuotationListFragment. load shows the
 * loading indicator and runs the request on the IO scheduler. Results come back on the main
 * thread, where the indicator is hidden and, on success, the list goes to showCommodities. A
 * failure only hides the indicator and leaves the current list in place.
 */
package com.sydara.tech.modules.main.quotation.list.commodity;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.CommodityPriceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CommodityPresenter implements CommodityLoading.Loader {
    private MarketApi repository;
    private QuotationListFragment view;

    @Inject
    public CommodityPresenter(MarketApi repository, QuotationListFragment view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void load() {
       view.showLoading();
        // bindToLifecycle ties the subscription to the fragment, so results stop once it ends.
        // Delivery moves to the main thread because both callbacks touch views.
        repository.getCommodityQuotationList().compose(view.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( new ApiCallback< List<CommodityPriceInfo> >() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(List<CommodityPriceInfo>  domain) {

                view.hideLoading();
                // false is passed as append; showCommodities clears its list and refills it from
                // domain, replacing what was shown.
                view. showCommodities(false,domain);
            }
        });
    }
}

/*
 * Loads the market channel list for the reference quotation screen and drives the fragment's
 * loading, content and error states. The request is bound to the fragment's lifecycle, runs on the
 * io scheduler and reports back on the main thread.
 */
package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.HtMarketApi;
import com.sydara.tech.beans.MarketChannel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ReferenceQuotationPresenter implements QuotationContract2.Presenter {

    @Inject
    public ReferenceQuotationPresenter(HtMarketApi repository, ReferenceQuotationFragment view) {
        this.repository = repository;
        this.view = view;
    }

    private HtMarketApi repository;
    private ReferenceQuotationFragment view;

    @Override
    public void loadMarketChannels() {
        // Loading is shown before the request starts; only the success path hides it explicitly.
        view.showLoading();
        repository.getHtChannels()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<MarketChannel>>() {
                    @Override
                    public void onSuccess(List<MarketChannel> marketChannels) {
                        view.hideLoading();
                        // The list is forwarded as received, and a null list is ignored by the
                        // view.
                        view.showMarketChannels(marketChannels);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the view is asked for its error state and no channels are
                        // delivered.
                        view.showLoadError();
                    }
                });
    }
}

/*
 * Drives the NewQuotationFragment by requesting commodity prices, a config flag and guess
 * commodities from the network, then pushing the results back into the fragment. Each request
 * passes through the fragment's bindToLifecycle transformer, subscribes on the IO scheduler and
 * delivers results on the Android main thread, so callbacks may touch views. checkGuessVisibility
 * decides whether loadGuessCommodities runs at all, while loadData runs independently with its own
 * loading indicator.
 */
package com.sydara.tech.modules.main.quotation;

import android.view.View;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.GuessCommodityInfo;
import com.sydara.tech.net.beans.Result;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class QuotationPresenter implements QuotationContract.Presenter {
    private ApiService api;
    private MarketApi repository;
    /**
     * The fragment is both the target view and the source of the lifecycle transformer for every
     * request, and it is held for the presenter's whole lifetime.
     */
    private NewQuotationFragment fragment;

    @Inject
    public QuotationPresenter(ApiService api, MarketApi repository, NewQuotationFragment fragment) {
        this.api = api;
        this.repository = repository;
        this.fragment = fragment;
    }

    @Override
    public void loadGuessCommodities() {
        // A failure hides the detail layout and reports the failed load. A success shows the
        // layout and passes the list to the fragment.
        api.getGuessCommodities()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<GuessCommodityInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        fragment.setDetailLayoutVisibility(View.GONE);
                        fragment.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(List<GuessCommodityInfo> commodityInfos) {
                        fragment.setDetailLayoutVisibility(View.VISIBLE);
                        fragment.showGuessCommodities(commodityInfos);
                    }

                });
    }

    // Guess commodities are only loaded when the remote config enables them
    @Override
    public void checkGuessVisibility() {
        // The flag is looked up under the same key that is requested. A null result, null data, a
        // missing key or any value other than the exact lowercase string "true" leaves guess
        // commodities unloaded.
        api.getFrontConfig("quotationShowGuess")
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Result<Map<String, String>> result) {
                        if (result != null && result.getData()!=null && "true".equals(result.getData().get("quotationShowGuess"))) {
                            loadGuessCommodities();
                        }
                    }

                    // Errors are swallowed, so a failed config request shows nothing and raises no
                    // message.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void loadData() {
        // The loading indicator is shown before the request; only the success path calls
        // hideLoading.
        fragment.showLoading();
        repository.getCommodityQuotationList()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Failure hides the detail layout and reports the failed load through
                        // onLoadFailed.
                        fragment.setDetailLayoutVisibility(View.GONE);
                        fragment.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(List<CommodityPriceInfo> commodityInfos) {
                        fragment.hideLoading();
                        fragment.setDetailLayoutVisibility(View.VISIBLE);
                        fragment.showContractPrices(commodityInfos);
                    }

                });
    }
}

/*
 * Loads one channel's contract price list from HtMarketApi and passes the outcome to
 * ContractListFragment. The request runs on the IO scheduler, is bound to the fragment's
 * lifecycle, and reports on the main thread. Success goes to onLoadSuccess with hasNext false, and
 * failure passes the message to onLoadFailed.
 */
package com.sydara.tech.modules.main.quotation.list.contract;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.HtMarketApi;
import com.sydara.tech.beans.HtContractPriceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ContractPresenter implements ContractLoading.Loader {
    private HtMarketApi repository;
    private ContractListFragment view;

    @Inject
    public ContractPresenter(HtMarketApi repository, ContractListFragment view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void load(String channel) {

        repository.getHtQuotationList(channel)
                .compose(view
                        .bindToLifecycle())
                .subscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe( new ApiCallback< List<HtContractPriceInfo> >() {
            @Override
            public void onFailure(int code, String message) {
              // Only the message reaches the fragment; the error code is not passed on.
              view.onLoadFailed(message);
            }

            @Override
            public void onSuccess(List<HtContractPriceInfo>  domain) {
                // hasNext false tells the base list that this response is the complete list.
                view. onLoadSuccess(false,domain);
            }
        });
    }
}

/*
 * Loads one page of resting order history for the list fragment and reports the outcome back to
 * it: the page items and the has-next flag on success, or the message on failure.
 */
package com.sydara.tech.modules.trade.resting.record;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.net.beans.PageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class RestingRecordPresenter implements RestingRecordContract.Presenter {

    private ApiService2 apiService;
    private RestingRecordListFragment view;

    @Inject
    public RestingRecordPresenter(ApiService2 apiService,
                                  RestingRecordListFragment view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadData(Map<String, String> params) {
        // Applies the fragment's lifecycle transformer, then runs the request on the io scheduler
        // and delivers results on the main thread, so the callbacks can touch views.
        apiService.getRestingOrderHistory(params)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<RestingOrderInfo>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code is not passed on; only the message reaches the fragment.
                        view.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(PageResult<RestingOrderInfo> result) {
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }
}

/*
 * Fetches and saves the user's default stop-profit and stop-loss for DefaultProfitLossActivity.
 * Each call shows a loading indicator and runs the request on the IO scheduler. The indicator is
 * hidden on the main thread whatever the outcome. A load hands the info to showPLInfo, a save only
 * shows a toast, and any failure shows the server's message in a toast.
 */
package com.sydara.tech.modules.setting;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.DefaultPLInfo;

import java.math.BigDecimal;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's default stop-profit / stop-loss with its limits and saves new values.
 */
public class ProfitLossPresenter {

    private ApiService2 apiService;
    private DefaultProfitLossActivity view;

    @Inject
    public ProfitLossPresenter(ApiService2 apiService, DefaultProfitLossActivity view) {
        this.apiService = apiService;
        this.view = view;
    }

    public void loadDefaultPLInfo() {
        // Shown before subscribing; both callbacks hide it, so success and failure each end the
        // loading state.
        view.showLoading();
        // bindToLifecycle ends the subscription with the activity, so callbacks do not reach a
        // finished screen. observeOn puts the callbacks on the main thread, where the view calls
        // must run.
        apiService.getDefaultProfitAndLoss()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DefaultPLInfo>() {
                    @Override
                    public void onSuccess(DefaultPLInfo info) {
                        view.hideLoading();
                        view.showPLInfo(info);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        view.hideLoading();
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * The values go to the server as given; nothing here checks their sign or range.
     */
    public void saveDefaultPL(BigDecimal profit, BigDecimal loss) {
        view.showLoading(R.string.waiting, true);
        apiService.setDefaultProfitAndLoss(profit, loss)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        view.hideLoading();
                        // The reply's data is not used; only a toast confirms the save.
                        ToastUtils.show(R.string.setting_default_profit_loss_saved);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        view.hideLoading();
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}

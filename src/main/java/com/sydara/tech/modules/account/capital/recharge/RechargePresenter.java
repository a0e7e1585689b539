package com.sydara.tech.modules.account.capital.recharge;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.account.capital.recharge.beans.PayChannelInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.RechargeResultInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the recharge page (pay channels, its front-config texts and flags, banners), creates
 * recharge orders and asks the server whether an order was paid.
 */
public class RechargePresenter {

    /** The banner slot of this page (app/general/adver's adverType). */
    static final String BANNER_TYPE = "RECHARGE_BANNER";

    /**
     * The front-config keys of this page: its tips, the payee confirmation ("true": on) with the
     * payee name it shows, and the human-service icon ("true": shown).
     */
    static final String KEY_TIPS = "rechargeTips";
    static final String KEY_PAYEE_CONFIRM = "rechargePayeeConfirm";
    static final String KEY_PAYEE_NAME = "rechargePayeeName";
    static final String KEY_SERVICE_TIPS = "rechargeServiceTips";

    private final CapitalApi capitalApi;
    private final ApiService apiService;
    private final RechargeContract.RechargeView view;

    @Inject
    public RechargePresenter(CapitalApi capitalApi, ApiService apiService, RechargeContract.RechargeView view) {
        this.capitalApi = capitalApi;
        this.apiService = apiService;
        this.view = view;
    }

    /** The pay channels; the first one is selected. Loading ends with them, loaded or not. */
    public void loadRechargeInfo() {
        capitalApi.getPayChannels()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<PayChannelInfo>>() {
                    @Override
                    public void onSuccess(List<PayChannelInfo> list) {
                        view.showPayChannels(list, list == null || list.isEmpty() ? -1 : 0);
                        view.onLoadFinished();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                        view.onLoadFinished();
                    }
                });
    }

    public void loadRechargeConfig() {
        apiService.getFrontConfig(String.join(",", KEY_TIPS, KEY_PAYEE_CONFIRM, KEY_PAYEE_NAME, KEY_SERVICE_TIPS))
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> config) {
                        if (config == null) {
                            return;
                        }
                        view.showTips(config.get(KEY_TIPS));
                        view.setPayeeConfirmRequired(config.get(KEY_PAYEE_CONFIRM));
                        view.setPayeeName(config.get(KEY_PAYEE_NAME));
                        view.setServiceTipsVisible("true".equals(config.get(KEY_SERVICE_TIPS)));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /** A failed load hides the banner. */
    public void loadBanners() {
        apiService.getBanners(BANNER_TYPE)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<BannerInfo>>() {
                    @Override
                    public void onSuccess(List<BannerInfo> banners) {
                        view.showBanners(banners);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        view.showBanners(null);
                    }
                });
    }

    /** Creates an order of the amount on the channel; the page then opens its payment. */
    public void recharge(BigDecimal amount, String payWayType) {
        view.showLoading(R.string.waiting, false);
        capitalApi.recharge(amount.toPlainString(), payWayType)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RechargeResultInfo>() {
                    @Override
                    public void onSuccess(RechargeResultInfo info) {
                        view.hideLoading();
                        view.handleRechargeResult(info);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        view.hideLoading();
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /** Back from a payment: the user's first-pay state may have changed. */
    public void refreshAfterRecharge() {
        UserManager.getInstance().refreshInfo();
    }

    /** Asks whether the order was paid: the server's answer is shown, and a paid order refreshes the balance. */
    public void checkRechargeResult(long flowId) {
        capitalApi.syncRecharge(flowId)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show("充值成功");
                        UserManager.getInstance().refreshAccountInfo();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}

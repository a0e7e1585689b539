/*
 * Sends the settings page's three server calls and routes each result back to the activity. Each
 * call runs on the io scheduler and delivers on the main thread, so the callbacks may touch views,
 * and each is tied to the activity through bindToLifecycle. The two toggle calls send 1 for on and
 * 0 for off. Depending on the outcome, they either record the new state in the view or tell it to
 * undo the switch. Loading the settings either shows them or shows the load-error state.
 */
package com.sydara.tech.modules.trade.follow.setting;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.FollowOrderSettingInfo;
import com.landavo.base.common.toast.ToastUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowOrderSettingPresenter implements FollowOrderSettingContract.SettingPresenter {

    private ApiService2 apiService;
    private FollowOrderSettingActivity view;

    @Inject
    public FollowOrderSettingPresenter(ApiService2 apiService,
                                       FollowOrderSettingActivity view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void setEnable(final boolean enabled) {
        view.showLoading(R.string.waiting, true);
        // enabled is final so the callbacks can report the requested value. For example, enabled
        // true sends 1, and a failure hands true to restoreFollowSwitch, which unchecks the
        // switch.
        apiService.followMaster(enabled ? 1 : 0)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.hideLoading();

                        // put the switch back to its previous state
                        view.restoreFollowSwitch(enabled);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.hideLoading();

                        // Only success moves the view's confirmed status, so later switch events
                        // compare against what the server accepted.
                        view.setFollowStatus(enabled);
                    }
                });
    }

    @Override
    public void loadSettingInfo() {
        view.showLoading();
        apiService.getFollowPushStatus()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<FollowOrderSettingInfo>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Failure shows the load-error state instead of only hiding the loader;
                        // the activity answers onReload by calling loadSettingInfo again.
                        view.showLoadError();

                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(FollowOrderSettingInfo followOrderSettingInfo) {
                        view.hideLoading();
                        // Only a successful load attaches the switch listeners, so the switches
                        // cannot send changes before their state is known.
                        view.showSettingInfo(followOrderSettingInfo);
                    }
                });
    }

    @Override
    public void setPushEnabled(final boolean enabled) {
        view.showLoading(R.string.waiting, true);
        apiService.followMasterPush(enabled ? 1 : 0)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.hideLoading();

                        // put the switch back to its previous state
                        view.restorePushSwitch(enabled);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.hideLoading();

                        view.setPushStatus(enabled);
                    }
                });
    }

}

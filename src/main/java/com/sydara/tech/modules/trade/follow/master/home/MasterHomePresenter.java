/*
 * Fetches a master's info for the home page and hands it to the fragment. The request is composed
 * with the fragment's bindToLifecycle and with SchedulerUtils.ioToMain before subscribing. On
 * failure only a toast with the server message shows. On success the header is filled, and then
 * the held trades are delivered as the whole list.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.util.rx.SchedulerUtils;
import com.landavo.base.common.toast.ToastUtils;

import javax.inject.Inject;

public class MasterHomePresenter implements MasterHomeContract.Presenter {
    private ApiService2 service;
    private MasterHomeFragment view;

    @Inject
    public MasterHomePresenter(ApiService2 service, MasterHomeFragment view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void loadMasterInfo(String userId) {
        service.getMasterInfo(userId)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<MasterInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // No view method is called here, so the header and list keep whatever they
                        // showed before.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(MasterInfo masterInfo) {
                        // Each held trade is stamped with the master's user id before display. A
                        // null list skips this step and is still passed on as null.
                        if (masterInfo.getHoldTradeList() != null) {
                            for (FollowOrderInfo info : masterInfo.getHoldTradeList()) {
                                info.setUserId(masterInfo.getUserId());
                            }
                        }
                        // The header is filled before the list, and it relies on the holder that
                        // addHeaderViews built.
                        view.showMasterInfo(masterInfo);
                        // The full list arrives in this one response: no next page.
                        view.onLoadSuccess(false, masterInfo.getHoldTradeList());
                    }
                });
    }
}

/*
 * Requests one page of master list entries from ApiService2 and reports the outcome to
 * WeekProfitFragment. The fragment is both the view that receives results and the lifecycle source
 * for the request. The params map is passed through unchanged. Success hands over the has-next
 * flag with the list, and failure hands over only the message.
 */
package com.sydara.tech.modules.main.chance;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.modules.trade.follow.master.list.MasterListContract;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.base.util.rx.SchedulerUtils;

import java.util.Map;

import javax.inject.Inject;

public class WeekProfitPresenter implements MasterListContract
        .MasterListPresenter {

    /**
     * Held for the presenter's whole life and used both for callbacks and for bindToLifecycle().
     */
    private WeekProfitFragment view;
    private ApiService2 api;

    @Inject
    public WeekProfitPresenter(ApiService2 api, WeekProfitFragment view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void loadData(Map<String, Object> params) {
        // The view's bindToLifecycle() is composed before SchedulerUtils.ioToMain(). Keep
        // both, in this order, on any new request made here.
        api.getMasterList(params)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<PageResult<MasterInfo>>() {
                    @Override
                    public void onFailure(int key, String msg) {
                        // The numeric key is dropped; the view sees only the message text.
                        view.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(PageResult<MasterInfo> pageResult) {
                        // isHaveNext tells the view whether another page may be loaded after this
                        // list.
                        view.onLoadSuccess(pageResult.isHaveNext(),
                                pageResult.getList());
                    }
                });
    }
}

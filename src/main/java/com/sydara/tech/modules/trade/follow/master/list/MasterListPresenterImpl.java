/*
 * Loads the data behind MasterListFragment. loadData sends the master list request and the
 * day-profit top request with the same parameters and passes each result to the fragment on the
 * main thread. The two requests are independent, so their callbacks can arrive in either order,
 * and both are bound to the fragment's lifecycle.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.base.util.rx.SchedulerUtils;

import java.util.Map;

import javax.inject.Inject;

public class MasterListPresenterImpl implements MasterListContract.MasterListPresenter {

    private ApiService2 apiService;
    /**
     * The concrete fragment type is held because bindToLifecycle is called on it.
     */
    private MasterListFragment view;

    @Inject
    public MasterListPresenterImpl(ApiService2 apiService, MasterListFragment view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadData(Map<String, Object> map) {
        // A failed list load goes to onLoadFailed, which leaves the previous masterInfo in place.
        apiService.getMasterList(map)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.mainThread())
                .subscribe(new ApiCallback<PageResult<MasterInfo>>() {
                    @Override
                    public void onSuccess(PageResult<MasterInfo> data) {
                        view.onLoadSuccess(data.isHaveNext(), data.getList());
                    }

                    @Override
                    public void onFailure(int resultCode, String msg) {
                        view.onLoadFailed(msg);
                    }
                });

        apiService.getDayProfitTop(map)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.mainThread())
                .subscribe(new ApiCallback<DayProfitInfo>() {
                    @Override
                    public void onSuccess(DayProfitInfo data) {
                        view.showDayProfit(data);
                    }

                    @Override
                    public void onFailure(int resultCode, String msg) {
                        // Failure is passed on as null, so the fragment drops any earlier
                        // day-profit info and cannot start a day countdown from it.
                        view.showDayProfit(null);
                    }
                });
    }
}

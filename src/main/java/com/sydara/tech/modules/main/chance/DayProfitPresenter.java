/*
 * Loads the day profit ranking. loadData passes the caller's map unchanged to
 * ApiService2.getDayProfitTop, binds the request to DayProfitFragment's lifecycle, switches
 * threads with ioToMain and hands the result to showDayProfit. It implements
 * MasterListContract.MasterListPresenter, whose loadData takes the paging and filter map.
 */
package com.sydara.tech.modules.main.chance;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.modules.trade.follow.master.list.MasterListContract;
import com.landavo.base.util.rx.SchedulerUtils;

import java.util.Map;

import javax.inject.Inject;

public class DayProfitPresenter implements MasterListContract.MasterListPresenter {
    private ApiService2 apiService;
    private DayProfitFragment fragment;

    @Inject
    public DayProfitPresenter(ApiService2 apiService, DayProfitFragment fragment) {
        this.apiService = apiService;
        this.fragment = fragment;
    }

    @Override
    public void loadData(Map<String, Object> param) {
        apiService.getDayProfitTop(param)
                .compose(fragment.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<DayProfitInfo>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A failure arrives as showDayProfit(null), so the fragment must handle a
                        // null result.
                        fragment.showDayProfit(null);
                    }

                    @Override
                    public void onSuccess(DayProfitInfo item) {
                        fragment.showDayProfit(item);
                    }
                });
    }
}

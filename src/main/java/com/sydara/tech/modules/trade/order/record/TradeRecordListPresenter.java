/*
 * Pages through the trade history for TradeRecordListFragment in two stages. loadData reads the
 * recent list and always tells the view that more entries follow. When the server reports no next
 * recent page, it also calls onLoadMore. loadMoreRecords reads the archived list and passes the
 * server's haveNext unchanged. Both requests share Callback, which stores the newest subscription
 * for cancelRequests and sends failures to onLoadFailed.
 */
package com.sydara.tech.modules.trade.order.record;

import com.landavo.base.util.rx.SchedulerUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.modules.trade.beans.TradeRecordInfo;
import com.sydara.tech.net.beans.PageResult;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Loads the trade history page by page: first the recent trades (trade/history/list); when they
 * end, the view goes on with the older ones (trade/history/list/his) through loadMoreRecords.
 */
public class TradeRecordListPresenter implements TradeRecordContract.Presenter {

    private final ApiService2 apiService;
    /**
     * The concrete fragment rather than a contract interface; the presenter calls bindToLifecycle,
     * onLoadSuccess, onLoadMore and onLoadFailed on it.
     */
    private final TradeRecordListFragment view;
    /** The request on its way, disposed by cancelRequests. */
    private Disposable request;

    @Inject
    public TradeRecordListPresenter(ApiService2 apiService, TradeRecordListFragment view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadData(Map<String, String> paras) {
        apiService.getTradeHistory(paras)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Callback() {
                    @Override
                    public void onSuccess(PageResult<TradeRecordInfo> result) {
                        // The last recent page says another page exists: the older trades follow.
                        view.onLoadSuccess(true, result.getList());
                        // Example: a recent page with haveNext false has already been reported as
                        // having more, and onLoadMore now moves paging on to the archive. With
                        // haveNext true, nothing further happens here.
                        if (!result.isHaveNext()) {
                            view.onLoadMore();
                        }
                    }
                });
    }

    @Override
    public void loadMoreRecords(Map<String, String> paras) {
        apiService.getTradeHistoryArchive(paras)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Callback() {
                    @Override
                    public void onSuccess(PageResult<TradeRecordInfo> result) {
                        // The archive's own haveNext is passed on, so a false here is the first
                        // time the view hears that no entries remain.
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }

    @Override
    public void cancelRequests() {
        // Null both before any request and after a cancel, so calling this twice, or before
        // loading, does nothing.
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    /**
     * An inner class so that it can write request and reach view. onSuccess stays abstract because
     * each caller reports its page differently.
     */
    private abstract class Callback extends ApiCallback<PageResult<TradeRecordInfo>> {
        @Override
        public void onSubscribe(Disposable d) {
            // Runs when the subscription starts, before any result arrives, so a request in flight
            // can already be cancelled.
            request = d;
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            view.onLoadFailed(errorMessage);
        }
    }
}

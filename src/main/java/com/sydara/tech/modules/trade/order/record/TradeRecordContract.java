/*
 * Pairs the trade record list presenter, which loads first or further pages from request
 * parameters and can cancel requests, with a view that also takes a start time and load-more
 * calls.
 */
package com.sydara.tech.modules.trade.order.record;

import com.sydara.tech.modules.trade.beans.TradeRecordInfo;
import com.landavo.base.app.BaseContract;

import java.util.Map;

public interface TradeRecordContract {
    interface Presenter {
        void loadData(Map<String, String> paras);

        void cancelRequests();

        void loadMoreRecords(Map<String, String> paras);
    }

    interface View2 extends BaseContract.BaseView<TradeRecordInfo> {
        void setStartTime(String startTime);

        void onLoadMore();
    }

}

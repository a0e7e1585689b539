/*
 * Groups the view and presenter roles of the master ranking screen. MasterListFragment implements
 * both view interfaces, showing the day-profit top and the master list, and
 * MasterListPresenterImpl implements loadData for them.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.app.BaseListContract;

import java.util.Map;

public interface MasterListContract {

    interface DayProfitView{
        void showDayProfit(DayProfitInfo dayProfitInfo);
    }

    interface MasterListView extends BaseListContract.BaseView<MasterInfo>{}

    interface MasterListPresenter{
        void loadData(Map<String, Object> map);
    }

}

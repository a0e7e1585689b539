/*
 * Declares what the follow-order index screen's view must show, namely day profits, masters and
 * commodity prices, plus a listener that receives the selected tab id.
 */
package com.sydara.tech.modules.trade.follow.index;

import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.DayProfitListInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.app.mvp.BaseView;

import java.util.List;

public interface FollowOrderIndexContract {

    interface FollowOrderIndexView extends BaseView {
        void showDayProfits(List<DayProfitListInfo> data);

        void showMasters(List<MasterInfo> data);

        void showCommodityPrices(List<CommodityPriceInfo> data);
    }

    interface TabListener {
        /**
         * The presenter treats id 0 as day profits and id 1 as masters.
         */
        void onTabChanged(int id);
    }
}

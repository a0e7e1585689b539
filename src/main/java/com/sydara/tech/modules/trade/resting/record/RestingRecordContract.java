package com.sydara.tech.modules.trade.resting.record;

import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.landavo.base.app.BaseContract;

import java.util.Map;

/**
 * Presenter loads one page of the history. View2 fixes the item type to RestingOrderInfo.
 */
public interface RestingRecordContract {

    interface Presenter {
        void loadData(Map<String, String> params);
    }

    interface View2 extends BaseContract.BaseView<RestingOrderInfo> { }

}

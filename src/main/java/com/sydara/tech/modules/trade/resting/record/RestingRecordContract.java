package com.sydara.tech.modules.trade.resting.record;

import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.landavo.base.app.BaseContract;

/**
 * Presenter adds nothing to the base presenter. View2 fixes the item type to RestingOrderInfo.
 */
public interface RestingRecordContract {

    interface Presenter extends BaseContract.BasePresenter {

    }

    interface View2 extends BaseContract.BaseView<RestingOrderInfo> { }

}

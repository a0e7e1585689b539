/*
 * Pairs a presenter that loads a master by user id with a view that shows the MasterInfo above a
 * FollowOrderInfo list.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.app.BaseListContract;

public interface MasterHomeContract {

    interface Presenter {

        void loadMasterInfo(String userId);

    }

    interface View2 extends BaseListContract.BaseView<FollowOrderInfo> {

        void showMasterInfo(MasterInfo masterInfo);

    }
}

/*
 * Pairs the settings presenter with its view. The restore methods take the status that was
 * requested and failed, and the view flips the switch to its opposite. The set methods record a
 * status the server accepted.
 */
package com.sydara.tech.modules.trade.follow.setting;

import com.sydara.tech.beans.FollowOrderSettingInfo;
import com.landavo.base.app.BaseContract;

public interface FollowOrderSettingContract {
    interface SettingPresenter {

        void loadSettingInfo();

        void setEnable(boolean enabled);

        void setPushEnabled(boolean enabled);
    }

    interface SettingView extends BaseContract.BaseView {
        void showSettingInfo(FollowOrderSettingInfo followOrderSettingInfo);

        void restorePushSwitch(boolean currentStatus);

        void restoreFollowSwitch(boolean status);

        void setFollowStatus(boolean followStatus);

        void setPushStatus(boolean pushStatus);
    }
}

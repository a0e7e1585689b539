package com.sydara.tech.modules.main.user;

import com.landavo.base.app.mvp.BaseView;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.InviteState;

import java.util.List;

/**
 * Between the mine tab (UserFragment) and UserPresenter.
 */
public interface UserContract {

    interface UserView extends BaseView {

        void setMembershipRedDot(boolean isShow);

        void showBanners(List<BannerInfo> banners);

        void onResumeSuper();

        void showCouponCount(int count);

        void onDataRefresh();

        void setInviteState(InviteState inviteState);

        void updateRealNameStatus(String realNameStatus);

        void setTaskCenterState(boolean visible);

        void onRequestComplete();

        void showLoading(boolean show);

        /** The mall's phone number: the menu gets its dial row when there is one. */
        void updatePhone(String phone);

        void setMallPhoneText(String phone);

        void setOnlineServiceText(String phone);
    }
}

package com.sydara.tech.modules.main;

import com.landavo.base.app.mvp.BaseView;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.HomeAlertInfo;
import com.sydara.tech.beans.InviteState;
import com.sydara.tech.beans.PopupInfo;

import java.util.List;

/**
 * What MainPresenter hands the main screen: the home alert, the task hint, the floating popup, the
 * invite state and the advert banners.
 */
public interface MainView extends BaseView {

    void showHomeAlert(HomeAlertInfo data);

    void onTaskHint();

    void onPopupInfoLoaded(PopupInfo data);

    void checkInviteDialog(InviteState data);

    void onBannersLoaded(List<BannerInfo> results);
}

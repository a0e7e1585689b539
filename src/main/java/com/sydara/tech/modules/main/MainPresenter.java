package com.sydara.tech.modules.main;

import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.util.rx.SchedulerUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.HomeAlertInfo;
import com.sydara.tech.beans.InviteState;
import com.sydara.tech.beans.PopupInfo;
import com.sydara.tech.beans.StartAppInfo;
import com.sydara.tech.beans.TaskInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.NewMessageEvent;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.modules.notice.NoticeManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * The main screen's requests: the device's start record, the task centre's state, the system
 * notices, the unread count, the home alert with the advert banners, the floating popup, the
 * invite state and the indulge check of the quotation tab.
 */
public class MainPresenter {

    /** The banner slot (app/general/adver's adverType) of the advert dialog shown at start. */
    static final String ADVERT_TYPE = "ADVERT";

    private final ApiService apiService;

    private final MainView view;

    @Inject
    public MainPresenter(ApiService apiService, MainView view) {
        this.apiService = apiService;
        this.view = view;
    }

    /** Tells the server the app started on this device (its ids go in the GeneralParam header). */
    public void onLogin() {
        apiService.getStartApp()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<StartAppInfo>() {
                    @Override
                    public void onSuccess(StartAppInfo data) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /** Shows the user tab's hint when a task of the task centre is finished (its reward ready). */
    public void loadTaskStatus() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        apiService.getTaskList()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<List<TaskInfo>>() {
                    @Override
                    public void onSuccess(List<TaskInfo> tasks) {
                        if (tasks == null) {
                            return;
                        }
                        for (TaskInfo task : tasks) {
                            if (task.isFinish()) {
                                view.onTaskHint();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /** Hands the system notices to NoticeManager, which shows a new one on the screen in front. */
    public void loadNotice() {
        apiService.getNotices()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<List<MessageInfo>>() {
                    @Override
                    public void onSuccess(List<MessageInfo> notices) {
                        NoticeManager.getInstance().setNotices(notices);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /** Posts the number of unread messages of the message centre (a NewMessageEvent). */
    public void refreshBadge() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        apiService.getUnreadMessageCount()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        EventBus.getDefault().post(new NewMessageEvent(count == null ? 0 : count));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /** The home alert (coupon or loss dialogs) and the advert banners. */
    public void loadHomeData() {
        apiService.getHomeAlert()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<HomeAlertInfo>() {
                    @Override
                    public void onSuccess(HomeAlertInfo data) {
                        if (data != null && data.getType() != null) {
                            view.showHomeAlert(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
        apiService.getBanners(ADVERT_TYPE)
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<List<BannerInfo>>() {
                    @Override
                    public void onSuccess(List<BannerInfo> banners) {
                        if (banners != null) {
                            view.onBannersLoaded(banners);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /** The floating popup of the home tab (the new-user gift). */
    public void loadPopup() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        apiService.getNewUserGiftPopup()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<PopupInfo>() {
                    @Override
                    public void onSuccess(PopupInfo data) {
                        view.onPopupInfoLoaded(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /**
     * Records that the invite check ran ("invite_code_show_once"), so it runs once, and hands the
     * user's invite state to the view.
     */
    public void markInviteShown() {
        PreferenceStore.putBoolean("invite_code_show_once", true);
        apiService.getInviteState()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<InviteState>() {
                    @Override
                    public void onSuccess(InviteState data) {
                        if (data != null) {
                            view.checkInviteDialog(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    /** Asks whether the user has reached the indulge rule's level and hands the answer on. */
    public void checkTaskCenter(Consumer<Boolean> callback) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        apiService.getIndulgeAlert()
                .compose(SchedulerUtils.ioToMain())
                .compose(view.bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean inDeepIndulgeRule) {
                        try {
                            callback.accept(Boolean.TRUE.equals(inDeepIndulgeRule));
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }
}

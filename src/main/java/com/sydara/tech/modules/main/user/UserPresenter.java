/*
 * Drives the mine tab. It builds the function and menu lists and, on refresh, starts several
 * separate requests whose results go to the view or, for unread messages, to the event bus. Each
 * request is bound to the view's lifecycle and answered on the main thread. Failures are ignored,
 * except that a failed banner call still calls onRequestComplete. The steps that need a user stop
 * when no one is logged in, so a logged-out refresh loads only the banner and the phone numbers.
 * Answers arrive in no fixed order.
 */
package com.sydara.tech.modules.main.user;

import android.text.TextUtils;

import com.landavo.base.util.rx.SchedulerUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.InviteState;
import com.sydara.tech.beans.TaskInfo;
import com.sydara.tech.beans.UserMenuInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.enums.FunctionType;
import com.sydara.tech.enums.MenuType;
import com.sydara.tech.event.NewMessageEvent;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.utils.FeatureUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads what the mine tab shows besides the user's own info: its banner, the mall's and the
 * service's phone numbers (front config), and for a logged-in user the coupon count, the unread
 * messages, the invite state (when invite codes are on), the level-gift dot and whether a task's
 * reward is ready.
 */
public class UserPresenter {

    /** The banner type of the mine tab. */
    static final String BANNER_TYPE = "MINE";
    /**
     * Both keys are sent joined by a comma in one front config request and looked up again in the
     * map it returns.
     */
    static final String KEY_MALL_PHONE = "mallPhone";
    static final String KEY_SERVICE_PHONE = "servicePhone";

    private final ApiService apiService;
    private final UserContract.UserView view;

    @Inject
    public UserPresenter(ApiService apiService, UserContract.UserView view) {
        this.apiService = apiService;
        this.view = view;
    }

    /** The cells of the function grid. */
    public List<UserFunctionAdapter.FunctionItem> buildFunctions() {
        // Four cells in a fixed order, all with the same icon.
        List<UserFunctionAdapter.FunctionItem> functions = new ArrayList<>();
        functions.add(new UserFunctionAdapter.FunctionItem(FunctionType.COUPON, R.string.function_coupon, R.drawable.icon_user_function));
        functions.add(new UserFunctionAdapter.FunctionItem(FunctionType.INTEGRAL, R.string.function_integral, R.drawable.icon_user_function));
        functions.add(new UserFunctionAdapter.FunctionItem(FunctionType.TASK_CENTER, R.string.function_task_center, R.drawable.icon_user_function));
        functions.add(new UserFunctionAdapter.FunctionItem(FunctionType.BANK_CARD, R.string.function_bank_card, R.drawable.icon_user_function));
        return functions;
    }

    /**
     * The menu rows: the trade side's rows when trade is shown, the agreements otherwise; the
     * mall's dial row only when there is a phone number.
     */
    public List<UserMenuInfo> buildMenus(boolean tradeShown, String phone) {
        // Example: with tradeShown true and an empty phone the list is message centre, the four
        // trade rows, online service, help, feedback, version, about and setting, 11 rows; with
        // tradeShown false and a phone it is message centre, online service, mall phone, help,
        // feedback, the three agreement rows, version, about and new setting, also 11.
        List<MenuType> types = new ArrayList<>();
        types.add(MenuType.MESSAGE_CENTER);
        if (tradeShown) {
            types.add(MenuType.DELIVER_ORDER);
            types.add(MenuType.DELIVER_PREORDER);
            types.add(MenuType.MEMBERSHIP_BENEFITS);
            types.add(MenuType.BE_INVITE);
        }
        types.add(MenuType.ONLINE_SERVICE);
        if (!TextUtils.isEmpty(phone)) {
            types.add(MenuType.MALL_PHONE);
        }
        types.add(MenuType.HELP_CENTER);
        types.add(MenuType.FEEDBACK);
        if (!tradeShown) {
            types.add(MenuType.USER_AGREEMENT);
            types.add(MenuType.USER_PRIVACY_POLICY);
            types.add(MenuType.DISCLAIMER);
        }
        types.add(MenuType.VERSION_UPDATE);
        types.add(MenuType.ABOUT);
        // There is always exactly one settings row, chosen by the same flag.
        types.add(tradeShown ? MenuType.SETTING : MenuType.NEW_SETTING);
        List<UserMenuInfo> menus = new ArrayList<>();
        for (MenuType type : types) {
            menus.add(new UserMenuInfo(type));
        }
        return menus;
    }

    /** Loads everything again; onRequestComplete follows the banner's answer. */
    public void refresh() {
        // The banner and the phone numbers load for every user; all steps after the login check
        // need a logged-in user.
        loadBanners();
        loadPhones();
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // Comes from CouponManager's local list without a request, so it shows the size of that
        // list at this moment.
        view.showCouponCount(CouponManager.getInstance().getCoupons().size());
        // loadMessageUnread and loadInviteState check the login again themselves because they can
        // also be called from outside.
        loadMessageUnread();
        if (FeatureUtils.isInviteCodeEnabled()) {
            loadInviteState();
        }
        loadLevelGift();
        loadTaskCenter();
    }

    private void loadBanners() {
        apiService.getBanners(BANNER_TYPE)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<List<BannerInfo>>() {
                    @Override
                    public void onSuccess(List<BannerInfo> banners) {
                        view.showBanners(banners);
                        // onRequestComplete follows only the banner's answer, on success and on
                        // failure alike, so ending the refresh does not wait for the other
                        // requests.
                        view.onRequestComplete();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.onRequestComplete();
                    }
                });
    }

    private void loadPhones() {
        // A single request asks for "mallPhone,servicePhone".
        apiService.getFrontConfig(KEY_MALL_PHONE + "," + KEY_SERVICE_PHONE)
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> config) {
                        // A missing key or an empty value leaves the view's current text as it is;
                        // nothing is cleared.
                        if (config == null) {
                            return;
                        }
                        String mallPhone = config.get(KEY_MALL_PHONE);
                        if (!TextUtils.isEmpty(mallPhone)) {
                            // The mall phone sets both the menu's dial row and its text; the
                            // service phone only sets text.
                            view.updatePhone(mallPhone);
                            view.setMallPhoneText(mallPhone);
                        }
                        String servicePhone = config.get(KEY_SERVICE_PHONE);
                        if (!TextUtils.isEmpty(servicePhone)) {
                            view.setOnlineServiceText(servicePhone);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    /** Posts the unread message count (NewMessageEvent) for the tabs that show it. */
    public void loadMessageUnread() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        apiService.getUnreadMessageCount()
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // A null count is posted as 0, so subscribers always get a number.
                        EventBus.getDefault().post(new NewMessageEvent(count == null ? 0 : count));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    public void loadInviteState() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        apiService.getInviteState()
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<InviteState>() {
                    @Override
                    public void onSuccess(InviteState inviteState) {
                        // A null state is ignored, so the view keeps the state it had.
                        if (inviteState != null) {
                            view.setInviteState(inviteState);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    /** The benefits centre's red dot: a level gift waits to be taken. */
    private void loadLevelGift() {
        apiService.getLevelGiftStatus()
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ready) {
                        // Boolean.TRUE.equals turns both null and false into no dot.
                        view.setMembershipRedDot(Boolean.TRUE.equals(ready));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    /** The task centre's "可领取" flag: a task is finished and its reward is ready. */
    private void loadTaskCenter() {
        apiService.getTaskList()
                .compose(view.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<List<TaskInfo>>() {
                    @Override
                    public void onSuccess(List<TaskInfo> tasks) {
                        // ready becomes true if any task is finished; an empty or null list gives
                        // false. Example: tasks finished false, true, false give true.
                        boolean ready = false;
                        if (tasks != null) {
                            for (TaskInfo task : tasks) {
                                // The loop goes on after the first finished task, with the same
                                // result as stopping there.
                                ready |= task.isFinish();
                            }
                        }
                        // Runs on every successful answer, so a flag shown earlier is hidden again
                        // once no task is finished.
                        view.setTaskCenterState(ready);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}

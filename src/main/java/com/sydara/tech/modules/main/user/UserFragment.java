/*
 * Runs the "mine" tab: the injected UserPresenter loads data and calls back through the UserView
 * methods (showBanners, updatePhone, setInviteState, showCouponCount and others), and
 * VersionPresenter reports update checks through the View2 methods. EventBus subscribers react to
 * login, coupon, experience, message, register-coupon and trade-switch events by rerunning the
 * matching private refresh helper, which reads current state from ConfigManager and UserManager.
 * initViews builds the two adapters and draws the trade- and login-dependent parts, initData
 * starts the presenter request and fills the header, and onRequestComplete stops the load timer
 * started in onCreateView. Header views go through onViewClicked; grid cells and menu rows both go
 * through onItemClick.
 */
package com.sydara.tech.modules.main.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.model.MsgNotice;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.InviteState;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.beans.User;
import com.sydara.tech.beans.UserExperienceInfo;
import com.sydara.tech.beans.UserMenuInfo;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.enums.FunctionType;
import com.sydara.tech.enums.MenuType;
import com.sydara.tech.event.CouponChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.NewMessageEvent;
import com.sydara.tech.event.NewVersionEvent;
import com.sydara.tech.event.ServiceMessageEvent;
import com.sydara.tech.event.ThreeNewRegisterCouponEvent;
import com.sydara.tech.event.TradeHideChangeEvent;
import com.sydara.tech.event.UserExperienceUpdateEvent;
import com.sydara.tech.event.UserInfoUpdateEvent;
import com.sydara.tech.modules.about.AboutActivity;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.sydara.tech.modules.account.userinfo.UserInfoActivity;
import com.sydara.tech.modules.base.BaseFragment;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.feedback.FeedbackActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.message.MessageCenterActivity;
import com.sydara.tech.modules.service.ServiceActivity;
import com.sydara.tech.modules.setting.SettingActivity;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.version.VersionContract;
import com.sydara.tech.modules.version.beans.VersionInfo;
import com.sydara.tech.modules.version.VersionPresenter;
import com.sydara.tech.route.RouteNavigator;
import com.sydara.tech.route.RoutePaths;
import com.sydara.tech.utils.FeatureUtils;
import com.sydara.tech.utils.MoneyFormatter;
import com.sydara.tech.utils.NotchUtils;
import com.sydara.tech.utils.PageLoadTimer;
import com.sydara.tech.views.TradeAccountCardView;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for the "mine" tab. It shows the user header, an optional trade account card, a 4-column
 * function grid, a menu list and one activity banner. Most of the layout follows two states:
 * ConfigManager.isShowTrade() and UserManager.isLogin(). Every refresh method re-reads both,
 * so any handler can call them again at any time.
 */
public class UserFragment extends BaseFragment implements UserContract.UserView, VersionContract.View2, ItemClickListener {

    /**
     * Source of the function cells and menu rows (buildFunctions, buildMenus) and of the data
     * requests; initViews calls buildFunctions on it, so it must be injected by then.
     */
    @Inject
    UserPresenter presenter;

    @BindView(R.id.user_function_rv)
    RecyclerView functionRv;
    /**
     * Created in initViews and never replaced; only flags and descriptions of single cells change
     * afterwards, looked up by FunctionType. refreshBankCardItem checks it for null, while the
     * event handlers use it directly.
     */
    private UserFunctionAdapter functionAdapter;

    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    /**
     * Its rows are replaced by refreshFunctions and updatePhone; badges and descriptions are then
     * set per row by MenuType, so a rebuild drops them until they are set again.
     */
    private UserMenuAdapter menuAdapter;

    @BindView(R.id.activity_iv)
    ImageView activityIv;
    /**
     * Last list passed to showBanners, possibly null or empty; only its first element is drawn and
     * opened on click.
     */
    private List<BannerInfo> banners;

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.unlogin_ll)
    LinearLayout unloginLl;
    @BindView(R.id.login_tv)
    TextView loginTv;

    /**
     * Shows the total of the new-register coupon for logged-out users, or 0 when there is none.
     */
    @BindView(R.id.unlogin_coupon_amount_tv)
    TextView unLoginCouponAmountTv;

    @BindView(R.id.total_experience_tv)
    TextView totalExperienceTv;
    @BindView(R.id.experience_pb)
    ProgressBar experiencePb;
    @BindView(R.id.experience_layout)
    View experienceLayout;
    @BindView(R.id.realname_tip_layout)
    View realnameTipLayout;

    /**
     * Level text, visible only when trade is on, experience info exists and the level is above 0.
     */
    @BindView(R.id.level_iv)
    TextView levelIv;

    @BindView(R.id.account_card_view)
    TradeAccountCardView accountCardView;
    /**
     * Container of the single banner image, hidden when showBanners gets no banners.
     */
    @BindView(R.id.avtivity_layout)
    ConstraintLayout activityLayout;

    //  签到
    @BindView(R.id.sign_iv)
    TextView signIv;

    /**
     * Opens the membership benefits page; shown and hidden together with the trade card.
     */
    @BindView(R.id.service_iv)
    TextView servicetv;
    //权益中心红点
    @BindView(R.id.red_tips_tv)
    TextView redTipsTv;

    /**
     * Top spacer whose height is adjusted for the display notch in initViews.
     */
    @BindView(R.id.state_view)
    View stateVew;

    //商城电话
    private String phone = "";

    private int page = 1;

    /**
     * Runs the update check started from the VERSION_UPDATE row; its results come back to
     * showUpdateInfo, showNoUpdate and showLoadError.
     */
    @Inject
    VersionPresenter versionPresenter;

    /**
     * Created in onCreateView, given checkpoints in initViews and initData, and stopped in
     * onRequestComplete.
     */
    private PageLoadTimer loadTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initViews() {
        // Needs loadTimer from onCreateView; this mark comes before the base setup so that setup
        // is counted in the measurement.
        loadTimer.markCheckpoint("initViews");
        super.initViews();

        // Pads the spacer to the notch height so the header is not drawn under a cutout.
        NotchUtils.adjustViewHeightForNotch(getContext(), stateVew);
        //  菜单
        menuRv.setNestedScrollingEnabled(false);
        // No item animator, so the frequent per-row badge and description updates redraw without
        // change animations.
        menuRv.setItemAnimator(null);
        menuRv.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new UserMenuAdapter(getContext());
        menuAdapter.setClickListener(this);
        menuRv.setAdapter(menuAdapter);

        //  功能
        functionRv.setNestedScrollingEnabled(false);
        functionRv.setItemAnimator(null);
        // Function cells are laid out four per row.
        functionRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        functionAdapter = new UserFunctionAdapter(getContext());
        functionAdapter.setClickListener(this);
        functionRv.setAdapter(functionAdapter);
        // The function cells are built once here; later changes only touch their flags and
        // descriptions.
        functionAdapter.setItems(presenter.buildFunctions());
        functionAdapter.notifyDataSetChanged();

        // refreshFunctions also fills the menu from buildMenus, using phone as it stands now
        // (empty until updatePhone sets it).
        refreshFunctions();
        refreshTradeCard();
        refreshUnloginCoupon();

        // The SDK callback only posts a ServiceMessageEvent; the badge is recounted in
        // onServiceMessageEvent on the main thread, and null notices are ignored.
        UdeskSDKManager.getInstance().setNewMessage(new IUdeskNewMessage() {
            @Override
            public void onNewMessage(MsgNotice msgNotice) {
                if (msgNotice != null) {
                    EventBus.getDefault().post(new ServiceMessageEvent());
                }
            }
        });

        accountCardView.refreshAll();
        // The bank card cell depends on login and real-name state, both of which may already be
        // known here.
        refreshBankCardItem();

    }

    @Override
    protected void initData() {
        loadTimer.markCheckpoint("initData");
        // The request mark is set right before refreshData; its matching "done" mark is set in
        // onRequestComplete when the presenter finishes.
        loadTimer.markCheckpoint("网络请求开始");
        refreshData();

        // Header and experience are drawn from cached UserManager data without waiting for the
        // request.
        refreshUserInfo();
        refreshExperience();
        accountCardView.refreshAll();
    }

    @Override
    protected void refreshData() {
        // Called from initData, onLoginStateChangeEvent and onDataRefresh; results arrive later
        // through the view callbacks.
        presenter.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before anything else so initViews and initData, which mark checkpoints on it,
        // never see it null.
        loadTimer = new PageLoadTimer("personal_load_time");
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Registration also delivers any sticky NewVersionEvent at once, and that handler writes
        // to menuAdapter, so the adapters must already exist when this runs.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base class tears down the view, so no subscriber writes to views
        // after this point.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserExperienceInfoEvent(UserExperienceUpdateEvent event) {
        // Skipped while the fragment is not visible; the bar then keeps its old values until
        // initData or a login change redraws it.
        if (isVisible()) {
            refreshExperience();
        }
    }

    /**
     * Redraws the header once user info arrives, which also reapplies the real-name tip rule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoUpdateEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        // A positive count becomes the message row badge (3 gives "3"); zero or less clears it.
        if (event.getCount() > 0) {
            menuAdapter.setMenuTips(MenuType.MESSAGE_CENTER, event.getCount().toString());
        } else {
            menuAdapter.setMenuTips(MenuType.MESSAGE_CENTER, "");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideChangeEvent event) {
        // A trade switch changes which menu rows exist, so the grid visibility and the menu are
        // rebuilt before the card and entries are shown or hidden.
        refreshFunctions();

        refreshTradeCard();
        // The menu was built anew, so its badges and descriptions are asked for again.
        onDataRefresh();
        // The rebuilt menu lost the version badge; it comes back only if a NewVersionEvent is
        // still held as sticky.
        if (EventBus.getDefault().getStickyEvent(NewVersionEvent.class) != null) {
            menuAdapter.setMenuTips(MenuType.VERSION_UPDATE, "新版本");
        }
    }

    //  监听优惠券的更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent event) {
        // The card caption is the count of coupons held by CouponManager, for example 2 coupons
        // give "2".
        List<CouponInfo> couponInfos = CouponManager.getInstance().getCoupons();
        accountCardView.setCaption("" + couponInfos.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        // A login change redraws the header, asks for fresh data and resets the card and bank card
        // cell, since all of them depend on login state.
        refreshUserInfo();
        refreshExperience();

        refreshData();
        refreshTradeCard();
        refreshBankCardItem();

        // After logout no request resets these badges, so the coupon, points, task and message
        // tips are cleared by hand.
        if (!event.isLoggedIn()) {
            //  清除 优惠券、积分、任务、消息中心 的数字角标
            functionAdapter.setFunctionDesc(FunctionType.COUPON, "");
            functionAdapter.setFunctionDesc(FunctionType.INTEGRAL, "");
            functionAdapter.setFunctionFlag(FunctionType.TASK_CENTER, false, "");
            menuAdapter.setMenuTips(MenuType.MESSAGE_CENTER, "");
        }
    }

    /**
     * Shows experience only for a logged-in user with experience info while trade is on. With
     * amount 300 and next level 500 the bar gets max 500 and progress 300, and the text reads
     * "300/500". Missing info also clears the points description; with trade off the points
     * description is left as it was.
     */
    private void refreshExperience() {
        if (UserManager.getInstance().isLogin()) {
            UserExperienceInfo userExperienceInfo = UserManager.getInstance().getExperienceInfo();
            if (userExperienceInfo == null) {
                experienceLayout.setVisibility(View.GONE);
                levelIv.setVisibility(View.GONE);

                functionAdapter.setFunctionDesc(FunctionType.INTEGRAL, "");
            } else {
                if (ConfigManager.getInstance().isShowTrade()) {
                    experiencePb.setMax(userExperienceInfo.getNextLevelAmount());
                    experiencePb.setProgress(userExperienceInfo.getAmount());
                    experienceLayout.setVisibility(View.VISIBLE);

                    if (userExperienceInfo.getLevel() > 0){
                        levelIv.setVisibility(View.VISIBLE);
                        levelIv.setText(getResources().getString(R.string.order_level,userExperienceInfo.getLevel()));
                    } else {
                        levelIv.setVisibility(View.GONE);
                    }

                    // The points description is formatted through MoneyFormatter before going into
                    // the integral_count string.
                    functionAdapter.setFunctionDesc(FunctionType.INTEGRAL, getString(R.string.integral_count, MoneyFormatter.format(userExperienceInfo.getPoint())));
                    totalExperienceTv.setText(userExperienceInfo.getAmount() + "/" + userExperienceInfo.getNextLevelAmount());
                } else {
                    experienceLayout.setVisibility(View.GONE);
                    levelIv.setVisibility(View.GONE);
                }
            }
        } else {
            experienceLayout.setVisibility(View.GONE);
            levelIv.setVisibility(View.GONE);
        }
    }

    private void refreshUserInfo() {
        // Until the user's info has come (UserInfoUpdateEvent), the header stays as logged out.
        User user = UserManager.getInstance().getUser();
        if (UserManager.getInstance().isLogin() && user != null) {
            // The avatar is cropped to a circle, with the default picture shown until it loads.
            GlideCacheHelper.with(this)
                    .load(user.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
            nicknameTv.setText(user.getShowNickname());
            nicknameTv.setVisibility(View.VISIBLE);
            loginTv.setVisibility(View.GONE);
            loginLl.setVisibility(View.VISIBLE);
            unloginLl.setVisibility(View.GONE);
        } else {
            loginTv.setVisibility(View.VISIBLE);
            nicknameTv.setVisibility(View.GONE);
            avatarIv.setImageResource(R.drawable.default_user);
            loginLl.setVisibility(View.GONE);
            unloginLl.setVisibility(View.VISIBLE);
        }
        // Runs for both states; it can only hide the tip, never show it.
        updateRealNameTip();
    }

    @Override
    public void showUpdateInfo(VersionInfo versionInfo) {
        // Marks the version row and passes the info on to the presenter, which handles the update
        // itself.
        menuAdapter.setMenuTips(MenuType.VERSION_UPDATE, "新版本");
        versionPresenter.handleUpdateInfo(getContext(), versionInfo);
    }

    @Override
    public void closeUpdate() {
        finish();
    }

    @Override
    public void showNoUpdate() {
        // Reached when a check finds no newer version.
        ToastUtils.show("已是最新版本");
    }

    @Override
    public void showLoadError() {
        ToastUtils.show("检查版本失败");
    }

    @Override
    public void showLoading(boolean show) {
    }


    @Override
    public void setMembershipRedDot(boolean isShow) {

        // The row badge is skipped while menuAdapter is null; the header dot follows the same flag
        // either way.
        if (menuAdapter != null) {
            menuAdapter.setMenuRedTips(MenuType.MEMBERSHIP_BENEFITS, isShow);
        }

        if (isShow) {
            redTipsTv.setVisibility(View.VISIBLE);
        } else {
            redTipsTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanners(List<BannerInfo> banners) {
        // Stored even when null or empty, so the banner click checks the list again before using
        // it.
        this.banners = banners;
        if (banners == null || banners.isEmpty()) {
            activityLayout.setVisibility(View.GONE);
        } else {
            activityLayout.setVisibility(View.VISIBLE);
            GlideCacheHelper.with(getContext())
                    .load(banners.get(0).getMainPhoto())
                    .placeholder(R.drawable.corner_placeholder)
                    .into(activityIv);
        }
    }

    /**
     * Ignores a repeat of the current phone. A new phone rebuilds the menu only when buildMenus
     * returns a different number of rows; with the same count the old rows stay, though dialPhone
     * still uses the new phone.
     */
    public void updatePhone(String phone) {
        if (this.phone.equals(phone)) {
            return;
        }
        this.phone = phone;

        List<UserMenuInfo> menuInfos = presenter.buildMenus(ConfigManager.getInstance().isShowTrade(), phone);
        if (menuInfos.size() != menuAdapter.getItems().size()) {
            menuAdapter.setItems(menuInfos);
            menuAdapter.notifyDataSetChanged();

            // Rebuilt rows start without badges or descriptions, so unread count and, when the
            // invite feature is on, the invite state are requested again.
            presenter.loadMessageUnread();

            //  刷新邀请状态
            if (FeatureUtils.isInviteCodeEnabled()) {
                presenter.loadInviteState();
            }
        }
    }

    //  设置商城电话
    public void setMallPhoneText(String phone) {
        // Fills the mall phone row description; does nothing visible if the menu has no such row.
        menuAdapter.setMenuDesc(MenuType.MALL_PHONE, phone);
    }

    @Override
    public void onResumeSuper() {
        // Calls the Fragment onResume directly, skipping this class's override and its account
        // card refresh.
        super.onResume();
    }

    @Override
    public void showCouponCount(int count) {
        // Same caption as onCouponChangeEvent, but with the count supplied by the presenter.
        accountCardView.setCaption("" + count);
    }

    public void onGainSquareList(List<GainSquareInfo> gainSquareInfos) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account card is redrawn on each resume so it reflects changes made on other screens.
        accountCardView.refreshAll();
    }

    //  刷新在线客服
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceMessageEvent(ServiceMessageEvent event) {
        // Posted by the SDK listener set in initViews.
        refreshServiceBadge();
    }

    @Override
    public void onDataRefresh() {
        // Refetches data, recounts the service badge and resets the bank card cell;
        // onTradeHideChangeEvent calls it after rebuilding the menu.
        refreshData();
        refreshServiceBadge();
        refreshBankCardItem();
    }

    // 设置在线客服
    public void setOnlineServiceText(String phone) {
        // Fills the online service row description with the given text.
        menuAdapter.setMenuDesc(MenuType.ONLINE_SERVICE, phone);
    }

    @OnClick({R.id.user_info_layout,
            R.id.experience_layout,
            R.id.activity_iv,
            R.id.service_iv,
            R.id.realname_tip_layout,
            R.id.level_iv,
            R.id.sign_iv,
            R.id.unlogin_ll})
    public void onViewClicked(View view) {

        // experience_layout, level_iv and service_iv all open the membership benefits page and
        // report the same level-click event.
        switch (view.getId()) {
            case R.id.user_info_layout:
                //  到个人主页
                UserInfoActivity.openUserInfo();
                UmengEventReporter.reportEvent(getContext(), "mine_head_userinfo_click");
                EventKeyMapper.reportTimes("user_head_times");
                break;
            case R.id.experience_layout:
            case R.id.level_iv:
                BrowserActivity.open(ApiConfig.AppLinks.MEMBERSHIP_BENEFITS_URL, null, true);
                UmengEventReporter.reportEvent(getContext(), "mine_head_level_click");
                break;
            case R.id.activity_iv:
                // Opens the first banner's link only while a non-empty list is stored; otherwise
                // the click does nothing.
                if (banners != null && banners.size() > 0) {
                    RouteNavigator.navigatePath(banners.get(0).getLinkUrl());
                }
                break;

            case R.id.realname_tip_layout:
                RealNameAuthenticationActivity.launch();
                UmengEventReporter.reportEvent(getContext(), "mine_mid_realname_click");
                EventReporter.reportEvent("实名提示");
                break;
            case R.id.service_iv:
                //  到权益中心
                BrowserActivity.open(ApiConfig.AppLinks.MEMBERSHIP_BENEFITS_URL, null, true);
                UmengEventReporter.reportEvent(getContext(), "mine_head_level_click");
                break;

            case R.id.sign_iv:
                // Sign-in needs a login; logged-out users are sent to login with a source label
                // instead.
                if (UserManager.getInstance().isLogin()) {
                    RouteNavigator.navigatePath(ApiConfig.AppLinks.SIGN_IN_URL);
                    EventKeyMapper.reportTimes("sign_in_times");
                    UmengEventReporter.reportEvent(getContext(), "mine_head_welfare_click");
                } else {
                    LoginActivity.openLoginRoute("我的-签到");
                }
                break;
            case R.id.unlogin_ll:
                // The logged-out header goes to login, tagged with its own source label.
                LoginActivity.openLoginRoute("我的-用户信息");
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The function grid shares this listener: its cells open their own pages.
        if (view.getParent() == functionRv) {
            onFunctionClick(functionAdapter.getItem(position).getType());
            return;
        }

        // Menu rows are handled by type; types not listed here do nothing but are still reported
        // below.
        switch (menuAdapter.getItem(position).getType()) {

            case ONLINE_SERVICE:
                ServiceActivity.launch();
                break;
            case SETTING:
            case NEW_SETTING:
                SettingActivity.launch();
                EventKeyMapper.reportTimes("mine_setting_times");
                break;
            case HELP_CENTER:
                // The help center address depends on whether trade is shown.
                BrowserActivity.open(ConfigManager.getInstance().isShowTrade() ? ApiConfig.AppLinks.HELP_CENTER_TRADE_URL : ApiConfig.AppLinks.HELP_CENTER_URL, null, true);
                break;
            case ABOUT:
                AboutActivity.launch(getContext());
                break;
            case FEEDBACK:
                FeedbackActivity.launch();
                break;
            case MESSAGE_CENTER:
                MessageCenterActivity.start();
                EventKeyMapper.reportTimes("message_center_times");
                break;
            case VERSION_UPDATE:
                versionPresenter.checkUpdate();
                break;
            case USER_AGREEMENT:
                BrowserActivity.open(ApiConfig.AppLinks.USER_AGREEMENT_URL, getString(R.string.user_agreement), false);
                break;
            case USER_PRIVACY_POLICY:
                BrowserActivity.open(ApiConfig.AppLinks.PRIVACY_POLICY_URL, getString(R.string.privacy_statement), false);
                break;
            case DISCLAIMER:
                BrowserActivity.open(ApiConfig.AppLinks.DISCLAIMER_URL, getString(R.string.disclaimer), false);
                break;

            case MALL_PHONE:
                // Opens the dialer with the current mall phone.
                dialPhone();
                break;

            case BE_INVITE:
                BrowserActivity.open(ApiConfig.AppLinks.BE_INVITE_URL, null, true);
                break;

            case MEMBERSHIP_BENEFITS:
                BrowserActivity.open(ApiConfig.AppLinks.MEMBERSHIP_BENEFITS_URL, null, true);
                UmengEventReporter.reportEvent(getContext(), "mine_head_level_click");
                break;

            case DELIVER_ORDER:
                // Order pages need a login; logged-out users go to login with a label naming the
                // row.
                if (UserManager.getInstance().isLogin()) {
                    BrowserActivity.open(ApiConfig.AppLinks.DELIVER_ORDER_URL, null, true);
                } else {
                    LoginActivity.openLoginRoute("我的-菜单-提货单");
                }
                break;

            case DELIVER_PREORDER:
                if (UserManager.getInstance().isLogin()) {
                    BrowserActivity.open(ApiConfig.AppLinks.DELIVER_PREORDER_URL, null, true);
                } else {
                    LoginActivity.openLoginRoute("我的-菜单-可提货单");
                }
                break;

        }

        // Runs for every menu row click, reporting the row's display name from its type's string
        // resource.
        Map<String, String> params = new HashMap<String, String>() {{
            put("name", getString(menuAdapter.getItem(position).getType().getNameResId()));
        }};

        UmengEventReporter.reportEventWithParams(getContext(), "mine_menu_click", params);
    }

    /**
     * Only COUPON, INTEGRAL, TASK_CENTER and BANK_CARD lead anywhere; other function types do
     * nothing. BANK_CARD opens real-name authentication, which matches the reward flag set in
     * refreshBankCardItem.
     */
    private void onFunctionClick(FunctionType type) {
        switch (type) {
            case COUPON:
                RouteNavigator.navigatePath(RoutePaths.ACCOUNT_COUPON);
                break;
            case INTEGRAL:
                BrowserActivity.open(ApiConfig.AppLinks.INTEGRAL_CONVERSION_URL, null, true);
                break;
            case TASK_CENTER:
                RouteNavigator.navigatePath(ApiConfig.AppLinks.TASK_CENTER);
                break;
            case BANK_CARD:
                RealNameAuthenticationActivity.launch();
                break;
        }
    }

    private void refreshFunctions() {
        // Grid visibility follows the trade switch here and again in refreshTradeCard, so both
        // agree.
        functionRv.setVisibility(ConfigManager.getInstance().isShowTrade() ? View.VISIBLE : View.GONE);
        // Replaces all menu rows, which drops badges and descriptions set earlier.
        menuAdapter.setItems(presenter.buildMenus(ConfigManager.getInstance().isShowTrade(), phone));
        menuAdapter.notifyDataSetChanged();
    }

    //  按交易开关显示或隐藏账户卡片、签到、权益中心等入口
    private void refreshTradeCard() {

        // With trade on, the card, sign-in, benefits entry, header dot, grid and real-name tip are
        // all shown; with trade off all are hidden.
        if (ConfigManager.getInstance().isShowTrade()) {
            accountCardView.setVisibility(View.VISIBLE);
            signIv.setVisibility(View.VISIBLE);
            servicetv.setVisibility(View.VISIBLE);
            redTipsTv.setVisibility(View.VISIBLE);
            functionRv.setVisibility(View.VISIBLE);
            // The realname tip is shown when trade is on, then updateRealNameTip (and later
            // updateRealNameStatus) hides it again for verified users.
            realnameTipLayout.setVisibility(View.VISIBLE);
            updateRealNameTip();
        } else {
            accountCardView.setVisibility(View.GONE);
            signIv.setVisibility(View.GONE);
            servicetv.setVisibility(View.GONE);
            redTipsTv.setVisibility(View.GONE);
            functionRv.setVisibility(View.GONE);
            realnameTipLayout.setVisibility(View.GONE);
        }

    }

    private void refreshUnloginCoupon() {
        ThreeNewRegisterCouponBean couponBean = UserManager2.getInstance().getNewRegisterCoupon();
        // A missing coupon record shows "0" rather than leaving the text unset.
        unLoginCouponAmountTv.setText(String.valueOf(couponBean == null ? 0 : couponBean.getTotalCoupon()));
    }

    private void dialPhone() {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // Uses the phone last accepted by updatePhone; with none, the URI is just "tel:".
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

    //  实名检测提示
    private void updateRealNameTip() {
        // Only hides the tip for a verified user; showing it is left to refreshTradeCard and
        // updateRealNameStatus.
        User user = UserManager.getInstance().getUser();
        if (user != null && user.isHasRealName()) {
            realnameTipLayout.setVisibility(View.GONE);
        }
    }

    //  设置在线客服小红点
    private void refreshServiceBadge() {
        // Skipped until initViews has built the menu adapter.
        if (menuAdapter == null) {
            return;
        }

        // Counts unread messages for the current SDK connection, keyed by its token; zero clears
        // the row badge, any other count is shown as a number.
        int badge = UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(getContext(), UdeskSDKManager.getInstance().getSdkToken(getContext()));
        if (badge == 0) {
            menuAdapter.setMenuTips(MenuType.ONLINE_SERVICE, "");
        } else {
            menuAdapter.setMenuTips(MenuType.ONLINE_SERVICE, "" + badge);
        }
    }

    @Override
    public void setInviteState(InviteState inviteState) {
        // Ignored until the menu adapter exists; the row shows the invite state content as its
        // description.
        if (menuAdapter != null) {
            menuAdapter.setMenuDesc(MenuType.BE_INVITE, inviteState.getContent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreeNewRegisterCouponUpdateEvent(ThreeNewRegisterCouponEvent event) {
        // Redraws the logged-out coupon amount whenever the register coupon record changes.
        refreshUnloginCoupon();
    }

    @Override
    public void updateRealNameStatus(String realNameStatus) {

        // Verified users never see the tip; otherwise a non-empty status shows it, and an empty
        // status leaves its visibility as it was.
        User user = UserManager.getInstance().getUser();
        if (user != null && user.isHasRealName()) {
            realnameTipLayout.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(realNameStatus)) {
            realnameTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTaskCenterState(boolean visible) {
        // Shows or hides the task center flag, labeled "可领取" when shown.
        functionAdapter.setFunctionFlag(FunctionType.TASK_CENTER, visible, "可领取");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewVersionEvent(NewVersionEvent versionEvent) {
        // Sticky, so a version event posted before registration still marks the row when
        // onCreateView registers.
        menuAdapter.setMenuTips(MenuType.VERSION_UPDATE, "新版本");
    }

    //  刷新银行卡
    private void refreshBankCardItem() {
        // Logged-out users and users without real-name verification (a null user counts as
        // unverified) get the reward flag and hint; verified users get no flag and a verified
        // description.
        if (functionAdapter != null) {
            if (UserManager.getInstance().isLogin()) {
                User user = UserManager.getInstance().getUser();
                if (user == null || !user.isHasRealName()) {
                    functionAdapter.setFunctionFlag(FunctionType.BANK_CARD, true, "领5元");
                    functionAdapter.setFunctionDesc(FunctionType.BANK_CARD, "首次实名送5");
                } else {
                    functionAdapter.setFunctionFlag(FunctionType.BANK_CARD, false, "");
                    functionAdapter.setFunctionDesc(FunctionType.BANK_CARD, "已实名认证");
                }
            } else {
                functionAdapter.setFunctionFlag(FunctionType.BANK_CARD, true, "领5元");
                functionAdapter.setFunctionDesc(FunctionType.BANK_CARD, "首次实名送5");
            }
        }
    }

    @Override
    public void onRequestComplete() {
        // Both marks fall at the same moment; stop() closes the "personal_load_time" measurement
        // started in onCreateView.
        loadTimer.markCheckpoint("网络请求完成");
        loadTimer.markCheckpoint("数据加载完成");
        loadTimer.stop();
    }
}

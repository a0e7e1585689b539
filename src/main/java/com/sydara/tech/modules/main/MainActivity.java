/*
 * Hosts the app's main screen: a bottom tab host of eight fragments whose visibility follows login
 * state, plus home popups, coupon and invite dialogs, update handling and device-identifier setup.
 * Launch extras come from the static start methods. handleIntent reads them on creation and on
 * each new intent to pick a tab and, optionally, pass a contract code to the quotation fragment.
 * Presenter callbacks (MainView, VersionContract.View2) and EventBus events drive most UI changes
 * on the main thread. The EventBus registration is made in onCreate and released in onDestroy.
 * initData starts loading and, through waitForHomeFragment, calls initSdks, which stores device
 * identifiers and re-runs presenter.onLogin whenever it stores one.
 */
package com.sydara.tech.modules.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.geetest.onelogin.OneLoginHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.HomeAlertInfo;
import com.sydara.tech.beans.InviteState;
import com.sydara.tech.beans.PopTypeInfo;
import com.sydara.tech.beans.PopupInfo;
import com.sydara.tech.beans.QuotationChangeInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.config.UmengConfig;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.EventTrackManager;
import com.sydara.tech.manager.SubscriptionManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.MessageTipEvent;
import com.sydara.tech.event.NewCouponDialogEvent;
import com.sydara.tech.event.NewVersionEvent;
import com.sydara.tech.event.PermissionDialogEvent;
import com.sydara.tech.event.QuotationShowChangeEvent;
import com.sydara.tech.event.TradeHideChangeEvent;
import com.sydara.tech.modules.activites.advert.MainAdvertDialog;
import com.sydara.tech.modules.activites.coupon.NewCouponGainDialog;
import com.sydara.tech.modules.activites.coupon.NewCouponLossDialog;
import com.sydara.tech.modules.activites.coupon.NewUserCouponDialog;
import com.sydara.tech.modules.activites.coupon.TotalLossDialog;
import com.sydara.tech.modules.activites.invite.InviteCodeDialog;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.information.InformationFragment;
import com.sydara.tech.modules.main.Permissions.InformPermissionDialog;
import com.sydara.tech.modules.main.Permissions.PermissionTipsDialog;
import com.sydara.tech.modules.main.home.HomeFragment;
import com.sydara.tech.modules.main.quotation.NewQuotationFragment;
import com.sydara.tech.modules.main.social.SocialFragment;
import com.sydara.tech.modules.main.trade.TradeFragment;
import com.sydara.tech.modules.main.user.UserFragment;
import com.sydara.tech.modules.main.valuation.ValuationFragment;
import com.sydara.tech.modules.mqtt.beans.MqttMessageInfo;
import com.sydara.tech.modules.notice.NoticeManager;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.follow.index.FollowOrderIndexFragment;
import com.sydara.tech.modules.version.VersionContract;
import com.sydara.tech.modules.version.VersionPresenter;
import com.sydara.tech.modules.version.beans.VersionInfo;
import com.sydara.tech.route.RouteNavigator;
import com.sydara.tech.utils.DateUtils;
import com.sydara.tech.utils.DeviceUtils;
import com.sydara.tech.utils.FeatureUtils;
import com.sydara.tech.utils.PageLoadTimer;
import com.sydara.tech.utils.PermissionUtils;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.cache.ChannelHelper;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.utils.json.JsonParser;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.statusbar.StatusBarUtils;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.CommonDialog;
import com.landavo.base.widgets.fragmenttab.FragmentTabHost;
import com.landavo.mqtt.message.MqttMessageEvent;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/main")
public class MainActivity extends BaseActivity
        implements MainView, VersionContract.View2, TabHost.OnTabChangeListener
        , TotalLossDialog.Listener {

    /**
     * Tab tags, also passed to findFragmentByTag to reach each tab's fragment, so those lookups
     * rely on the tab host adding each fragment under its tab's tag. Tabs are added in the order
     * home, follow, quotation, transaction, social, information, valuation, user, so tab widget
     * child indices 0 to 7 follow that order; updateTabVisibility, showUserTabHint and
     * onLoginStateChangeEvent depend on it.
     */
    public static final String TAB_HOME = "tab_home";
    public static final String TAB_QUOTATION = "tab_quotation";
    public static final String TAB_TRANSACTION = "tab_transaction";
    public static final String TAB_FOLLOW_ORDER = "tab_follow_order";
    public static final String TAB_SOCIAL = "tab_social";
    public static final String TAB_INFORMATION = "tab_information";
    public static final String TAB_USER = "tab_user";
    public static final String TAB_VALUATION = "tab_valuation";
    public static boolean isShowing = false;
    @BindView(R.id.myCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * Largest gap in milliseconds between two back presses for the second one to leave; see
     * onBackPressed.
     */
    private static final long BACK_PRESS_INTERVAL = 2000;

    /**
     * Intent extra keys written by the static start methods and read back by handleIntent.
     */
    private static final String KEY_TAB = "tab";
    private static final String KEY_CONTRACT_CODE = "contractCode";
    private static final String KEY_OPEN_ORDER_PAGE = "openOrderPage";
    private static final String KEY_OPEN_ORDER_PAGE_DATA = "openOrderPageData";
    private static final String KEY_DIRECT = "key_direct";


    @BindView(android.R.id.tabhost)
    protected FragmentTabHost mTabHost;

    /**
     * Filled from the "tab" extra by the router's injector, then overwritten by handleIntent with
     * the current intent's value; openOrderPosition and tradeOnQuotation reuse it as the fragment
     * tag to look up.
     */
    @Autowired(name = KEY_TAB)
    String tab;

    @Inject
    MainPresenter presenter;
    @Inject
    VersionPresenter versionPresenter;

    @BindView(R.id.popup_view_stub)
    ViewStub popupViewStub;
    private ImageView popupImage;
    private ImageView popupCloseBtn;

    /**
     * False until the home tab is first selected, so onTabChanged skips reloading home data on
     * that first visit.
     */
    private boolean homeTabVisited;
    /**
     * True while the task hint dot on the user tab is showing; set by showUserTabHint and cleared
     * when the user tab is selected.
     */
    private boolean userHintShown;
    private PageLoadTimer pageLoadTimer;
    /**
     * Polling subscription from waitForHomeFragment; non-null and undisposed while the home
     * fragment is still being waited for.
     */
    private Disposable fragmentWaitTimer;
    /**
     * Time of the previous back press in epoch milliseconds; it starts at 0, so the first press
     * always measures a huge interval and only shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Last popup from onPopupInfoLoaded; it may be null, which keeps showPopupAd from showing
     * anything.
     */
    private PopupInfo popupInfo;
    private HomeFragment homeFragment;

    /**
     * Callback for presenter.checkTaskCenter. The current tab is checked again so the dialog only
     * appears if the quotation tab is still showing when the result comes back.
     */
    private void checkIndulgeRule(boolean inDeepIndulgeRule) {
        if (inDeepIndulgeRule && TAB_QUOTATION.equals(mTabHost.getCurrentTabTag())) {
            showIndulgeRuleDialog();
        }
    }

    private void initTabs() {
        // setup has to run before any addTab; fragments are placed into real_tab_content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        mTabHost.setOnTabChangedListener(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        addTab(inflater, TAB_HOME, HomeFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_home),
                R.string.main_tab_home, false);
        addTab(inflater, TAB_FOLLOW_ORDER, FollowOrderIndexFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_follow),
                R.string.main_tab_recommend, false);
        addTab(inflater, TAB_QUOTATION, NewQuotationFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_quotation),
                R.string.main_tab_quotation, false);
        addTab(inflater, TAB_TRANSACTION, TradeFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_trade),
                R.string.main_tab_order, false);
        addTab(inflater, TAB_SOCIAL, SocialFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_social),
                R.string.main_tab_social, false);
        //新元素加到这里
        addTab(inflater, TAB_INFORMATION, InformationFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_infomation),
                R.string.main_tab_information, false);
        addTab(inflater, TAB_VALUATION, ValuationFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_valuation),
                R.string.main_tab_valuation, false);
        addTab(inflater, TAB_USER, UserFragment.class,
                ContextCompat.getDrawable(this, R.drawable.selector_tab_user),
                R.string.main_tab_user, false);
        mTabHost.getTabWidget().setDividerDrawable(null);
    }

    /**
     * Delayed retry target of handleIntent. It looks the quotation fragment up again by the tab
     * field's tag and does nothing if the fragment is still not attached.
     */
    private void openOrderPosition(String contractCode, HoldPositionInfo data) {
        NewQuotationFragment fragment = (NewQuotationFragment) getSupportFragmentManager().findFragmentByTag(tab);
        if (fragment != null) {
            fragment.openOrderFromPosition(contractCode, data);
        }
    }

    /**
     * Handles each READ_PHONE_STATE result from requestPhoneStatePermission; a denied permission
     * does nothing. If granted, the telephony device id is stored under "imei". If that id is
     * null, an "ac"-prefixed generated id is stored, but only when no imei is stored yet. Each
     * store first nulls ApiConfig.cachedDeviceId and then calls presenter.onLogin(), the same
     * order initSdks uses for every identifier.
     */
    private void onPhonePermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                String imei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
                if (imei == null) {
                    String storedImei = PreferenceStore.getString("imei", "");
                    if (TextUtils.isEmpty(storedImei)) {
                        String id = DeviceUtils.generateId();
                        ApiConfig.cachedDeviceId = null;
                        PreferenceStore.putString("imei", "ac" + id);
                        presenter.onLogin();
                    }
                } else {
                    ApiConfig.cachedDeviceId = null;
                    PreferenceStore.putString("imei", imei);
                    presenter.onLogin();
                }

            }
        }
    }

    /**
     * Delayed retry for the contract-code-only case of handleIntent, with the same lookup and null
     * handling as openOrderPosition.
     */
    private void tradeOnQuotation(String contractCode, String direct) {
        NewQuotationFragment fragment = (NewQuotationFragment) getSupportFragmentManager().findFragmentByTag(tab);
        if (fragment != null) {
            fragment.tradeWithSide(contractCode, direct);
        }

    }

    /**
     * Set only by the close button and never reset in this class. Once closed, the home popup
     * stays hidden for the rest of this activity's life, even if new popup info arrives.
     */
    private boolean popupClosed = false;

    private void onPopupCloseClick(View v) {
        popupClosed = true;
        hidePopup();
    }

    /**
     * Child 1 is the follow tab; the follow flag from UserManager2 shows it or removes it from the
     * bar.
     */
    private void updateFollowTabVisibility() {
        mTabHost.getTabWidget().getChildTabViewAt(1).setVisibility(UserManager2.getInstance().isFollowEnabled()? View.VISIBLE: View.GONE);
    }

    /**
     * Children 2 to 6 are quotation, transaction, social, information and valuation. When logged
     * in, only quotation and transaction are shown among them; when logged out, only valuation is.
     * Home, follow and user (0, 1, 7) are not touched here.
     */
    private void updateTabVisibility() {
        if (UserManager.getInstance().isLogin()) {
            mTabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.VISIBLE);
            mTabHost.getTabWidget().getChildTabViewAt(3).setVisibility(View.VISIBLE);
            mTabHost.getTabWidget().getChildTabViewAt(4).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(5).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(6).setVisibility(View.GONE);
        } else {
            mTabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(3).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(4).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(5).setVisibility(View.GONE);
            mTabHost.getTabWidget().getChildTabViewAt(6).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the popup's target route and reports the click to both analytics services; without a
     * URL the tap does nothing.
     */
    private void onPopupClick(View v) {

        if (null != popupInfo && !TextUtils.isEmpty(popupInfo.getUrl())) {
            RouteNavigator.navigatePath(popupInfo.getUrl());
            UmengEventReporter.reportEvent(this, "home_pop_activity_click");
            EventReporter.reportEventWithParam("活动弹窗", "url", popupInfo.getUrl());
        }
    }

    /**
     * Launch helpers build a route to this activity's /app/main path with the extras that
     * handleIntent reads.
     */
    public static void start() {
        ARouter.getInstance().build("/app/main").navigation();
    }

    /**
     * Uses a plain explicit Intent with no extras, so handleIntent finds no tab and leaves the
     * current selection.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startTab(String tab) {
        ARouter.getInstance().build("/app/main").withString(KEY_TAB, tab).navigation();
    }

    public static void startTab(String tab, String contractCode) {
        ARouter.getInstance().build("/app/main").withString(KEY_TAB, tab)
                .withString(KEY_CONTRACT_CODE, contractCode).navigation();
    }

    /**
     * Applies a launch or new intent. The tab field is replaced even with null, a "url" extra is
     * routed at once, and a non-null tab is selected. For the quotation tab with a contract code,
     * position data picks openOrderFromPosition, and its absence picks tradeWithSide with the
     * optional direction. For example, startTabWithDirect(TAB_QUOTATION, code, dir) leaves data
     * null, so the tradeWithSide branch runs.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        tab = intent.getStringExtra(KEY_TAB);
        String url = intent.getStringExtra("url");
        String direct = intent.getStringExtra(KEY_DIRECT);
        if (url != null) {
            RouteNavigator.navigatePath(url);
        }
        String contractCode = intent.getStringExtra(KEY_CONTRACT_CODE);
        HoldPositionInfo data = intent.getParcelableExtra(KEY_OPEN_ORDER_PAGE_DATA);
        if (tab != null) {
            // Selecting the tab may not have attached its fragment yet, which is why the lookups
            // below can return null.
            mTabHost.setCurrentTabByTag(tab);
            if (contractCode != null && TAB_QUOTATION.equals(tab)  && data != null) {
                NewQuotationFragment fragment = (NewQuotationFragment) getSupportFragmentManager().findFragmentByTag(tab);
                if (fragment != null) {
                    fragment.openOrderFromPosition(contractCode, data);
                } else {
                    //新fragment延迟加载
                    new Handler().postDelayed(() -> openOrderPosition(contractCode, data), 50);
                }
            } else if (contractCode != null && TAB_QUOTATION.equals(tab)) {
                NewQuotationFragment fragment = (NewQuotationFragment) getSupportFragmentManager().findFragmentByTag(tab);
                if (fragment != null) {
                    fragment.tradeWithSide(contractCode,direct);
                } else {
                    //新fragment延迟加载
                    new Handler().postDelayed(() -> tradeOnQuotation(contractCode, direct), 50);
                }
            }
        }
    }

    /**
     * Like startTab with a contract code, plus the held position that makes handleIntent open the
     * order page instead of trading.
     */
    public static void startOpenOrder(String tab, String contractCode, HoldPositionInfo data) {
        ARouter.getInstance().build("/app/main").withString(KEY_TAB, tab)
                .withString(KEY_CONTRACT_CODE, contractCode)
                .withParcelable(KEY_OPEN_ORDER_PAGE_DATA, data).navigation();
    }

    /**
     * Does nothing until the popup stub has been inflated.
     */
    private void hidePopup(){
        if (popupImage == null) return;
        popupImage.setVisibility(View.GONE);
        popupCloseBtn.setVisibility(View.GONE);
    }

    public static void startTabWithDirect(String tab, String contractCode,String direct) {
        ARouter.getInstance().build("/app/main").withString(KEY_TAB, tab)
                .withString(KEY_CONTRACT_CODE, contractCode)
                .withString(KEY_DIRECT, direct).navigation();
    }

    /**
     * ViewStub.inflate works only once because the stub removes itself from its parent. The
     * non-null popupImage check keeps later calls from inflating again.
     */
    private void inflatePopup() {
        //来回切换首页的时候防止重复加载
        if (this.popupImage != null ){
            return ;
        }
        View popup = popupViewStub.inflate();
        this.popupImage = popup.findViewById(R.id.popup_iv);
        this.popupCloseBtn = popup.findViewById(R.id.popup_close_btn);
        this.popupCloseBtn.setOnClickListener(this::onPopupCloseClick);
        this.popupImage.setOnClickListener(this::onPopupClick);
    }

    public static void startWithUrl(String url) {
        ARouter.getInstance().build("/app/main").withString("url", url).navigation();
    }

    /**
     * Gives NewUserCouponDialog a reference to the home fragment, polling for it if it is not
     * attached yet, and then runs initSdks. A call made while a poll is still running returns at
     * once, so initSdks is skipped for that call.
     */
    public void waitForHomeFragment() {
        if (fragmentWaitTimer != null && !fragmentWaitTimer.isDisposed()) {
            return;
        }
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(TAB_HOME);
        if (homeFragment != null) {
            NewUserCouponDialog.setHomeFragment(homeFragment);
        } else {
            // poll until the home fragment has been attached
            fragmentWaitTimer = Observable
                    .interval(0, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(i -> onFragmentWaitTick(i))
                    .subscribe();
        }
        initSdks();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here: tabs must exist before their visibility is set and before handleIntent
     * selects one by tag.
     */
    @Override
    protected void initView() {
        StatusBarUtils.setLightStatusBar(this, true);
        initTabs();
        updateTabVisibility();
        updateFollowTabVisibility();
        handleIntent(getIntent());
    }

    /**
     * Turns a home alert into a dialog. The untyped payload is serialized back to JSON and
     * re-parsed as the shape its type needs. The loss and gain boxes get a PopTypeInfo; the two
     * coupon cases get a coupon list, of which only the first entry is used. If serialization
     * yields an empty string nothing is shown, and unknown types do nothing.
     */
    @Override
    public void showHomeAlert(HomeAlertInfo data) {
        String popup=JsonParser.getGson().toJson(data.getData());
        if(TextUtils.isEmpty(popup))return;
        switch (data.getType()){
            case LOSS_BOX:
                PopTypeInfo info=JsonParser.getGson().fromJson(popup, new TypeToken<PopTypeInfo>(){}.getType());
                if(info!=null){
                    TotalLossDialog.start(this,info,data.getType().getDesc());
                }
                break;
            case NEW_COUPON_LOSS:
                PopTypeInfo couponLoss=JsonParser.getGson().fromJson(popup, new TypeToken<PopTypeInfo>(){}.getType());
                if(couponLoss!=null){
                    NewCouponLossDialog.start(this,couponLoss,data.getType().getDesc());
                }
                break;
            case NEW_COUPON_GAIN:
                PopTypeInfo couponGain=JsonParser.getGson().fromJson(popup, new TypeToken<PopTypeInfo>(){}.getType());
                if(couponGain!=null){
                    NewCouponGainDialog.start(this,couponGain,data.getType().getDesc());
                }
                break;
            case COUPON_NEW_USER:
                List<CouponInfo> coupons=JsonParser.getGson().fromJson(popup, new TypeToken<List<CouponInfo>>() {}.getType());
                if (coupons != null && coupons.size() > 0 && UserManager.getInstance().isLogin()) {
                    // A new-user coupon shows when the first coupon's market is open. When that
                    // market is closed, it shows only if the closed_show_once flag is set, and the
                    // flag is cleared right after. So the closed-market dialog appears once per
                    // setting of the flag.
                    if (TradingStatusManager.getInstance().isMarketOpen(coupons.get(0).getCommodityId())) {
                        NewUserCouponDialog.start(this, coupons.get(0));
                    } else {
                        if(PreferenceStore.getBoolean("closed_show_once")) {
                            NewUserCouponDialog.start(this, coupons.get(0));
                            PreferenceStore.putBoolean("closed_show_once", false);
                        }
                    }
                }
                break;
            case NEW_COUPON_NOT_ACTIVE:
                List<CouponInfo> couponsNotActive=JsonParser.getGson().fromJson(popup, new TypeToken<List<CouponInfo>>() {}.getType());
                if(couponsNotActive!=null&&couponsNotActive.size()>0) {
                    NewUserCouponDialog.startThirdCoupon(this, couponsNotActive.get(0));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoUpdate() {

    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void onTaskHint() {
        showUserTabHint();
    }

    /**
     * Stores the result even when null, so a later showPopupAd uses the newest value; the popup
     * appears only for logged-in users.
     */
    @Override
    public void onPopupInfoLoaded(PopupInfo data) {
        this.popupInfo = data;
        if (null != data && UserManager.getInstance().isLogin()) {
            showPopupAd();
        }else {
            hidePopup();
        }
    }

    /**
     * Starts the login call, update check and data refreshes, then waitForHomeFragment, which also
     * runs initSdks.
     */
    @Override
    protected void initData() {
        presenter.onLogin();
        versionPresenter.checkUpdate();
        presenter.loadTaskStatus();
        UserManager2.getInstance().refreshProfile();
        UserManager.getInstance().refreshInfo();
        UserManager.getInstance().loadSettings();
        CouponManager.getInstance().refresh();
        SubscriptionManager.getInstance().refresh();
        waitForHomeFragment();
        presenter.loadNotice();
        presenter.refreshBadge();
    }

    /**
     * Shows the dot on child 7, the user tab, at most once until onTabChanged clears it. It only
     * shows for logged-in users, and not while the user fragment is the current tab.
     */
    public void showUserTabHint() {
        if (!userHintShown && UserManager.getInstance().isLogin()
                && !(getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag()) instanceof UserFragment)) {
            View hint = mTabHost.getTabWidget().getChildAt(7).findViewById(R.id.tab_widget_hint);
            hint.setVisibility(View.VISIBLE);
            userHintShown = true;
        }
    }

    /**
     * Shows new-user dialogs, starts the OneLogin and Umeng SDKs, then stores device identifiers.
     * Each identifier is stored only when its preference is empty. Each store is followed by
     * clearing ApiConfig.cachedDeviceId and calling presenter.onLogin(), so login can run several
     * times during startup on top of the call in initData.
     */
    public void initSdks() {
        showNewUserDialogs();
        OneLoginHelper.with().setLogEnable(true).init(MainActivity.this,
                "YOUR_ONELOGIN_APP_ID").setRequestTimeout(8000,
                8000).register("YOUR_ONELOGIN_APP_ID");
        UMConfigure.init(this, UmengConfig.APP_KEY, ChannelHelper.getChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, UmengConfig.PUSH_SECRET);
        UMConfigure.setLogEnabled(false);
        // The OAID arrives through a callback and is kept only if none is stored yet. An empty
        // OAID leads to a READ_PHONE_STATE request below API 29. From API 29 on, an "ac"-prefixed
        // generated id is stored instead, if no imei is stored yet.
        UMConfigure.getOaid(getApplicationContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (!TextUtils.isEmpty(oaid)) {
                    String storedOaid = PreferenceStore.getString("oaid", "");
                    if (TextUtils.isEmpty(storedOaid)) {
                        ApiConfig.cachedDeviceId = null;
                        PreferenceStore.putString("oaid", oaid);
                        presenter.onLogin();
                    }
                }else{
                    if (Build.VERSION.SDK_INT < 29) {
                        requestPhoneStatePermission();
                    }else {
                        String storedImei = PreferenceStore.getString("imei", "");
                        if (TextUtils.isEmpty(storedImei)) {
                            String id = DeviceUtils.generateId();
                            ApiConfig.cachedDeviceId = null;
                            PreferenceStore.putString("imei", "ac" +id);
                            presenter.onLogin();
                        }
                    }
                }
            }
        });
        // The Android ID is stored only once. getAndroidId returns an empty string for null, so a
        // missing value leaves the preference unset and is tried again on the next call.
        String storedAndroidId = PreferenceStore.getString("android_id", "");
        if (TextUtils.isEmpty(storedAndroidId)) {
            String androidId = getAndroidId();
            if (androidId != null && !TextUtils.isEmpty(androidId)) {
                ApiConfig.cachedDeviceId = null;
                PreferenceStore.putString("android_id", androidId);
                presenter.onLogin();
            }
        }

        OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID");
    }

    /**
     * Press back twice to exit. A press more than BACK_PRESS_INTERVAL after the previous one only
     * shows a toast; a press within it runs the default back action. For example, presses at 10000
     * and 11500 ms give an interval of 1500, which is not over 2000, so the second press leaves.
     * Every press resets the reference time, including ones that only show the toast.
     */
    @Override
    public void onBackPressed() {
        long interval = System.currentTimeMillis() - lastBackPressTime;
        lastBackPressTime = System.currentTimeMillis();
        if (interval > BACK_PRESS_INTERVAL) {
            ToastUtils.showToast(R.string.exit_tips);
        } else {
            super.onBackPressed();
        }
    }

    private void showPermissionTips() {
        PermissionTipsDialog.show(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so the measured time starts before the base activity's
        // creation work; it is stopped in onResume.
        pageLoadTimer = new PageLoadTimer("MainActivity");
        super.onCreate(savedInstanceState);

        // Registration lasts until onDestroy, which unregisters so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing stops the home-fragment poll if the fragment never appeared before
        // destruction.
        Disposable timer = fragmentWaitTimer;
        if (timer != null) {
            timer.dispose();
            fragmentWaitTimer = null;
        }
    }

    /**
     * Reacts to login or logout. Home data reloads only when both UserManager and the event report
     * a login. On logout, the user is moved off tabs 2 and 3 before the transaction fragment is
     * removed and its tab hidden. In both cases the popup is hidden and reloaded, and
     * onPopupInfoLoaded shows it again only when logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        if (UserManager.getInstance().isLogin()) {
            if (event.isLoggedIn()) {
                presenter.loadHomeData();
            }
        }

        if (event.isLoggedIn()) {
            UserManager2.getInstance().refreshProfile();
            CouponManager.getInstance().refresh();
        } else {
            CouponManager.getInstance().refresh();
            // Indices 2 and 3 are the quotation and transaction tabs; the user is moved to home
            // before the transaction fragment is removed and its tab hidden.
            if (mTabHost.getCurrentTab() == 2 || mTabHost.getCurrentTab() == 3) {
                mTabHost.setCurrentTab(0);
            }

            Fragment trade = getSupportFragmentManager().findFragmentByTag(TAB_TRANSACTION);
            if (trade != null) {
                getSupportFragmentManager().beginTransaction().remove(trade).commit();
            }
            mTabHost.hideTab(TAB_TRANSACTION);
        }
        hidePopup();
        presenter.loadPopup();
    }

    /**
     * Loads the popup icon with Glide into the lazily inflated image. Does nothing without popup
     * info, or after the user has closed the popup.
     */
    private void showPopupAd(){
        if (null != popupInfo && !popupClosed) {
            inflatePopup();
            GlideCacheHelper.with(this)
                    .asDrawable()
                    .load(popupInfo.getIcon())
                    .into(popupImage);
            popupImage.setVisibility(View.VISIBLE);
            popupCloseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a server message in a dialog whose positive button routes to the message's url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTipShowEvent(MessageTipEvent event) {
        new CommonDialog.Builder(this)
                .setTitle(event.title)
                .setMessage(event.content)
                .setPositiveButton(R.string.going, (dialog, which) -> {
                    RouteNavigator.navigatePath(event.url);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Intents delivered to this existing instance go through handleIntent too, so extras such as
     * the tab are applied again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuotationShowChangeEvent(QuotationShowChangeEvent event) {
        updateFollowTabVisibility();
    }

    /**
     * If the permission was denied before, an explanation dialog is shown first. The permission is
     * then requested, and each result goes to onPhonePermissionResult. Exceptions thrown while
     * setting this up are caught and ignored.
     */
    @SuppressLint("MissingPermission")
    private void requestPhoneStatePermission() {
        try {
            if (PermissionUtils.isPermissionDenied(this, Manifest.permission.READ_PHONE_STATE)) {
                InformPermissionDialog.showDialog(getSupportFragmentManager(),
                        "读取手机状态说明:",
                        "获取IMEI用于广告统计");
            }
            new RxPermissions(this).requestEach(Manifest.permission.READ_PHONE_STATE).subscribe(permission -> {
                onPhonePermissionResult(permission);
            });
        } catch (Exception e) {

        }
    }

    /**
     * The message is parsed twice. First it is read as a plain MqttMessageInfo to get its type;
     * for QUOTATION_CHANGE it is parsed again as MqttMessageInfo<QuotationChangeInfo> to reach
     * typed data. JSON that cannot be parsed is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMqttMessageEvent(MqttMessageEvent event) {
        MqttMessageInfo info = null;
        try {
            info = JsonParser.getGson().fromJson(event.getMessage(), MqttMessageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return;
        }
        switch (info.getType()){
            case "TASK_CENTER":
                showUserTabHint();
                break;
            case "QUOTATION_CHANGE":
                MqttMessageInfo<QuotationChangeInfo> changeInfo = JsonParser.getGson().fromJson(event.getMessage(), new TypeToken<MqttMessageInfo<QuotationChangeInfo>>() {
                }.getType());
                if (changeInfo != null && changeInfo.getData() != null) {
                    QuotationChangeInfo data = changeInfo.getData();
                    // Duration is a custom 10000 ms. The action relaunches this activity on the
                    // quotation tab with the commodity id and change direction, which handleIntent
                    // turns into tradeWithSide.
                    Snackbar snackbar = Snackbar
                            .make(mCoordinatorLayout, data.getContent(), 10000);
                    snackbar.setAction("去订购", v -> {
                        startTabWithDirect(TAB_QUOTATION, data.getCommodityId(), data.getChangeDirect());
                        EventReporter.reportEventWithParam("波动", "wave_id", data.getTitle());
                    });
                    snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_FFCB2D));
                    View snackbarView = snackbar.getView();
                    snackbarView.setPadding(0,0,0,0);
                    snackbarView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_snackbar_bg));
                    // snackbar_action and snackbar_text are the Material Snackbar's own view ids,
                    // restyled here.
                    Button action = snackbarView.findViewById(R.id.snackbar_action);
                    action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    Drawable right = ContextCompat.getDrawable(this,R.drawable.snackbar_icon);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    // Compound drawables are given as left, top, right, bottom, so the icon is
                    // drawn left of the text. Its bounds are set first because
                    // setCompoundDrawables uses the drawable's existing bounds.
                    textView.setCompoundDrawables(right, null, null, null);
                    textView.setGravity(Gravity.CENTER);
                    textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(8));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    textView.setSingleLine();
                    snackbar.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every resume: stops the page load timer, refreshes the badge and attaches this
     * activity to NoticeManager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != pageLoadTimer) {
            pageLoadTimer.stop();
        }
        presenter.refreshBadge();
        NoticeManager.getInstance().attach(this);
    }

    /**
     * Reloads home data only for logged-in users who also have an account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewCouponDialogEvent(NewCouponDialogEvent event) {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().hasAccount()) {
            presenter.loadHomeData();
        }
    }

    /**
     * Runs on every tab switch. Home data reloads on return visits when the user is logged in with
     * an account; otherwise the tab is only marked visited. The quotation tab asks the presenter
     * about the task center with checkIndulgeRule as callback, and the user tab clears its hint.
     * Every switch is reported to two analytics trackers with the tab id.
     */
    @Override
    public void onTabChanged(String tabId) {
        if (tabId == TAB_HOME) {
            if (UserManager.getInstance().isLogin()) {
                showPopupAd();
            }
        }else{
            hidePopup();
        }
        switch (tabId) {
            case TAB_HOME:
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().hasAccount() && homeTabVisited) {
                    presenter.loadHomeData();
                } else {
                    homeTabVisited = true;
                }
                presenter.refreshBadge();
                EventReporter.reportEvent("首页");
                break;
            case TAB_QUOTATION:
                presenter.checkTaskCenter(this::checkIndulgeRule);
                EventReporter.reportEvent("行情页");
                break;
            case TAB_USER:
                if (userHintShown && UserManager.getInstance().isLogin()) {
                    View hint = mTabHost.getTabWidget().getChildAt(7).findViewById(R.id.tab_widget_hint);
                    hint.setVisibility(View.GONE);
                    userHintShown = false;
                }
                EventReporter.reportEvent("发现页");
                break;
            case TAB_TRANSACTION:
                EventReporter.reportEvent("订单页");
                break;
            default:
                break;
        }
        UmengEventReporter.reportEventWithParam(this, "index_tab_click", "tabId", tabId);
        EventTrackManager.getInstance().trackWithValue("rr_tab_count_click", tabId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideChangeEvent event) {
        updateTabVisibility();
    }

    /**
     * Posts a sticky NewVersionEvent so subscribers registered later still receive it, then hands
     * the info to the presenter.
     */
    @Override
    public void showUpdateInfo(VersionInfo info) {
        EventBus.getDefault().postSticky(new NewVersionEvent());
        versionPresenter.handleUpdateInfo(this, info);
    }

    @Override
    public void closeUpdate() {
        finish();
    }

    /**
     * Builds each tab's indicator from main_tab_view, or from main_tab_view_big when big is true;
     * every call in this class passes false. The view is inflated unattached because the tab host
     * attaches it as the indicator.
     */
    private void addTab(LayoutInflater inflater, String id, Class fragmentClass, Drawable drawable, int stringId, boolean big) {
        View view = inflater.inflate(big ? R.layout.main_tab_view_big : R.layout.main_tab_view, mTabHost.getTabWidget(), false);
        ImageView icon = view.findViewById(R.id.tab_widget_icon);
        icon.setImageDrawable(drawable);
        TextView text = view.findViewById(R.id.tab_widget_content);
        text.setText(stringId);
        mTabHost.addTab(mTabHost.newTabSpec(id).setIndicator(view), fragmentClass, null);
    }

    /**
     * The message comes from the indulge_rule_popup preference, with a built-in default. The
     * positive button opens INDULGE_RULE_URL in BrowserActivity.
     */
    private void showIndulgeRuleDialog() {
        String indulgeRulePopup = PreferenceStore.getString("indulge_rule_popup","您已触达商城履约制度等级");

        new CommonDialog.Builder(this)
                .setMessage(indulgeRulePopup)
                .setPositiveButton(R.string.going, (dialog, which) -> {
                    BrowserActivity.start(ApiConfig.AppLinks.INDULGE_RULE_URL, "", true);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * For logged-in users with an account, this reloads home data. If the invite feature is on and
     * invite_code_show_once is false, it also asks the presenter to mark the invite as shown.
     * Logged-in users without an account get the new-user coupon dialog with no coupon. All
     * logged-in users then see the popup for any info already loaded, and a fresh load is
     * requested. Logged-out users only get the popup hidden.
     */
    private void showNewUserDialogs() {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().hasAccount()) {
                presenter.loadHomeData();
                boolean inviteCode = PreferenceStore.getBoolean("invite_code_show_once");
                if (FeatureUtils.isInviteCodeEnabled() && !inviteCode) {
                    presenter.markInviteShown();
                }

            } else {
                NewUserCouponDialog.start(this, null);
            }
            showPopupAd();
            presenter.loadPopup();
        }else {
            hidePopup();
        }

    }

    /**
     * Never returns null: a missing ANDROID_ID becomes an empty string.
     */
    public String getAndroidId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }


    /**
     * Shows the invite-code dialog only when the user has not been invited, registered less than
     * 72 hours ago, and user.isFirstPay() returns false. The window is 72 * 3600 * 1000 =
     * 259,200,000 ms, which fits in an int. For example, an account created 50 hours ago is
     * 180,000,000 ms old, inside the window.
     */
    @Override
    public void checkInviteDialog(InviteState data) {
        boolean inviteCode = FeatureUtils.hasInvited(data);
        User user = UserManager.getInstance().getUser();
        long createTime = user.getCreateTime();
        boolean isRegisteredLess3 = ((System.currentTimeMillis() - createTime) < (72 * 3600 * 1000));
        boolean isFirstPay = !user.isFirstPay();

        if (!inviteCode && isRegisteredLess3 && isFirstPay) {
            InviteCodeDialog.show(this);
        }
    }

    /**
     * Each banner's main photo value is used as a preference key holding a timestamp. The first
     * banner whose key is 0 (unset) or not from today gets MainAdvertDialog, and the loop stops
     * there, so at most one ad shows per call. The key is not written in this class.
     */
    @Override
    public void onBannersLoaded(List<BannerInfo> results) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        for (int index = 0; index < results.size(); index++) {
            BannerInfo bannerInfo = results.get(index);
            if (bannerInfo != null) {
                if (bannerInfo.getMainPhoto() != null) {
                    Long key = PreferenceStore.getLong(bannerInfo.getMainPhoto(), 0L);
                    if (key == 0 || !DateUtils.isSameDay(System.currentTimeMillis(), key)) {
                        MainAdvertDialog.start(this, bannerInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Both answers lead to showNewUserDialogs; a positive answer is also recorded under the
     * PermissionDialog preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTipShowEvent(PermissionDialogEvent event) {
        if (event.action.equals("positive")) {
            PreferenceStore.putString("PermissionDialog", "showPermissionDialog");
            showNewUserDialogs();
        } else {
            showNewUserDialogs();
        }
    }

    /**
     * Runs on the io scheduler every 100 ms. Once the home fragment is attached, it is handed to
     * NewUserCouponDialog and the poll is disposed and cleared, so the guard in
     * waitForHomeFragment no longer returns early.
     */
    private void onFragmentWaitTick(Long i) throws Exception {
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(TAB_HOME);
        if (fragment != null) {
            NewUserCouponDialog.setHomeFragment(fragment);
            fragmentWaitTimer.dispose();
            fragmentWaitTimer = null;
        }
    }
}

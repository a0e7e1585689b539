/*
 * Home screen fragment that shows the home sections in one RecyclerView through HomeAdapter:
 * loadData asks the injected HomePresenter to loadAll, and the show callbacks, most of which hand
 * their data to a matching adapter setter, fill the list. EventBus events for login, coupons,
 * message count, hide flags and user info either reload everything or patch the adapter and the
 * floating recharge image, which lives in a ViewStub inflated on first need. Coupon and
 * follow-order taps go to two helpers built in onCreate with this fragment as their listener, and
 * actions come back through handleAction or dispatchEvent. A PageLoadTimer marks checkpoints from
 * onCreate through onDataLoaded, and scroll depth is tracked at four one-time marks.
 */
package com.sydara.tech.modules.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.FloatImgInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.HomeMallInfo;
import com.sydara.tech.beans.HomeMenuInfo;
import com.sydara.tech.beans.HomeTipsInfo;
import com.sydara.tech.beans.ProfitNoticeInfo;
import com.sydara.tech.event.CloseNewUserCouponEvent;
import com.sydara.tech.event.CouponChangeEvent;
import com.sydara.tech.event.FloatImageEvent;
import com.sydara.tech.event.LiveHideChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.NewMessageEvent;
import com.sydara.tech.event.TabSwitchEvent;
import com.sydara.tech.event.ThreeNewRegisterCouponEvent;
import com.sydara.tech.event.TradeHideChangeEvent;
import com.sydara.tech.event.UserInfoUpdateEvent;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.EventTrackManager;
import com.sydara.tech.manager.FloatImageManager;
import com.sydara.tech.model.ScrollMilestones;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.activites.coupon.NewUserCouponDialog;
import com.sydara.tech.modules.base.BaseFragment;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.main.home.adapter.HomeAdapter;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.coupon.CouponActionHandler;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.business.trade.order.OrderPresenter;
import com.sydara.tech.trading.order.ui.follow.helper.FollowOrderListener;
import com.sydara.tech.utils.NotchUtils;
import com.sydara.tech.utils.PageLoadTimer;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.social.beans.TopicInfo;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment
        implements HomeContract.View2, CreateOrderListener.CouponItemListener, CreateOrderListener.ActionCallback, NewUserCouponDialog.OnCouponDialogListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.status_bar_view)
    View statusBarView;

    /**
     * Inflated at most once, by refreshFloatImage, and only while the recharge entry is enabled.
     */
    @BindView(R.id.recharge_popup_view_stub)
    ViewStub rechargePopupViewStub;

    /**
     * Inflated by showTips when an ORDER_TYPE tip arrives.
     */
    @BindView(R.id.close_order_notify_stub)
    ViewStub closeOrderNotifyStub;

    /**
     * Null until refreshFloatImage inflates the recharge stub; showRechargeView checks for null
     * before using it.
     */
    private ImageView rechargeImageView;
    private HomeAdapter adapter;

    /**
     * Reset to getInitialPage() on every loadData.
     */
    private int pageNo;

    /**
     * Set by HomeFragment_MembersInjector, which is why this field and sceneHelper are not
     * private.
     */
    @Inject
    HomePresenter presenter;
    /**
     * Receives every event passed to dispatchEvent, unchanged.
     */
    @Inject
    OrderPresenter sceneHelper;

    /**
     * Both helpers are built in onCreate; the tap handlers below use them and need onCreate to
     * have run.
     */
    private CouponActionHandler couponHelper;
    private FollowOrderListener followOrderHelper;

    /**
     * Created first thing in onCreate; every markCheckpoint call in this class depends on it being
     * non-null.
     */
    private PageLoadTimer loadTimer;
    private long lastLoadTime = 0;

    // Remembers which scroll depths have already been reported
    private final ScrollMilestones scrollMilestones = new ScrollMilestones();

    @Override
    protected void initViews() {
        loadTimer.markCheckpoint("initViews\u5f00\u59cb");
        super.initViews();
        NotchUtils.adjustViewHeightForNotch(getContext(), statusBarView);
        statusBarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F5F5F5));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click listeners are set before the adapter goes on the list, so rows bound in the
        // first layout already route taps to onCouponUseClick and onFollowOrderClick.
        adapter = new HomeAdapter(getContext());
        adapter.setCouponListener(this::onCouponUseClick);
        adapter.setFollowOrderListener(this::onFollowOrderClick);
        mRecyclerView.setAdapter(adapter);
        
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                
                // Scroll position as a fraction of the scrollable range
                int totalScrollY = recyclerView.computeVerticalScrollOffset();
                // maxScrollY is the furthest reachable offset; for example a range of 1500 and an
                // extent of 700 give 800, so an offset of 300 is 0.375 and fires only the 25 mark.
                // When the content fits on screen it is 0 or less and nothing is tracked, which
                // also avoids dividing by zero.
                int maxScrollY = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                if (maxScrollY > 0) {
                    float scrollPercent = (float) totalScrollY / maxScrollY;
                    
                    // Each depth is reported only once
                    if (scrollPercent >= 0.25f && !scrollMilestones.reached25) {
                        EventTrackManager.getInstance().trackWithValue("rr_home_scroll_slide", "25", false);
                        scrollMilestones.reached25 = true;
                    }
                    // The checks do not depend on each other, so a single scroll from 0.2 to 0.8
                    // reports 25, 50 and 75 in the same callback.
                    if (scrollPercent >= 0.5f && !scrollMilestones.reached50) {
                        EventTrackManager.getInstance().trackWithValue("rr_home_scroll_slide", "50", false);
                        scrollMilestones.reached50 = true;
                    }
                    if (scrollPercent >= 0.75f && !scrollMilestones.reached75) {
                        EventTrackManager.getInstance().trackWithValue("rr_home_scroll_slide", "75", false);
                        scrollMilestones.reached75 = true;
                    }
                    // The 100 mark needs the offset to reach maxScrollY exactly, that is, the list
                    // scrolled fully to the bottom.
                    if (scrollPercent >= 1.0f && !scrollMilestones.reached100) {
                        EventTrackManager.getInstance().trackWithValue("rr_home_scroll_slide", "100", false);
                        scrollMilestones.reached100 = true;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadTimer.markCheckpoint("initData\u5f00\u59cb");
        loadData();
    }

    /**
     * The page every load starts from.
     */
    protected int getInitialPage() {
        // Subclasses may override this to start from another page; loadData reads it on every
        // load, including reloads triggered by events.
        return 1;
    }

    @Override
    protected void loadData() {
        loadTimer.markCheckpoint("\u7f51\u7edc\u8bf7\u6c42\u5f00\u59cb");
        pageNo = getInitialPage();
        presenter.loadAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseNewUserCouponEvent(CloseNewUserCouponEvent event) {
        // showRechargeView can only make the image visible, never hide it, so this reveals the
        // image again when its conditions hold.
        showRechargeView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent event) {
        // The list comes from CouponManager rather than from the event, so the adapter always gets
        // the manager's current coupons.
        showCoupons(CouponManager.getInstance().getCoupons());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate so the timer exists for any later lifecycle step that marks
        // a checkpoint.
        loadTimer = new PageLoadTimer("home_load_time");
        loadTimer.markCheckpoint("onCreate\u5f00\u59cb");
        super.onCreate(savedInstanceState);
        
        // Each helper is handed this fragment, which implements the listener interfaces declared
        // on the class.
        couponHelper = new CouponActionHandler(getContext(), this);
        followOrderHelper = new FollowOrderListener(getContext(), getChildFragmentManager(), this);
    }

    @Override
    public void dispatchEvent(String event, CreateOrderListener.ActionEvent actionEvent, Object obj) {
        // Passed through to the injected OrderPresenter; nothing here inspects the event.
        sceneHelper.dispatchEvent(event, actionEvent, obj);
    }

    @Override
    public void handleAction(CreateOrderListener.ActionEvent actionEvent, Object obj) {
        // obj must match the action: a CouponInfo for CREATE_ORDER_USER_COUPON and a
        // FollowOrderInfo for FOLLOW_ORDER, otherwise the cast throws ClassCastException; any
        // other action is ignored.
        switch (actionEvent) {
            case CREATE_ORDER_USER_COUPON:
                couponHelper.showCreateOrder((CouponInfo) obj);
                break;
            case FOLLOW_ORDER:
                followOrderHelper.confirmFollowOrder((FollowOrderInfo) obj);
                break;
            default:
                break;
        }
    }

    private void refreshFloatImage() {
        boolean floatEnabled = UserManager2.getInstance().isRechargeEntryEnabled();
        if (floatEnabled) {
            // A ViewStub can be inflated only once, so the image view found in it is kept and
            // reused on later calls.
            if (rechargeImageView == null) {
                rechargeImageView = (ImageView) rechargePopupViewStub.inflate().findViewById(R.id.recharge_iv);
            }
            FloatImgInfo floatImgInfo = FloatImageManager.getInstance().getFloatImgInfo();
            // Without float image data there is nothing to show in either login state.
            if (floatImgInfo == null) {
                rechargeImageView.setVisibility(View.GONE);
                return;
            }
            if (UserManager.getInstance().isLogin()) {
                // A logged-in user sees the login-page image only when isFirstPay() is false and
                // that URL is set; tapping it opens recharge.
                if (!UserManager.getInstance().getUserInfo().isFirstPay() && !TextUtils.isEmpty(floatImgInfo.getHomeLoginPage())) {
                    rechargeImageView.setVisibility(View.VISIBLE);
                    GlideCacheHelper
                            .with(getContext()).load(floatImgInfo.getHomeLoginPage()).into(rechargeImageView);
                    rechargeImageView.setOnClickListener(this::onRechargeBannerClick);
                } else {
                    rechargeImageView.setVisibility(View.GONE);
                }
            } else {
                // Logged out: the home-page image is loaded but left hidden, with the
                // coupon-dialog click handler attached, ready for showRechargeView to reveal it.
                rechargeImageView.setVisibility(View.GONE);
                if (floatImgInfo != null && !TextUtils.isEmpty(floatImgInfo.getHomePage())) {
                    GlideCacheHelper
                            .with(getContext()).load(floatImgInfo.getHomePage()).into(rechargeImageView);
                }
                rechargeImageView.setOnClickListener(this::onNoLoginBannerClick);
            }
        } else {
            // Entry disabled: hide the image if it already exists, but never inflate the stub just
            // to hide it.
            if (rechargeImageView != null) {
                rechargeImageView.setVisibility(View.GONE);
            }
        }
    }

    private void onRechargeBannerClick(View view) {
        RechargeActivity.launch();
        UmengEventReporter.reportEvent(getContext(), "index_recharge_banner_click");
    }

    private void onNoLoginBannerClick(View view) {
        // The fragment is registered with the dialog class before the dialog starts; the image
        // then stays hidden until showRechargeView shows it again.
        NewUserCouponDialog.setHomeFragment(this);
        NewUserCouponDialog.start(getContext(), null);
        rechargeImageView.setVisibility(View.GONE);
        UmengEventReporter.reportEvent(getContext(), "index_no_login_banner_click");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so subscribers run only while the
        // views and adapter exist; EventBus rejects a second register without an unregister, and
        // this pairing keeps it to one per view lifetime.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Taking the adapter off the list cancels its midnight reset.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatImageEvent(FloatImageEvent event) {
        refreshFloatImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveHideChangeEvent(LiveHideChangeEvent event) {
        adapter.refreshItems();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        // The title updates at once, and the reload then fetches every section for the new login
        // state.
        adapter.setTitleLoggedIn(event.isLoggedIn());
        loadData();
        refreshFloatImage();
        // On logout, refreshFloatImage has just set up the image hidden with the logged-out
        // handler, so showRechargeView can reveal it; passing null clears the coupons in the
        // adapter.
        if (!event.isLoggedIn()) {
            showCoupons(null);
            showRechargeView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        // Any count above zero turns the title status on; zero or a negative count turns it off.
        if (event.getCount() > 0) {
            adapter.setTitleStatus(true);
        } else {
            adapter.setTitleStatus(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users have the image re-checked on resume; logged-out users keep the
        // state from the last refresh.
        if (UserManager.getInstance().isLogin()) {
            refreshFloatImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreeNewRegisterCouponUpdateEvent(ThreeNewRegisterCouponEvent event) {
        adapter.refreshNewCoupon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideChangeEvent event) {
        // Same as onLiveHideChangeEvent, but the recharge image is also re-evaluated.
        adapter.refreshItems();
        loadData();
        refreshFloatImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoUpdateEvent event) {
        // User info holds the first-pay flag that decides whether the logged-in image shows.
        refreshFloatImage();
        adapter.refreshTitleLogin();
    }

    @Override
    public void showMenus(List<HomeMenuInfo> list) {
        adapter.setMenus(list);
    }

    @Override
    public void refreshData() {
        // Marks the adapter logged in before reloading; clearLoginState is the only place in this
        // class that sets it back to false.
        adapter.setLoginState(true);
        loadData();
    }

    public void clearLoginState() {
        adapter.setLoginState(false);
    }

    @Override
    public void showAnalysis(List<AnalysisInfo> list) {
        adapter.setAnalyses(list);
    }

    @Override
    public void showBanners(List<BannerInfo> list) {
        adapter.setBanners(list);
        
    }

    @Override
    public void showBannersEmpty(List<BannerInfo> list) {
        
    }

    @Override
    public void showContractPrices(List<? extends ContractPriceInfo> list) {
        adapter.setContractPrices(list);
    }

    @Override
    public void showCoupons(List<CouponInfo> list) {
        adapter.setCoupons(list);
    }

    private void onCouponUseClick(CouponInfo couponInfo) {
        couponHelper.useCoupon(couponInfo);
        UmengEventReporter.reportEvent(getContext(), "index_coupon_use_click");
    }

    private void onFollowOrderClick(FollowOrderInfo followOrderInfo) {
        followOrderHelper.followOrder(followOrderInfo);
        UmengEventReporter.reportEvent(getContext(), "index_follow_order_click");
        // getTradeId() must be non-null, because toString is called on it for the follow_id
        // parameter.
        EventReporter.reportEventWithParam("\u8ddf\u5355", "follow_id", followOrderInfo.getTradeId().toString());
    }

    @Override
    public void showDataDetail(DataDetailInfo dataDetailInfo) {
        adapter.setImportantEvent(dataDetailInfo);
    }

    /** The newest data release has no detail: its row goes. */
    public void showNoDataDetail() {
        adapter.setImportantEvent(null);
    }

    @Override
    public void showFollowOrders(List<FollowOrderInfo> list) {
        adapter.setFollowOrders(list);
    }

    @Override
    public void showFollowOrderList(List<FollowOrderInfo> list) {
    }

    @Override
    public void showGainSquares(List<GainSquareInfo> list) {
        adapter.setGainSquares(list);
    }

    @Override
    public void showMallItems(List<HomeMallInfo> list) {
        adapter.setHomeMalls(list);
    }

    @Override
    public void showMessages(List<MessageInfo> list) {
        adapter.setMessages(list);
    }

    @Override
    public void showNews(List<NewsInfo> list) {
        adapter.setNews(list);
    }

    @Override
    public void showTopics(List<TopicInfo> list) {
        adapter.setTopics(list);
    }

    @Override
    public void showFollowRates(List<FollowRateInfo> list) {
        adapter.setFollowRates(list);
    }

    @Override
    public void showProfitNotices(List<ProfitNoticeInfo> list) {
        adapter.setProfitNotices(list);
    }

    @Override
    public void onPullRefresh() {
        // refreshLayout comes from BaseFragment; here the pull only stops the spinner and logs an
        // event, and this method starts no reload.
        refreshLayout.setRefreshing(false);
        EventTrackManager.getInstance().track("rr_home_pull_refresh");
    }

    @Override
    public void onDataLoaded() {
        // Both remaining checkpoints are marked back to back before the timer stops, so the timed
        // span runs from onCreate to this call.
        loadTimer.markCheckpoint("\u7f51\u7edc\u8bf7\u6c42\u5b8c\u6210");
        
        loadTimer.markCheckpoint("\u6570\u636e\u52a0\u8f7d\u5b8c\u6210");
        loadTimer.stop();
        
        System.currentTimeMillis();
        EventTrackManager.getInstance().track("rr_home_loaded_event");
    }

    @Override
    public void onTabChanged(String s) {
        // The tab name is not read.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showNewsList(List<NewsInfo> list) {
        adapter.setFlashEvents(list);
    }

    @Override
    public void showTips(HomeTipsInfo homeTipsInfo) {
        // homeTipsInfo must be non-null. Only an ORDER_TYPE tip is handled, and any other type is
        // ignored.
        if (!TextUtils.isEmpty(homeTipsInfo.tipsType) && homeTipsInfo.tipsType.equals("ORDER_TYPE")) {
            View view = closeOrderNotifyStub.inflate();
            ((ImageView) view.findViewById(R.id.close_notify_btn)).setOnClickListener(v -> {
                view.setVisibility(View.GONE);
            });
            // Tapping the notice opens the transaction tab
            view.setOnClickListener(v -> {
                MainActivity.startTab("tab_transaction");
                // Posted sticky, so a subscriber that registers after this post still receives the
                // tab switch.
                EventBus.getDefault().postSticky(new TabSwitchEvent(2));
                view.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void showRechargeView() {
         // This may inflate the stub through refreshFloatImage; when the entry is disabled the
         // view stays null and nothing is shown.
         if (rechargeImageView == null) {
            refreshFloatImage();
         }
         FloatImgInfo floatImgInfo = FloatImageManager.getInstance().getFloatImgInfo();
         // Only visibility changes here; the image and click handler are whatever
         // refreshFloatImage set last, and login state is not checked.
         if (rechargeImageView != null && UserManager2.getInstance().isRechargeEntryEnabled()
                 && floatImgInfo != null && !TextUtils.isEmpty(floatImgInfo.getHomePage())) {
             rechargeImageView.setVisibility(View.VISIBLE);
         }
    }
}

/*
 * Runs the trade tab. It holds a four-page pager of hold-position, resting-order, order-history
 * and resting-record lists that only logged-in users see, while guests see a login prompt and a
 * new-user coupon line. refreshLoginState sets this visibility at setup and again on each
 * LoginStateChangeEvent from EventBus, whose registration in onCreateView is closed in
 * onDestroyView. If a guest selects a page other than the first, the pager bounces back to page 0,
 * keeps the page in pendingTab and starts login for a result; onActivityResult restores that page
 * on success. On lazy load the injected TradeOrderCounter fetches an order count and calls back
 * into updateOrderTitle to rewrite the title.
 */
package com.sydara.tech.modules.main.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.TabSwitchEvent;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.trade.holdposition.HoldPositionListFragment;
import com.sydara.tech.modules.trade.order.record.TradeRecordListFragment;
import com.sydara.tech.modules.trade.resting.list.RestingOrderListFragment;
import com.sydara.tech.modules.trade.resting.record.RestingRecordListFragment;
import com.sydara.tech.utils.NotchUtils;
import com.sydara.tech.utils.indicator.TabFactory;
import com.sydara.tech.views.TradeAccountCardView;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易
 */

public class TradeFragment extends BaseTabFragment {
    /**
     * Page indexes used by getTitles and createFragment. Index 3, the resting-record list, has no
     * constant.
     */
    public static final int TAB_HOLD_POSITION = 0;
    public static final int TAB_RESTING_ORDER = 1;
    public static final int TAB_ORDER_HISTORY = 2;
    /**
     * onActivityResult matches this code to the login started from onPageSelected.
     */
    public static final int REQUEST_CODE_LOGIN = 101;
    /**
     * Reused across updateOrderTitle calls: created on first use and cleared before each rebuild.
     */
    private SpannableStringBuilder orderTitleBuilder;

    /**
     * Comes from injection and holds this fragment, so its request can call back into
     * updateOrderTitle.
     */
    @Inject
    TradeOrderCounter orderCounter;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.not_login_layout)
    ConstraintLayout notLoginLayout;
    @BindView(R.id.state_view)
    View stateVew;
    /**
     * Despite its name, this is the ViewPager bound from base_view_pager; refreshLoginState hides
     * it for guests.
     */
    @BindView(R.id.base_view_pager)
    ViewPager coordinatorLayout;
    @BindView(R.id.login_btn)
    AppCompatButton loginBtn;
    @BindView(R.id.trade_unlogin_coupon_tv)
    TextView tradeUnloginCouponTv;
    @BindView(R.id.base_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.account_card_view)
    TradeAccountCardView tradeAccountCardView;

    /**
     * The page a guest tried to open before being sent to login. 0 means none, since page 0 needs
     * no login.
     */
    private int pendingTab;

    /**
     * Fills the guest coupon line from the cached new-register coupon total, using 0 when no
     * coupon is cached. The text from the first marker character to the end gets the color_FF5455
     * color. For example, if the marker is at index 6 of a 20-character text, characters 6 through
     * 19 are colored. If there is no marker, the text stays plain.
     */
    private void showUnloginCoupon() {
        ThreeNewRegisterCouponBean couponBean = UserManager2.getInstance().getNewRegisterCoupon();
        int giveTicketMoney = couponBean == null ? 0 : couponBean.getTotalCoupon();
        String text = getString(R.string.trade_unlogin_coupon, giveTicketMoney);
        SpannableString span = new SpannableString(text);
        int index = text.indexOf("送");
        if (index >= 0) {
            span.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_FF5455)), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tradeUnloginCouponTv.setText(span);
    }

    protected void refreshView() {
        refreshLoginState();
    }

    /**
     * Logged-in users see the pager, tab indicator and account card; guests see only the login
     * layout. Each branch sets all four views, so nothing from the other state is left showing.
     */
    private void refreshLoginState() {
        if (UserManager.getInstance().isLogin()) {
            coordinatorLayout.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.GONE);
            tradeAccountCardView.setVisibility(View.VISIBLE);
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
            tradeAccountCardView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.login_btn)
    public void onLoginViewClick() {
        LoginActivity.openLoginRoute("订单-马上赚钱");
    }

    @Override
    protected void initView() {
        super.initView();
        NotchUtils.adjustViewHeightForNotch(getContext(), stateVew);
        showUnloginCoupon();
        setToolbarTitle(R.string.main_tab_transaction);
        refreshLoginState();
        // With four pages, a limit of 3 keeps every list fragment alive once it has been created.
        viewPager.setOffscreenPageLimit(3);
        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guests may open only page 0. Any other page records the target, jumps back to
                // page 0 and starts login. The jump fires this listener again for page 0 before
                // the report below runs for the original position.
                if (position != 0) {
                    if (!UserManager.getInstance().isLogin()) {
                        pendingTab = position;
                        viewPager.setCurrentItem(0);
                        LoginActivity.startLoginForResult(TradeFragment.this, REQUEST_CODE_LOGIN, "订单-马上赚钱");
                    }
                }
                UmengEventReporter.reportEventWithParam(getContext(), "trade_tab_click", "name", getPageTitle(position));
                // Only the hold-position and order-history pages have a count event; the other
                // pages report just the tab click above.
                switch (position) {
                    case TAB_HOLD_POSITION:
                        EventKeyMapper.reportTimes("list_hold_order_times");
                        break;
                    case TAB_ORDER_HISTORY:
                        EventKeyMapper.reportTimes("list_history_order_times");
                        break;
                }

            }
        });
    }

    /**
     * Repeats the page-selection analytics for direct tab taps, without the login check that
     * onPageSelected does.
     */
    @Override
    public void onTabClick(int index) {
        super.onTabClick(index);
        UmengEventReporter.reportEventWithParam(getContext(), "trade_tab_click", "name", getPageTitle(index));
        if (index == TAB_HOLD_POSITION) {
            EventKeyMapper.reportTimes("list_hold_order_times");
        } else if (index == TAB_ORDER_HISTORY) {
            EventKeyMapper.reportTimes("list_history_order_times");
        }
    }

    /**
     * A successful login opens the page saved in pendingTab, if there is one. pendingTab goes back
     * to 0 after any result for this request, so a cancelled login leaves the user on page 0. For
     * example, a guest taps page 2, is sent back to page 0, logs in with RESULT_OK and lands on
     * page 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                if (pendingTab > 0) viewPager.setCurrentItem(pendingTab);
            }
            pendingTab = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This must stay paired with the unregister in onDestroyView, because EventBus throws when
        // the same subscriber registers twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent changeEvent) {
        refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTradePageSelectedEvent(TabSwitchEvent event) {
        // The sticky event is removed as soon as it arrives, so a later registration does not
        // replay the same switch.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
        // For page 0, a collapsed or partly collapsed app bar, shown by a nonzero offset, first
        // has its offset reset and is then expanded with animation.
        if (event.getPosition() == 0) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    backToExpended(appBarLayoutBehavior);
                }
            }
        }
        // Moving to a page other than the first goes through onPageSelected, so a guest is still
        // sent to login.
        if (event.getPosition() != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(event.getPosition());
        }
    }

    public void onPagerReady() {

    }

    private void backToExpended(AppBarLayout.Behavior behavior) {
        behavior.setTopAndBottomOffset(0);
        appbar.setExpanded(true, true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        UserManager.getInstance().isLogin();
    }

    /**
     * The first time the tab is in sight, the order count goes into the title.
     */
    @Override
    protected void lazyLoad() {
        orderCounter.loadOrderCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_fragment_trade_layout;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index, String text) {
        return TabFactory.createUnderlineTab(context, index, text, this);
    }

    @Override
    public String[] getTitles() {
        // The order here must match createFragment: 0 hold positions, 1 resting orders, 2 order
        // history, 3 resting records.
        return new String[]{"持仓订单", "预约订单", "历史订单", "历史挂单"};
    }

    @Override
    public Fragment createFragment(int position) {
        // Page 0's list gets a reference back to this fragment. Positions outside 0 to 3 return
        // null.
        switch (position) {
            case TAB_HOLD_POSITION:
                HoldPositionListFragment fragment = HoldPositionListFragment.newInstance();
                fragment.setTradeFragment(this);
                return fragment;
            case TAB_RESTING_ORDER:
                return RestingOrderListFragment.newInstance();
            case TAB_ORDER_HISTORY:
                return TradeRecordListFragment.newInstance();
            case 3:
                return RestingRecordListFragment.newInstance();

            default:
                return null;
        }
    }

    public void setOrderTitle(String title) {
        setTitleText(title);
    }

    /**
     * The title bar of new_fragment_trade_layout (toolbar_title).
     */
    private void setToolbarTitle(int titleResId) {
        setTitleText(getString(titleResId));
    }

    /**
     * Finds the title view from rootView on every call, so the root view must already exist.
     */
    private void setTitleText(String title) {
        ((TextView) rootView.findViewById(R.id.toolbar_title)).setText(title);
    }

    /**
     * Rebuilds the title as the fixed label, adding the count in parentheses when the count is
     * positive; on the order-history page the count is left off. For example, a count of 5 on page
     * 0 gives the label followed by (5). A count of 0, or a count of 5 on page 2, gives the bare
     * label.
     */
    public void updateOrderTitle(Integer orderCount) {
        if (orderTitleBuilder == null) orderTitleBuilder = new SpannableStringBuilder();
        orderTitleBuilder.clear();
        orderTitleBuilder.append("订购记录");
        if (viewPager.getCurrentItem() == TAB_ORDER_HISTORY) {
            setOrderTitle(orderTitleBuilder.toString());
            return;
        }
        if (orderCount > 0) {
            orderTitleBuilder.append("(");
            orderTitleBuilder.append(orderCount + "");
            orderTitleBuilder.append(")");
        }
        setOrderTitle(orderTitleBuilder.toString());
    }
}

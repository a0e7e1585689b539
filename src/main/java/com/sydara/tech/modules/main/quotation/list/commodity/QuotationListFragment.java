/*
 * Shows the commodity quotation list in an expandable list, with the account equity and floating
 * profit/loss above it. Each time the page becomes visible it asks the injected presenter to load
 * the list, which returns through showCommodities, and it recomputes the account figures. While
 * its view exists it is registered on the default EventBus. Login, hold-position, account-update
 * and price events, all handled on the main thread, then refresh those figures. Equity is the
 * account amount plus the sum of each held position's floating profit/loss, worked out from the
 * latest price and the SKU weight.
 */
package com.sydara.tech.modules.main.quotation.list.commodity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.UpdateAccountInfoEvent;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.base.BaseRefreshFragment;
import com.sydara.tech.modules.main.quotation.list.CommodityExpandableAdapter;
import com.sydara.tech.modules.quotation.detail.QuotationDetailActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.MoneyFormatter;
import com.sydara.tech.utils.PriceFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationListFragment extends BaseRefreshFragment {
    @Inject
    CommodityPresenter presenter;
    @BindView(R.id.exlist_lol)
    ExpandableListView exlist_lol;
    @BindView(R.id.account_equity_tv)
    TextView accountEquityTv;
    @BindView(R.id.floating_p_l_tv)
    TextView floatingPLTv;
    private CommodityExpandableAdapter adapter;
    /**
     * Backing list shared with the adapter and the child-click listener; showCommodities refills
     * it in place, so both always see the same entries.
     */
    private List<CommodityPriceInfo> commodities = new ArrayList<>();


    public static QuotationListFragment newInstance() {
        return new QuotationListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties the event handlers to the view,
        // because every handler writes to the bound TextViews.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVisible() {

        // Reloads the list and recomputes the figures from UserManager's current state each time
        // the page is shown.
        loadData();

        refreshAccountInfo();
    }

    @Override
    public void onInvisible() {

    }

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_quotation_list;
    }

    @Override
    protected void initView() {
        super.initView();


    }

    protected void loadData() {
        presenter.load();
    }

    @Override
    protected void loadMoreMessages() {
        // This list has no further pages, so a request for more only stops the refresh indicator.
        this.refreshLayout.setRefreshing(false);
    }


    public void showCommodities(boolean append, List<CommodityPriceInfo> items) {

        commodities.clear();
        commodities.addAll(items);


        // The adapter is built on the first call, or again if the list view has lost its adapter.
        // Later calls only pass the refilled list and notify.
        if (adapter==null || exlist_lol.getExpandableListAdapter()==null){

            adapter = new CommodityExpandableAdapter(getContext(), commodities);

            exlist_lol.setAdapter(adapter);
            // A null indicator removes the default group arrow; the first group is then opened
            // expanded.
            exlist_lol.setGroupIndicator(null);
            exlist_lol.expandGroup(0);
            exlist_lol.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                    // i is the group index into commodities and i1 the child position inside it.
                    // Both go to the detail screen, with the group's contract code.
                    QuotationDetailActivity.startWithPosition(commodities.get(i).getContractCode(),i1);
                    UmengEventReporter.reportEvent(getContext(), "quote_item_click");

                    // Returning true marks the click as handled.
                    return true;
                }
            });

        }else {
            adapter.setCommodities(commodities);
            adapter.notifyDataSetChanged();
        }


        // Stops the pull-to-refresh indicator once new data is shown.
        refreshLayout.setRefreshing(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        refreshAccountInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshAccountInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder event) {
        // Price pushes are ignored without a login, because the figures need an account.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        IPriceInfo p = event.getPriceInfo();
        // Passing the pushed price lets refreshFloatingPL skip the recalculation when that
        // contract is not held.
        refreshFloatingPL(p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        refreshAccountInfo();
    }

    private void refreshAccountInfo() {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        // Without an account or a login, both fields show the default funds text.
        if (accountInfo == null || !UserManager.getInstance().isLogin()) {
            showDefaultFunds();
            return;
        }

        accountEquityTv.setText(MoneyFormatter.format(accountInfo.getAmount()));

        // 初始浮动盈亏为0.00
        floatingPLTv.setText(MoneyFormatter.format(null));

        // A null price means this is not a push, so the figures are recomputed whenever any
        // position exists.
        refreshFloatingPL(null);
    }

    private void showDefaultFunds() {
        accountEquityTv.setText(R.string.funds_default_text);
        floatingPLTv.setText(R.string.funds_default_text);
    }

    /**
     * Chooses between three results. With no positions it shows only the account amount and a zero
     * profit/loss. With a pushed price p, it recomputes only if some position's commodity id
     * equals p's contract code. With p null, it always recomputes.
     */
    private void refreshFloatingPL(@Nullable final IPriceInfo p) {
        final AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            showDefaultFunds();
            return;
        }

        // 是否存在相关货品的持仓
        final List<HoldPositionInfo> holdPositions =HoldPositionManager.getInstance().getHoldPositions();
        if (holdPositions == null || holdPositions.isEmpty()) {
            accountEquityTv.setText(MoneyFormatter.format(accountInfo.getAmount()));

            // 初始浮动盈亏为0.00
            floatingPLTv.setText(MoneyFormatter.format(null));
            return;
        }

        // 行情推送
        if (p != null) {
            // 检测该货品是否在持仓中
            boolean hasInHoldPositions = false;
            for (HoldPositionInfo each : holdPositions) {
                // For example, with positions in contracts A and B, a push for C returns early and
                // both fields keep their values.
                if (each.getCommodityId().equals(p.getContractCode())) {
                    hasInHoldPositions = true;
                    break;
                }
            }

            if (!hasInHoldPositions) {
                return;
            }
        }

        updateEquity(accountInfo, holdPositions);
    }

    /**
     * Shows equity as the account amount plus the total floating profit/loss of all positions, and
     * shows that total in colour.
     */
    private void updateEquity(AccountInfo accountInfo, @NonNull List<HoldPositionInfo> holdPositions) {
        // 本金 + 浮动盈亏
        BigDecimal stakePosition = accountInfo.getAmount();

        BigDecimal totalFloatingPL = BigDecimal.ZERO;
        for (HoldPositionInfo e : holdPositions) {
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(e.getCommodityId());
            SkuInfo skuInfo = SkuManager.getInstance().getSkuInfo(e.getSkuId());

            // A position whose price or SKU is not yet known adds nothing, so the totals can be
            // partial until both are available.
            if (priceInfo == null || skuInfo == null) {
                continue;
            }

            // 计算盈亏金额
            BigDecimal lossProfit = PriceFormatter.calcProfitLoss(e.getOpenDirector(), e.getHoldPositionPrice(), priceInfo.getLatestPrice());

            // A coupon position never adds a loss
            final BigDecimal lp = e.isCoupon() && lossProfit.signum() < 0
                    ? BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP)
                    : PriceFormatter.calcAmount(lossProfit, e.getNum(), skuInfo.getWeight());
            // For example, take an amount of 1000.00 and two positions: one yields 25.00, and the
            // other is a coupon position whose negative result becomes 0.00. The total is 25.00
            // and equity shows 1025.00.
            totalFloatingPL = totalFloatingPL.add(lp);
        }

        accountEquityTv.setText(MoneyFormatter.format(stakePosition.add(totalFloatingPL)));
        floatingPLTv.setText(PriceFormatter.formatColoredPrice(getContext(), totalFloatingPL));
    }

    @OnClick(R.id.recharge_btn)
    public void onViewClicked(View view) {
        // Only the recharge button is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.recharge_btn: // 转入
                RechargeActivity.launch();
                break;
            default:
        }
    }
}

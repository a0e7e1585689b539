/*
 * Shows a horizontal strip of contract prices, with a detail pane and a navigation pane for the
 * selected contract, plus buttons that open order dialogs. Price lists reach showContractPrices,
 * which picks the selected index and then pushes the chosen code to the detail fragment, the
 * navigation fragment, the pending-order views, the open-time reminder and the attach button. That
 * index prefers a code set earlier by setCommodityId, tradeWithSide or openOrderFromPosition. A
 * tap in the strip runs the same sequence through onProductSelected. EventBus handlers for
 * coupons, hold positions and prices refresh the strip's coupons or recompute hold profit, and
 * they are registered only between onCreate and onDestroy. The order buttons go through
 * OrderPresenter, which calls back handleAction to open the order dialog.
 */
package com.sydara.tech.modules.main.quotation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.GuessCommodityInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.business.trade.order.CreateOrderListener.ActionEvent;
import com.sydara.tech.business.trade.order.OrderPresenter;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.CouponChangeEvent;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.modules.base.BaseInjectFragment;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.quotation.list.ContractPriceAdapter;
import com.sydara.tech.modules.quotation.detail.QuotationDetailFragment;
import com.sydara.tech.modules.quotation.detail.QuotationOrderFormDialog;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams.Option;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.NotchUtils;
import com.sydara.tech.utils.PriceFormatter;
import com.sydara.tech.views.AttachButton;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.widgets.CommonDialog;
import com.landavo.base.widgets.recycler.decoration.DividerDecorations;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through the show* methods, order-flow actions through handleAction,
 * and the attach order form's result through onFinished.
 */
public class NewQuotationFragment extends BaseInjectFragment
        implements QuotationContract.View2, CreateOrderListener.CouponItemListener,
        QuotationOrderFormDialog.OnFinishListener {
    /**
     * Shared by every instance. The first onFragmentResumed only sets it, and later resumes reload
     * prices and guess commodities. handleAction clears it, so the resume right after
     * the order dialog skips one reload.
     */
    public static boolean resumedOnce = false;
    /**
     * Injected; refreshData asks it to load data and to check guess visibility.
     */
    @Inject QuotationPresenter presenter;
    /**
     * placeOrder dispatches CREATE_ORDER events through it, keyed by the current contract code.
     */
    @Inject
    OrderPresenter orderPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.detail_layout)
    FrameLayout detailLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.trade_btn_layout)
    LinearLayout tradeBtnLayout;
    @BindView(R.id.order_rise_fall_layout)
    LinearLayout orderRiseFallLayout;
    @BindView(R.id.state_view)
    View stateVew;
    @BindView(R.id.attach_btn)
    AttachButton attachBtn;
    @BindView(R.id.tv_top_pending_order)
    TextView tvTopPendingOrder;
    @BindView(R.id.cl_guess_rise_fall)
    ConstraintLayout clGuessRiseFall;
    @BindView(R.id.resting_order_btn)
    TextView restingOrderBtn;
    /**
     * Only assigned in initViews, so showCoupons returns early while it is still null.
     */
    private ContractPriceAdapter listAdapter;
    /**
     * Index into contractList of the highlighted contract. showContractPrices resets it to 0 when
     * it falls past the end of a new list.
     */
    private int selectedPosition = 0;
    /**
     * The last non-null list passed to showContractPrices. It is null until then, and placeOrder,
     * onProductSelected and updateOpenTimeRemind return early while it is null.
     */
    private List<? extends ContractPriceInfo> contractList;
    private QuotationDetailFragment detailFragment;
    private QuotationNavigationFragment navigationFragment;
    /**
     * Code of the contract in view. It may be set from outside before prices arrive, and
     * scrollToSelectedContract then uses it to choose the list position.
     */
    private String currentContractCode;
    /**
     * Set by showGuessCommodities. Contract codes are matched against each item's id converted to
     * a string.
     */
    private List<GuessCommodityInfo> guessCommodityList;
    /**
     * One-shot flag set by onFinished when the order form succeeded. The next updateAttachButton
     * call hides the button and clears the flag.
     */
    private boolean attachBtnHidden;

    /**
     * Returns right after hiding, so the contract code is not reassigned in that call. With
     * trading disabled and the flag clear, nothing changes.
     */
    private void updateAttachButton() {
        if(attachBtnHidden) {
            attachBtn.setVisibility(View.GONE);
            attachBtnHidden = false;
            return;
        }

        if (UserManager2.getInstance().isTradeEnabled()) {
            attachBtn.setContractCode(currentContractCode);
        }

    }

    /**
     * First resets to the default layout, then switches to the guess layout only when contractCode
     * equals some guess commodity's id. For example, with guess ids 101 and 102, code "102" shows
     * the guess panel and the top pending-order text. Code "A", a null code or an empty list keeps
     * the defaults.
     */
    private void updatePendingOrderViews(String contractCode) {
        tvTopPendingOrder.setVisibility(View.GONE);
        restingOrderBtn.setVisibility(View.VISIBLE);
        clGuessRiseFall.setVisibility(View.GONE);

        if (contractCode == null) {
            return;
        }
        if (guessCommodityList != null && !guessCommodityList.isEmpty()) {
            for (GuessCommodityInfo item : guessCommodityList) {
                if (String.valueOf(item.getId()).equals(contractCode)) {
                    tvTopPendingOrder.setVisibility(View.VISIBLE);
                    restingOrderBtn.setVisibility(View.GONE);
                    clGuessRiseFall.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    private void refreshHoldPositions() {
        // Recomputes hold profit only for the contract in view. An empty code or no held positions
        // for it end the work early.
        if (TextUtils.isEmpty(currentContractCode)) {
            return;
        }
        // 刷新持仓盈亏
        List<HoldPositionInfo> list = getHoldPositionsByCommodity(currentContractCode);

        if (list.size() == 0) {
            return;
        }

        sumHoldProfit(list);

    }

    /* 休市时显示下次开市时间提醒 */
    private void updateOpenTimeRemind(String contractCode) {
        // Reads the entry at selectedPosition rather than looking up contractCode, so callers must
        // update selectedPosition first. The cast requires the list items to be
        // CommodityPriceInfo.
        if (detailFragment == null || contractList == null) {
            return;
        }
        TextView tv = detailFragment.getOpenTimeRemindView();
        boolean isMarketOpen = TradingStatusManager.getInstance().isMarketOpen(contractCode);
        CommodityPriceInfo contract = (CommodityPriceInfo) contractList.get(selectedPosition);
        if (!isMarketOpen && contract != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(getString(R.string.open_time_remind, contract.getNextTradeTime()));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 统计持仓盈亏
     */
    private void sumHoldProfit(List<HoldPositionInfo> list) {
        BigDecimal sum = BigDecimal.ZERO;
        IPriceInfo priceInfo;
        SkuInfo skuInfo;
        // A position whose commodity price or SKU is not cached is skipped and adds nothing to the
        // sum.
        for (HoldPositionInfo item : list) {
            priceInfo = PriceManager.getInstance().getPriceInfo(item.getCommodityId());
            skuInfo = SkuManager.getInstance().getSkuInfo(item.getSkuId());
            if (priceInfo == null || skuInfo == null) {
                continue;
            }
            // calcProfitLoss uses the open direction, the hold price and the latest price. A
            // result that is kept is then scaled by lot count and SKU weight in calcAmount.
            BigDecimal profit = PriceFormatter.calcProfitLoss(item.getOpenDirector(), item.getHoldPositionPrice(),
                    priceInfo.getLatestPrice());
            // 使用优惠券的持仓亏损按 0 计
            sum = sum.add(item.isCoupon() && profit.signum() < 0
                    ? BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP)
                    : PriceFormatter.calcAmount(profit, item.getNum(), skuInfo.getWeight()));

        }

        sum.signum();
    }

    /**
     * 下单
     *
     * @param side   1买涨 2买跌
     * @param option 普通委托或挂单
     */
    private void placeOrder(Integer side, Option option) {
        // A logged-out user is routed to login and no order is made. side is null for resting
        // orders, as onViewClicked passes.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLoginRoute("行情-下单");
            return;
        }
        if (contractList == null) {
            return;
        }
        // The presenter checks the action first. Once the parameters are ready,
        // handleAction opens the order dialog. The SKU comes from the detail
        // fragment's selectedSkuIndex, which must be valid in its skuList.
        orderPresenter.dispatchEvent(this.currentContractCode, ActionEvent.CREATE_ORDER, CreateOrderDefaultParams.builder()
                .option(option)
                .commodityId(currentContractCode)
                .skuId(detailFragment.skuList.get(detailFragment.selectedSkuIndex).getSkuId())
                .side(side)
                .build());

        // Reported after dispatch, whether or not the presenter goes on to open the dialog.
        UmengEventReporter.reportEventWithParam(getContext(), "detail_order_click", "option", option.name());
    }


    public static NewQuotationFragment newInstance() {
        return new NewQuotationFragment();
    }

    /**
     * Builds the contract strip, finds the child detail and navigation fragments, and hides the
     * detail fragment's own top bar.
     */
    @Override
    protected void initViews() {
        NotchUtils.adjustViewHeightForNotch(getContext(), stateVew);
        stateVew.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FAFAFC));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(DividerDecorations
                .builder()
                .trackColor(ContextCompat.getColor(getContext(), R.color.color_E3E3E5))
                .indicatorColor(ContextCompat.getColor(getContext(), R.color.color_A3AFBF))
                .indicatorWidth(DisplayUtils.dpToPx(30.0F))
                .bottomMargin(DisplayUtils.dpToPx(12.0F))
                .indicatorHeight(DisplayUtils.dpToPx(2.0F))
                .visibleCount(4)
                .build()
        );
        listAdapter = new ContractPriceAdapter(getContext());
        // Four items fill the screen width minus 24dp. For example, a 1080px-wide screen at 3x
        // density gives (1080 - 72) / 4 = 252px per item, using integer division.
        listAdapter.setItemWidth((ScreenMetrics.width - DisplayUtils.dpToPx(24.0F)) / 4);
        recyclerView.setAdapter(listAdapter);
        listAdapter.selectPosition(selectedPosition);
        // onProductSelected and showContractPrices call loadContract on this fragment without a
        // null check, so the layout must contain it.
        detailFragment = (QuotationDetailFragment)
                getChildFragmentManager().findFragmentById(R.id.new_quotation_fragment);
        navigationFragment = (QuotationNavigationFragment)
                getChildFragmentManager().findFragmentById(R.id.quotation_navigation_fragment);
        listAdapter.setClickListener((view, position) -> onProductSelected(view, position));
        if (detailFragment != null) {
            detailFragment.getTopBar().setVisibility(View.GONE);
        }
        updateTradeBtnVisibility();
    }

    /**
     * Handles a tap in the strip. A tap on the already highlighted item is ignored; otherwise the
     * selection, the current code and every dependent view switch to the tapped contract.
     */
    private void onProductSelected(View view, int position) {
        if (position == listAdapter.getSelectedPosition())
            return;
        if (contractList == null) {
            return;
        }
        if (detailFragment != null) {
            detailFragment.selectedSkuIndex = 2;
        }
        listAdapter.selectPosition(position);
        // Must be set before updateOpenTimeRemind, which reads the contract at this index.
        selectedPosition = position;
        String contractCode = listAdapter.getItem(position).getContractCode();
        currentContractCode = contractCode;
        updatePendingOrderViews(contractCode);
        detailFragment.loadContract(contractCode, null);

        subscribeContract(contractCode);
        notifyNavigationContract(contractCode);
        updateOpenTimeRemind(contractCode);

        refreshHoldPositions();
        updateAttachButton();
        // Both analytics events read the contract name at the new selectedPosition.
        EventKeyMapper.reportTimes(EventKeyMapper.toTimesKey(contractCode));
        UmengEventReporter.reportEventWithParam(getContext(), "quote_product_click", "option", contractList.get(selectedPosition).getContractName());
        EventReporter.reportEventWithParam("商品", "product_name", contractList.get(selectedPosition).getContractName());

    }

    @Override
    protected void loadInitialData() {
        refreshData();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * A null list is ignored and the previous list is kept. An empty list replaces contractList
     * but leaves the views untouched.
     */
    @Override
    public void showContractPrices(List<? extends ContractPriceInfo> contractPrices) {
        if (contractPrices == null) {
            return;
        }
        contractList = contractPrices;
        if (contractPrices.size() > 0) {

            listAdapter.setItems(contractPrices);
            listAdapter.setCoupons(CouponManager.getInstance().getCoupons());
            listAdapter.notifyDataSetChanged();
            // Runs before the code is read below. If currentContractCode (for example from
            // setCommodityId) is in the new list, selectedPosition moves to its index. If it is
            // not found, the old selectedPosition stays, or goes back to 0 when past the list end.
            scrollToSelectedContract();
            if (selectedPosition >= contractPrices.size()) {
                selectedPosition = 0;
            }
            listAdapter.selectPosition(selectedPosition);

            // From here the same sequence as onProductSelected runs, without the analytics and
            // without resetting the SKU index.
            String contractCode = contractPrices.get(selectedPosition).getContractCode();
            currentContractCode = contractCode;
            updatePendingOrderViews(contractCode);
            subscribeContract(contractCode);
            refreshHoldPositions();
            detailFragment.loadContract(contractCode, null);
            notifyNavigationContract(contractCode);
            updateOpenTimeRemind(contractCode);
            updateAttachButton();
        }
    }

    @Override
    public void showGuessCommodities(List<GuessCommodityInfo> list) {
        // Re-evaluates the pending-order views against the current contract, so the result is
        // right whether guesses arrive before or after prices.
        this.guessCommodityList = list;
        updatePendingOrderViews(currentContractCode);
    }

    @Override
    public void showCoupons(List<CouponInfo> coupons) {
        if (listAdapter == null) {
            return;
        }
        // Also called by onCouponChangeEvent with CouponManager's coupons. It redraws every item
        // in the strip.
        listAdapter.setCoupons(coupons);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_layout_new_quotation;
    }

    @Override
    protected void refreshData() {
        // Runs on initial load and on each resume after the first, as decided in
        // onFragmentResumed.
        presenter.loadData();
        // 竞猜商品只在远程配置打开时加载
        presenter.checkGuessVisibility();
    }

    private void onNavigationContractChanged(String contractCode) {
        // Reloads the navigation fragment's web content. It is used on contract changes and
        // directly by onNavigationSelected.
        navigationFragment.loadWebUrl(contractCode);
    }

    private void subscribeContract(String contractCode) {
        // Every commodity's price is polled by QuotationManager; there is no per-contract subscription.
    }

    private void notifyNavigationContract(String contractCode) {
        // Sets the symbol before loading the URL. Both calls require navigationFragment from
        // initViews to be non-null.
        navigationFragment.setSymbol(contractCode);
        onNavigationContractChanged(contractCode);
    }

    /**
     * 优惠券 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent event) {
        // Delivered on the main thread, so it can update the adapter directly.
        showCoupons(CouponManager.getInstance().getCoupons());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 持仓刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent holdPositionChangeEvent) {
        // A position change can change both the hold profit and the attach button state.
        refreshHoldPositions();
        updateAttachButton();
    }

    public void onContractPriceUpdated(ContractPriceInfo priceInfo, boolean isDetailPrice) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        // Only ticks for the contract in view trigger a profit recompute. equals is called on the
        // incoming code, so a null currentContractCode simply matches nothing.
        if (!priceInfoHolder.getPriceInfo().getContractCode().equals(currentContractCode)) {
            return;
        }
        refreshHoldPositions();
    }

    /**
     * 在列表中找到当前选择商品的位置，并滚动
     */
    private void scrollToSelectedContract() {
        if (contractList == null || currentContractCode == null) {
            return;
        }

        // Stops at the first matching index, so with duplicate codes the earliest entry is
        // selected.
        for (int i = 0;i < contractList.size();i++) {
            if (contractList.get(i).getContractCode().equals(currentContractCode)) {
                selectedPosition = i;
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * 对外接口
     * 设置当前商品id
     */
    public void setCommodityId(String commodityId) {
        // Only stores the code. It takes effect when the next price list reaches
        // showContractPrices, and calling it after prices are shown does not change the view by
        // itself.
        this.currentContractCode = commodityId;
    }

    /**
     * 导航直接下单
     */
    public void tradeWithSide(String symbol, String side) {
        // The code is changed before the login check, so even a call that ends at login retargets
        // the next price refresh.
        this.currentContractCode = symbol;
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLoginRoute("行情-导航");
            return;
        }

        if (side == null || TextUtils.isEmpty(side)) {
            return;
        }

        // Unlike placeOrder, this opens CreateOrderDialog directly, without OrderPresenter and
        // without a SKU. Side "1" means buy rise, and any other non-empty value becomes side 2.
        if (TradingStatusManager.getInstance().isMarketOpen(currentContractCode)) {
            CreateOrderDialog.start(getContext(),
                    CreateOrderDefaultParams.builder()
                            .option(Option.NORMAL)
                            .commodityId(currentContractCode)
                            .side(side.equals("1") ? 1 : 2)
                            .build());
        } else {
            new CommonDialog.Builder(getContext())
                    .setTitle("休市提示")
                    .setMessage("该商品已经休市，暂不能操作")
                    .setPositiveButton(R.string.i_know, (dialog, which) -> {
                        dialog.dismiss();

                    }).setNegativeButton(R.string.market_time, (dialog, which) -> {
                        BrowserActivity.open(ApiConfig.AppLinks.MARKET_TIME_URL,
                                null, true);
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    public void onContractSelected(String contractCode) {

        // Loads the contract only in the detail pane. The selection, the strip highlight and
        // currentContractCode stay unchanged.
        if (detailFragment != null) {
            detailFragment.loadContract(contractCode, null);
        }
    }

    public void onNavigationSelected(String commodityId) {
        onNavigationContractChanged(commodityId);
    }

    @Override
    public void handleAction(ActionEvent action, Object value) {
        // The action type is not inspected. value must be the CreateOrderDefaultParams built in
        // placeOrder, or the cast throws.
        resumedOnce = false;
        CreateOrderDialog.start(getContext(), (CreateOrderDefaultParams) value);
    }

    public void setDetailLayoutVisibility(int visibility) {
        detailLayout.setVisibility(visibility);
    }

    /**
     * 按持仓参数打开下单弹窗
     */
    public void openOrderFromPosition(String symbol, HoldPositionInfo holdItem) {
        // Prefills a new order from a held position, copying its commodity, direction, lots and
        // SKU. Market status is checked for the position's commodity, not for symbol.
        this.currentContractCode = symbol;
        if (holdItem == null) {
            return;
        }
        if (TradingStatusManager.getInstance().isMarketOpen(holdItem.getCommodityId())) {
            CreateOrderDialog.start(getContext(),
                    CreateOrderDefaultParams.builder()
                            .option(Option.NORMAL)
                            .commodityId(holdItem.getCommodityId())
                            .side(holdItem.getOpenDirector())
                            .lots(holdItem.getNum())
                            .skuId(holdItem.getSkuId())
                            .slPrice(holdItem.getSlPrice() == null ? null : holdItem.getSlPrice().subtract(holdItem.getHoldPositionPrice()).abs())
                            .tpPrice(holdItem.getTpPrice() == null ? null : holdItem.getTpPrice().subtract(holdItem.getHoldPositionPrice()).abs())
                            .build());
        } else {
            new CommonDialog.Builder(getContext())
                    .setTitle("休市提示")
                    .setMessage("该商品已经休市，暂不能操作")
                    .setPositiveButton(R.string.i_know, (dialog, which) -> {
                        dialog.dismiss();

                    }).setNegativeButton(R.string.market_time, (dialog, which) -> {
                        BrowserActivity.open(ApiConfig.AppLinks.MARKET_TIME_URL,
                                null, true);
                        dialog.dismiss();
                    })
                    .show();
        }

    }

    /**
     * 返回持有该商品的仓位
     */
    private List<HoldPositionInfo> getHoldPositionsByCommodity(String commodityId) {
        // Returns a new list every time, empty when the code is null or nothing is held, so
        // callers can check its size without a null check.
        List<HoldPositionInfo> holdList = new ArrayList<>();

        List<HoldPositionInfo> holdItems = HoldPositionManager.getInstance().getHoldPositions();
        if (commodityId == null || holdItems.isEmpty()) {
            return holdList;
        }

        for (HoldPositionInfo item : holdItems) {
            if (item.getCommodityId().equals(commodityId)) {
                holdList.add(item);
            }
        }
        return holdList;
    }

    @Override
    public void onFragmentResumed() {
        if (NewQuotationFragment.resumedOnce) {
            NewQuotationFragment.this.refreshData();
        }
        NewQuotationFragment.resumedOnce = true;
        // Hold profit is recomputed on every resume, even when the reload above is skipped.
        this.refreshHoldPositions();
    }

    @Override
    public void onLoginStateChanged() {
    }

    @Override
    public void onTradeStateChanged() {

    }

    /**
     * Its only caller is initViews, so the trade buttons follow the user's trade permission as it
     * was at that moment.
     */
    private void updateTradeBtnVisibility() {
        if (!UserManager2.getInstance().isTradeEnabled()) {
            tradeBtnLayout.setVisibility(View.GONE);
        } else {
            tradeBtnLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The resting-order button and the top pending-order text both create resting orders with no
     * side, while rise and fall pass sides 1 and 2. The attach button opens the order form for its
     * own contract code and then registers this fragment as the listener for onFinished.
     */
    @OnClick({R.id.resting_order_btn, R.id.buy_rise_btn, R.id.buy_fall_btn, R.id.attach_btn, R.id.tv_top_pending_order, R.id.tv_guess_rise_fall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guess_rise_fall:
                BrowserActivity.open(ApiConfig.AppLinks.GUESS_RISE_FALL_URL,
                        null, true);
                UmengEventReporter.reportEvent(view.getContext(), "detail_point_guess_click");
                break;
            case R.id.resting_order_btn:
            case R.id.tv_top_pending_order:
                placeOrder(null,Option.RESTING_ORDER);
                break;
            case R.id.buy_rise_btn:
                placeOrder(1,Option.NORMAL);
                break;
            case R.id.buy_fall_btn:
                placeOrder(2,Option.NORMAL);
                break;
            case R.id.attach_btn:
                QuotationOrderFormDialog.start(getContext(), attachBtn.getmContractCode());
                QuotationOrderFormDialog.setListener(this);
                break;
        }
    }

    @Override
    public void onFinished(boolean orderSuccess) {
        // Only records the result. The button is hidden at the next updateAttachButton call, such
        // as on a hold-position event or a contract change.
        this.attachBtnHidden = orderSuccess;
    }
}

/*
 * Bottom-anchored screen listing the held positions of one contract, with live price, row
 * selection, total floating profit, quick close and re-ordering. start puts the contract code in
 * the intent; initView reads it and loads the matching positions, finishing at once when there are
 * none. EventBus price and position events keep the header and list current, and adapter selection
 * changes drive updateFloatingProfit. onOrderFailed receives a comma-separated id list and
 * animates those rows out. It shares handledCount and expectedCount with onItemHandled so that the
 * rows are removed once every one has reported back.
 */
package com.sydara.tech.modules.quotation.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.CloseOrderInfo;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.enums.CloseFinishType;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.base.BaseCommonDialog;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;
import com.sydara.tech.modules.trade.order.create.NotEnoughBalanceDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.PriceFormatter;
import com.sydara.tech.views.QuotationOrderView;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.CommonDialog;
import com.landavo.base.widgets.selection.adapter.SelectionChangeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报价单对话框
 */
public class QuotationOrderFormDialog extends BaseActivity implements OrderFormContract.OrderFormView,
        SelectionChangeListener, QuotationOrderView.AddOrderListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.floating_profit_tv)
    TextView floatingProfitTv;
    @BindView(R.id.select_all_btn)
    RadioButton selectAllBtn;
    @BindView(R.id.rapid_unsubscribe_btn)
    TextView rapidUnsubscribeBtn;

    private QuotationOrderAdapter adapter;
    private String contractCode;
    /**
     * Rows matched by the latest onOrderFailed call. This list is separate from the adapter's
     * selection, and its rows are removed from holdPositions once all have been handled.
     */
    private List<HoldPositionInfo> selectedPositions = new ArrayList<>();

    private static final String CONTRACT_CODE_KEY = "key_contractCode";

    @Inject
    OrderFormPresenter tradePresenter;

    /**
     * Static, so it outlives any single screen and only the listener set last is notified. It is
     * called, with true, only when a close batch covers every listed row.
     */
    private static OnFinishListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.quotation_order_form_dialog_layout;
    }

    @Override
    protected void initView() {
        readContractCode(this.getIntent());

        // A zero change duration makes notifyDataSetChanged redraw rows at once instead of
        // cross-fading them.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuotationOrderAdapter(this);
        adapter.setOrderListener(this);
        adapter.setFragmentManager(getSupportFragmentManager());
        adapter.setSelectionListener(this);

        recyclerView.setAdapter(adapter);
        // This may finish the screen straight away if the contract has no positions.
        reloadPositions();
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so price and position events reach this
        // screen for its whole life.
        EventBus.getDefault().register(this);
        getWindow().setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // Full screen width and 70% of screen height, for example 1400 pixels on a 2000-pixel-high
        // screen. With BOTTOM gravity the window rests on the bottom edge.
        lp.width = ScreenMetrics.width;
        lp.height = (int) (ScreenMetrics.height * 0.7);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // Reads contractCode, so it must run after initView has read the intent.
        refreshContractInfo();
    }

    /**
     * 接收价格更新消息
     *
     * @param priceInfoHolder 价格消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        // Price events arrive for every contract. Only events whose contract code matches this
        // screen's update the price and the profit.
        if (contractCode == null || priceInfoHolder == null) {
            return;
        }
        if (!contractCode.equals(priceInfoHolder.getPriceInfo().getContractCode())) {
            return;
        }
        updatePrice(priceInfoHolder.getPriceInfo());
        updateFloatingProfit();
    }

    /**
     * 从Intent读取合约代码
     *
     * @param intent Intent
     */
    private void readContractCode(Intent intent) {
        // Null when the extra is missing. getSelectedPositions then returns no rows, so
        // reloadPositions finishes the screen.
        contractCode = intent.getStringExtra(CONTRACT_CODE_KEY);
    }

    /**
     * 刷新合约数据
     */
    private void refreshContractInfo() {
        // A missing contract clears the name. A missing price leaves the previous price text and
        // color in place.
        ContractInfo contractInfo = ContractManager.getInstance().getContract(contractCode);
        IPriceInfo price = PriceManager.getInstance().getPriceInfo(contractCode);

        productNameTv.setText(contractInfo != null ? contractInfo.getContractName() : null);
        if (price != null) {
            latestPriceTv.setText(price.getLatestPriceDisplay());
            latestPriceTv.setTextColor(price.isRise() ? ContextCompat.getColor(this, R.color.color_rise) :
                    ContextCompat.getColor(this, R.color.color_fall));
        }
    }

    /**
     * 更新合约价格显示
     *
     * @param price 合约价格消息
     */
    private void updatePrice(@Nullable IPriceInfo price) {
        if (price == null) {
            return;
        }
        latestPriceTv.setText(price.getLatestPriceDisplay());
        latestPriceTv.setTextColor(price.isRise() ? ContextCompat.getColor(this, R.color.color_rise) :
                ContextCompat.getColor(this, R.color.color_fall));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent switches the screen to another contract. The code, the header and the list
        // are all reloaded, and the reload finishes the screen if that contract has no positions.
        readContractCode(intent);
        refreshContractInfo();
        reloadPositions();
    }

    @OnClick({R.id.select_all_btn})
    void OnClick() {
        // The total is recomputed here right after toggling.
        adapter.toggleSelectAll();
        updateFloatingProfit();
    }

    @OnClick(R.id.close_iv)
    void OnCloseClick() {
        finish();
    }

    public static void start(Context context, String contractCode) {
        Intent intent = new Intent(context, QuotationOrderFormDialog.class);
        // NEW_TASK allows starting this screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CONTRACT_CODE_KEY, contractCode);
        context.startActivity(intent);
    }

    private void dismissDialog() {
        finish();
    }

    private void reloadPositions() {
        // Rows are chosen by contract code, not by the adapter's selection.
        List<HoldPositionInfo> positions = getSelectedPositions();
        // With no rows left, the screen closes instead of showing an empty list.
        if (positions.size() == 0) {
            finish();
            return;
        }
        adapter.setData(positions);
        adapter.clearPositions();
        updateFloatingProfit();
    }

    /**
     * 获取当前合约的持仓列表
     *
     * @return 当前合约的持仓列表
     */
    private List<HoldPositionInfo> getSelectedPositions() {
        List<HoldPositionInfo> positions = new ArrayList<>();
        List<HoldPositionInfo> allPositions = HoldPositionManager.getInstance().getHoldPositions();
        // Returns an empty list, never null, for a missing code or no positions; reloadPositions
        // relies on size() to decide whether to finish.
        if (contractCode == null || allPositions.isEmpty()) {
            return positions;
        }
        for (HoldPositionInfo info : allPositions) {
            // Each position's commodity id is compared with the contract code, so getCommodityId
            // must not return null here.
            if (info.getCommodityId().equals(contractCode)) {
                positions.add(info);
            }
        }
        return positions;
    }

    /**
     * 更新浮动盈亏
     */
    private void updateFloatingProfit() {
        // Guards against calls that arrive before initView has created the adapter or bound the
        // views, such as an early price event.
        if (adapter == null || rapidUnsubscribeBtn == null || floatingProfitTv == null) {
            return;
        }
        // Starting from 0.00 keeps two decimals in the displayed total even when nothing is
        // selected.
        BigDecimal floatingProfit = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        if (adapter.getSelectedCount() == 0) {
            // With nothing selected, the quick-close button is not clickable, shows its plain
            // label, and the total reads 0.00.
            rapidUnsubscribeBtn.setClickable(false);
            rapidUnsubscribeBtn.setSelected(false);
            rapidUnsubscribeBtn.setText(getString(R.string.rapid_unsubscribe));
            floatingProfitTv.setText(PriceFormatter.formatColoredPrice(this, floatingProfit));
        } else {
            rapidUnsubscribeBtn.setClickable(true);
            rapidUnsubscribeBtn.setSelected(true);
            rapidUnsubscribeBtn.setText(getString(R.string.rapid_unsubscribe_count, adapter.getSelectedCount()));
            List<Integer> selectedPositions = adapter.getSelectedPositions();
            // Adds up each selected row's profit at the contract's latest price.
            for (Integer position : selectedPositions) {
                HoldPositionInfo order = adapter.getItem(position);
                SkuInfo sku = SkuManager.getInstance().getSkuInfo(order.getSkuId());
                IPriceInfo price = PriceManager.getInstance().getPriceInfo(contractCode);
                // If either lookup fails, the method returns mid-loop. The button label is already
                // updated, but the total text keeps its previous value.
                if (sku == null || price == null) {
                    return;
                }
                // The per-unit price difference, worked out in the position's open direction.
                BigDecimal prof = PriceFormatter.calcProfitLoss(order.getOpenDirector(), order.getHoldPositionPrice(),
                        price.getLatestPrice());
                // 如果是体验金，并且盈亏小于0的，则配资金额计为0
                if (order.isCoupon() && prof.signum() < 0) {
                    // For example, a coupon position with a per-unit loss of -3.20 contributes
                    // 0.00 and skips calcAmount. A coupon position with a gain is scaled like any
                    // other.
                    prof = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
                } else {
                    // calcAmount scales the per-unit difference by quantity and weight.
                    prof = PriceFormatter.calcAmount(prof, order.getNum(), sku.getWeight());
                }
                floatingProfit = floatingProfit.add(prof);
            }
            floatingProfitTv.setText(PriceFormatter.formatColoredPrice(this, floatingProfit));
        }
    }

    @Override
    public void onSelectionChanged() {
        // Keeps the select-all button in step with the adapter after each row toggle.
        selectAllBtn.setChecked(adapter.isAllSelected());
        updateFloatingProfit();
    }

    @Override
    public void onAddOrder(HoldPositionInfo info) {
        confirmAndPlaceOrder(info);
    }

    @Override
    public void onOrderSucceeded(OrderSuccessInfo orderSuccessInfo) {
        ToastUtils.show("追加订单成功");
    }

    /**
     * Counts the rows reported done through onItemHandled since the last completed batch.
     */
    private int handledCount = 0;
    /**
     * Set by onOrderFailed to the number of rows it matched. It is held at -1 while matching runs,
     * so counts taken during the loop cannot equal it.
     */
    private int expectedCount = -1;

    /**
     * Called once for each row being closed, animated or not. When the count reaches the number of
     * rows matched by onOrderFailed, the matched rows are removed, the list is redrawn and the
     * counter is reset for the next batch.
     */
    public void onItemHandled() {
        handledCount++;
        if (handledCount == expectedCount) {
            holdPositions.removeAll(selectedPositions);
            refreshAdapter();
            // Only handledCount is reset here; expectedCount keeps its value until the next
            // onOrderFailed call.
            handledCount = 0;
        }
    }

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; AddOrderDialog is shown again only once more than
     * this has passed since the stored time.
     */
    public final long oneWeekMillis = 604800000L;

    /**
     * 提交订单
     *
     * @param openPosition 持仓单
     */
    private void confirmAndPlaceOrder(HoldPositionInfo openPosition) {
        BigDecimal openPrice = openPosition.getHoldPositionPrice();
        BigDecimal takeProfitPrice = openPosition.getTpPrice();
        BigDecimal cutLossPrice = openPosition.getSlPrice();

        // Take-profit and stop-loss are sent as distances from the open price, not as prices. For
        // example, open 100.50 and take-profit 102.00 give 1.50. abs() keeps the distance positive
        // in either direction. One not set stays null and is not sent.
        BigDecimal prcTP = takeProfitPrice == null ? null : openPrice.subtract(takeProfitPrice).abs();
        BigDecimal prcSL = cutLossPrice == null ? null : openPrice.subtract(cutLossPrice).abs();

        // The new order copies the SKU, direction and quantity from the held position. type(1) is
        // passed as it stands.
        CreateOrderInfo.Builder builder = CreateOrderInfo.builder()
                .skuId(openPosition.getSkuId())
                .openDirector(openPosition.getOpenDirector())
                .quantity(openPosition.getNum())
                .slPrice(prcSL)
                .tpPrice(prcTP)
                .type(1);

        // 0 means no time was ever stored. For example, a time stored on day 0 suppresses the
        // dialog until just after day 7.
        long promptTime = PreferenceStore.getLong("add_order_week_prompt", 0L);
        if (promptTime == 0 || System.currentTimeMillis() - promptTime > oneWeekMillis) {
            AddOrderDialog.show(getSupportFragmentManager(), new BaseCommonDialog.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    // The builder is captured and built only on confirm; cancelling sends nothing.
                    tradePresenter.submitOrder(builder.build());
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            tradePresenter.submitOrder(builder.build());
        }


    }

    /**
     * A null user is handled like a first-payment user and gets the recharge prompt. Everyone else
     * gets NotEnoughBalanceDialog.
     */
    public void showInsufficientBalance() {
        User user = UserManager.getInstance().getUser();
        if (user == null || user.isFirstPay()) { //首充
            new CommonDialog.Builder(this).setTitle("余额不足")
                    .setMessage("您当前可用余额不足\n请充值后继续下单")
                    .setPositiveButton(R.string.recharge, (dialog, which) -> {
                        dialog.dismiss();
                        RechargeActivity.launch();
                    }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
            }).show();
        } else { //非首冲
            NotEnoughBalanceDialog.show(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.rapid_unsubscribe_btn)
    public void onViewClicked() {
        // Joins the selected rows' hold position ids with commas in the adapter's selection order,
        // for example ids 12, 15 and 20 become "12,15,20".
        StringBuilder ids = new StringBuilder();
        List<Integer> selectedOrders = adapter.getSelectedPositions();
        for (int i = 0; i < selectedOrders.size(); i++) {
            HoldPositionInfo order = adapter.getItem(selectedOrders.get(i));
            ids.append(order.getHoldPositionId());
            if (i != selectedOrders.size() - 1) {
                ids.append(",");
            }
        }
        // The request is sent only while this contract's market is open. Otherwise a toast is
        // shown and the selection stays as it was.
        if(TradingStatusManager.getInstance().isMarketOpen(contractCode)) {
            tradePresenter.cancelPosition(ids.toString());
        }else {
            ToastUtils.show("该商品已休市");
        }
    }

    /**
     * The ids split from the latest onOrderFailed argument.
     */
    private String[] holdPositionIds;
    /**
     * The list returned by adapter.getItems(). Matched rows are removed from it before
     * notifyDataSetChanged.
     */
    private List<? extends HoldPositionInfo> holdPositions;

    @Override
    public void onOrderFailed(String holdPositionIds) {
        this.holdPositionIds = holdPositionIds.split(",");
        holdPositions = adapter.getItems();
        selectedPositions.clear();
        // Reset before matching because closeItemAt calls onItemHandled synchronously for rows
        // with no visible view. With -1 in place, those calls only count up and cannot trigger the
        // removal mid-loop.
        expectedCount = -1;
        int length = holdPositions.size();
        // Each row is compared with every id. A matched row starts closing after 100 ms per
        // earlier match, so three matches close at 0, 100 and 200 ms, one after another.
        for (int i = 0; i < length; i++) {
            for (String pid : this.holdPositionIds) {
                HoldPositionInfo position = holdPositions.get(i);
                if (position.getHoldPositionId().equals(pid)) {
                    selectedPositions.add(position);
                    closeItemAt(i, (selectedPositions.size() - 1) * 100);
                }
            }
            // Stops scanning once as many rows as ids have been matched.
            if (this.holdPositionIds.length == selectedPositions.size()) {
                break;
            }
        }

        // When every listed row is being closed, the listener is told to refresh and the screen
        // closes after the animations. For 3 rows, that is 3 × 100 + 800 = 1100 ms.
        if (holdPositions.size() == selectedPositions.size()) {
            if (listener != null) {
                listener.onFinished(true);
            }
            new Handler().postDelayed(() -> {
                dismissDialog();
            }, selectedPositions.size() * 100 + 800);
        }

        expectedCount = selectedPositions.size();
        // Handles the case where every matched row already reported done during the loop.
        // Otherwise the last onItemHandled call performs the removal.
        if (expectedCount > 0 && handledCount == expectedCount) {
            holdPositions.removeAll(selectedPositions);
            refreshAdapter();
            handledCount = 0;
        }
    }

    private void closeItemAt(int i, int delay) {
        // A row scrolled off screen has no view, so it counts as handled at once, without
        // animating.
        View view = recyclerView.getLayoutManager().findViewByPosition(i);
        if (view == null) {
            onItemHandled();
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder == null) {
            onItemHandled();
            return;
        }
        QuotationOrderView orderView = (QuotationOrderView) recyclerView.getChildViewHolder(view).itemView;
        if (orderView != null) {
            // The row animates after the given delay, with this screen passed in as the callback
            // target.
            orderView.startCloseAnimationThenDismiss(this, delay);
        } else {
            onItemHandled();
        }
    }

    /**
     * Handles close events from outside this screen. The row animates, then 1800 ms later the
     * whole list is reloaded from HoldPositionManager instead of the row being removed by hand.
     */
    private void delayedRefreshItem(int i) {
        View view = recyclerView.getLayoutManager().findViewByPosition(i);
        if (view == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder == null) {
            return;
        }
        QuotationOrderView orderView = (QuotationOrderView) holder.itemView;
        if (orderView != null) {
            orderView.startCloseAnimation();
            Observable.timer(1800L, TimeUnit.MILLISECONDS)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRefreshTick);
        }
    }

    private void onRefreshTick(Long aLong) throws Exception {
        reloadPositions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        // Type 1 with close details animates the matching rows unless the close finished as
        // CANCEL; type 3 reloads the list.
        if (event.getType() == 1) {
            if (event.getCloseOrderInfo() != null) {
                CloseOrderInfo orderInfo = event.getCloseOrderInfo();
                CloseFinishType finishType = orderInfo.getFinishType();
                if (finishType != null && finishType == CloseFinishType.CANCEL) {
                    return;
                }
                List<? extends HoldPositionInfo> items = adapter.getItems();
                if (items == null || items.size() <= 0) {
                    return;
                }
                for (int i = 0; i < items.size(); i++) {
                    HoldPositionInfo holdPositionInfo = items.get(i);
                    // The event's trade id is matched against hold position ids. Each matching row
                    // animates and schedules its own reload.
                    if (orderInfo.getTradeId().equals(holdPositionInfo.getHoldPositionId())) {
                        delayedRefreshItem(i);
                    }
                }
            }
        } else if (event.getType() == 3) {
            reloadPositions();
        }
    }

    public interface OnFinishListener {
        void onFinished(boolean needRefresh);
    }

    /**
     * Replaces the static listener; passing null stops notifications.
     */
    public static void setListener(OnFinishListener listener) {
        QuotationOrderFormDialog.listener = listener;
    }

    @Override
    public void finish() {
        // Every exit goes through here and gets the bottom-dialog animation, including the
        // empty-list finish and dismissDialog.
        super.finish();
        // 底部对话框的进出动画
        this.overridePendingTransition(R.anim.anim_bottom_dialog_in, R.anim.anim_bottom_dialog_out);
    }

    /**
     * Called after rows leave the list. It redraws all rows, calls clearPositions, then recomputes
     * the total from the adapter's current selection.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.clearPositions();
            updateFloatingProfit();
        }
    }
}

/*
 * Shows one followed trading order as a card: bindOrder copies the order's user, contract, sku,
 * direction, stop-loss and take-profit data into the child views and a profit/loss progress view,
 * and keeps the order, sku and contract in fields. While the view is attached it listens on the
 * default EventBus for price updates, and onPriceChange passes each update whose contract code
 * matches the order's commodity id to updateEarnings, which recomputes the profit/loss amount and
 * the tick distance from the opening price. Clicks are ignored until an order is bound, then go to
 * the action listener or open the quotation tab, the master's home page or a quotation dialog.
 */
package com.sydara.tech.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.beans.User;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.dialog.OrderQuotationDialog;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.date.DateUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowQuotationPageView extends ConstraintLayout {

    @BindView(R.id.head_portrait_iv)
    ImageView headPortrait;
    @BindView(R.id.user_name_tv)
    TextView userName;
    @BindView(R.id.deal_tv)
    TextView deal;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.commodity_name_tv)
    TextView commodityName;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.earnings_tv)
    TextView earnings;
    @BindView(R.id.custom_progress)
    CustomProfitLossProgressView customProfitLossProgressView;
    @BindView(R.id.iv_sku_image)
    ImageView ivSkuImage;
    @BindView(R.id.sku_name_tv)
    TextView skuNameTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.follow_user_tv)
    TextView followUserTv;
    @BindView(R.id.tv_streak)
    TextView tvStreak;

    private boolean enabled = true;

    /**
     * Looked up by commodity id in bindOrder; null when the contract manager has none, which
     * blanks the contract name and leaves tick counts at 0.
     */
    @Nullable
    private ContractInfo contract;

    /**
     * Null when SkuManager has no entry; the earnings amount, deposit text and quantity text all
     * depend on it.
     */
    @Nullable
    private SkuInfo sku;

    /**
     * Kept from the constructor for Glide loads and for formatting the colored earnings text.
     */
    private Context context;
    private OnActionListener actionListener;
    /**
     * Null until bindOrder runs; onPriceChange and onViewClicked do nothing while it is null.
     */
    private FollowOrderInfo order;

    public FollowQuotationPageView(Context context) {
        this(context, null);
    }

    public FollowQuotationPageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FollowQuotationPageView(Context context, AttributeSet attribute, int defStyle) {
        super(context, attribute, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated into this view before binding, because ButterKnife finds the
        // @BindView ids among the children just added.
        inflate(getContext(), R.layout.view_quotation_follow_order, this);
        ButterKnife.bind(this);
    }

    /**
     * The follower line shows only when the list has at least one user, but its text uses count
     * and pointBack rather than the list size: a count of 5 picks the "more" string, a count of 3
     * or less the plain one.
     */
    private void updateFollowUsers(List<User> users, int count, int pointBack) {
        if (users != null && !users.isEmpty()) {
            followUserTv.setVisibility(View.VISIBLE);
            followUserTv.setText(
                    getResources().getString(count > 3 ? R.string.follow_order_user_str_more :
                    R.string.follow_order_user_str, count, pointBack));
        } else {
            followUserTv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early without a price or an order. The earnings amount is written only when the sku
     * is known, while the progress view always gets the current price, with a tick count of 0 when
     * no contract is known.
     */
    private void updateEarnings(@Nullable IPriceInfo priceInfo, TextView earnings) {
        if (priceInfo == null || order == null) {
            return;
        }
        // The tick count works from the display price string, while the earnings amount below uses
        // getLatestPrice.
        BigDecimal curPrice = new BigDecimal(priceInfo.getLatestPriceDisplay());
        BigDecimal openPrice = order != null ? order.getOpenPrice() : BigDecimal.ZERO;
        if (sku != null) {
            BigDecimal earningsValue = PriceFormatter.calcProfitLoss(order.getOpenDirector(),
                    order.getOpenPrice(), priceInfo.getLatestPrice());
            BigDecimal amount = PriceFormatter.calcAmount(earningsValue, order.getNum(), sku.getWeight());
            earnings.setText(PriceFormatter.formatColoredChange(context, amount));
        }
        // Price movement since opening, expressed in minimum price units
        BigDecimal fluctuation = curPrice.subtract(openPrice);
        BigDecimal ticks = new BigDecimal(0);
        if (contract != null) {
            // Division truncates toward zero: open 100.0, current 105.7 and unit 0.5 give 5.7 /
            // 0.5 = 11.4, so 11 ticks; a drop to 94.3 gives -11.
            ticks = fluctuation.divide(contract.getMinPriceUnit(), 0, RoundingMode.DOWN);
        }
        customProfitLossProgressView.updatePrice(curPrice, ticks.intValue());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, and onDetachedFromWindow unregisters, so a
        // detached card gets no price events and the bus holds no reference to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to views; price updates for other contracts are
     * skipped by comparing the order's commodity id with the price's contract code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        if (order == null || priceInfoHolder == null) {
            return;
        }
        if (!order.getCommodityId().equals(priceInfoHolder.getPriceInfo().getContractCode())) {
            return;
        }
        updateEarnings(priceInfoHolder.getPriceInfo(), earnings);
    }

    @OnClick({
            R.id.user_name_tv,
            R.id.head_portrait_iv,
            R.id.commodity_name_tv,
            R.id.deal_tv,
            R.id.quotation_tv,
            R.id.to_buy_tv,
            R.id.price_num_tv})
    public void onViewClicked(View view) {
        // Every branch uses the order's ids, so clicks before bindOrder are dropped.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            // Hands the bound order to the listener; with no listener set the click does nothing.
            case R.id.to_buy_tv:
                if (actionListener != null) {
                    actionListener.onAction(order);
                }
                break;
            case R.id.deal_tv:
            case R.id.commodity_name_tv:
            case R.id.price_num_tv:
                // The direction label, contract name and deposit text all open the quotation tab
                // for this commodity.
                MainActivity.startTab("tab_quotation", order.getCommodityId());
                break;
            case R.id.user_name_tv:
            case R.id.head_portrait_iv:
                MasterHomeActivity.launch(order.getUserId());
                break;
            case R.id.quotation_tv:
                OrderQuotationDialog.start(getContext(), order.getCommodityId());
                break;
            default:
                break;
        }
    }

    /**
     * Each call replaces order, sku and contract, so the same view can be rebound to another
     * order. When the sku is null the sku image and name keep what they showed before, while the
     * deposit and quantity text are set to null.
     */
    @SuppressLint("WrongConstant")
    public void bindOrder(FollowOrderInfo orderInfo) {
        order = orderInfo;
        sku = SkuManager.getInstance().getSkuInfo(orderInfo.getSkuId());
        contract = ContractManager.getInstance().getContract(orderInfo.getCommodityId());
        GlideCacheHelper.with(context).load(orderInfo.getProfilePhoto())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(headPortrait);
        if (sku != null) {
            GlideCacheHelper.with(context).load(sku.getIconUrl())
                    .placeholder(R.drawable.default_user)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(ivSkuImage);
            skuNameTv.setText(sku.getShopName());
        }

        userName.setText(orderInfo.getNickname());
        commodityName.setText(contract != null ? contract.getContractName() : null);
        // Direction 1 gets the current-price text and the rise color; every other value gets the
        // settlement text and the fall color.
        deal.setText(orderInfo.getOpenDirector() == 1 ?
                getContext().getString(R.string.current_price_order) :
                getContext().getString(R.string.settlement_price_order));
        deal.setTextColor(orderInfo.getOpenDirector() == 1 ? getResources().getColor(R.color.color_rise) :
                getResources().getColor(R.color.color_fall));
        // Sets the background drawable's level from the direction index, so the background follows
        // the order direction.
        deal.getBackground().setLevel(PriceFormatter.getDirectionIndex(orderInfo.getOpenDirector()));
        timeTv.setText(DateUtils.getFriendlyTime(orderInfo.getOpenDate()));
        priceNumTv.setText(sku != null ?
                "定金" + sku.getPrePay().stripTrailingZeros().toPlainString() + "元" : null);
        tvNumber.setText(sku != null ? "共" + orderInfo.getNum() + "份" : null);
        // Uses the last price PriceManager holds for the commodity, so the card shows earnings
        // before the next price event; nothing is written when it holds none.
        updateEarnings(PriceManager.getInstance().getPriceInfo(orderInfo.getCommodityId()), earnings);
        customProfitLossProgressView.setOrderPrice(orderInfo.getOpenPrice());
        // Stop-loss and take-profit tick distances need the contract's minimum price unit, so they
        // are set only when the contract is known; the prices themselves are set either way.
        if (contract != null) {
            customProfitLossProgressView.setSlPoint(PriceFormatter.calcPriceTicks(orderInfo.getSlPrice(),
                    orderInfo.getOpenPrice(), contract.getMinPriceUnit()));
            customProfitLossProgressView.setTpPoint(PriceFormatter.calcPriceTicks(orderInfo.getTpPrice(),
                    orderInfo.getOpenPrice(), contract.getMinPriceUnit()));
        }
        customProfitLossProgressView.setOpenDirector(orderInfo.getOpenDirector());
        customProfitLossProgressView.setSlPrice(orderInfo.getSlPrice());
        customProfitLossProgressView.setTpPrice(orderInfo.getTpPrice());
        // The streak label appears only for two or more wins in a row.
        if (orderInfo.getWinStreak() > 1) {
            tvStreak.setVisibility(View.VISIBLE);
            tvStreak.setText(getResources().getString(R.string.master_wins_value, orderInfo.getWinStreak()));
        } else {
            tvStreak.setVisibility(View.GONE);
        }
        updateFollowUsers(orderInfo.getFollowList(), orderInfo.getFollowCount(), orderInfo.getPointBack());
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    /**
     * Receives the bound order when to_buy_tv is clicked.
     */
    public interface OnActionListener {
        void onAction(FollowOrderInfo order);
    }
}

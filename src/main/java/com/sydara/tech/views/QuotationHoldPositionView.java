/*
 * A card for one held position showing direction, prepay and quantity, a coupon marker, the open
 * price, and a floating profit that follows live prices. bind looks up the SKU and contract for
 * the position through SkuManager and ContractManager, fills the static texts, and computes the
 * profit once from the price PriceManager returns for the commodity. While attached, the view
 * listens on the default EventBus and recomputes the profit on the main thread for each
 * PriceInfoHolder whose contract code equals the position's commodity id. Both paths go through
 * updateFloatProfit, so they compute the profit the same way.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.PriceFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationHoldPositionView extends ConstraintLayout {

    @BindView(R.id.new_coupon_type_hint_tv)
    TextView newCouponTypeHintTv;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.float_profit_tv)
    TextView floatProfitTv;
    @BindView(R.id.coupon_iv)
    ImageView couponIv;
    @BindView(R.id.coupon_hint_tv)
    TextView couponHintTv;
    @BindView(R.id.open_position_price_tv)
    TextView openPositionPriceTv;
    @BindView(R.id.change_amount_tv)
    TextView changeAmountTv;
    @BindView(R.id.change_rate_tv)
    TextView changeRateTv;
    /**
     * The context passed to the constructor, used in bind to read resource strings.
     */
    private Context context;
    private HoldPositionInfo holdPosition;
    /**
     * Null when ContractManager has no entry for the commodity id. bind then shows the open price
     * with toPlainString instead of truncating it to the contract's decimal places.
     */
    @Nullable
    private ContractInfo contract;
    /**
     * Null when SkuManager has no entry for the SKU id. The price and quantity text is then set to
     * null and no profit is computed.
     */
    @Nullable
    private SkuInfo sku;

    public QuotationHoldPositionView(Context context) {
        this(context, null);
    }

    public QuotationHoldPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotationHoldPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_quotation_hold_position, this);
        ButterKnife.bind(this);
        // The params make the card fill the parent's width and wrap its height, even when it is
        // added from code without params of its own.
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.corner_white);
    }

    private void updateFloatProfit(@Nullable IPriceInfo priceInfo) {
        // A missing input leaves the profit text as it is. bind clears that text first, so it
        // stays empty until a usable price arrives.
        if (priceInfo == null || holdPosition == null || sku == null) {
            return;
        }
        // 计算每手收益
        BigDecimal amount = PriceFormatter.calcProfitLoss(holdPosition.getOpenDirector(), holdPosition.getHoldPositionPrice(), priceInfo.getLatestPrice());
        // 如果是券，而且每手收益为负，则收益为0
        if (holdPosition.isCoupon() && amount.signum() < 0) {
            // A coupon position never shows a loss. A negative per-unit result becomes 0.00 and is
            // not multiplied by quantity or weight.
            amount = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        } else {
            // 根据数量计算收益
            amount = PriceFormatter.calcAmount(amount, holdPosition.getNum(), sku.getWeight());
        }
        floatProfitTv.setText(PriceFormatter.formatSignedColoredPrice(getContext(), amount));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder holder) {
        // Events that arrive before bind are dropped.
        if (holdPosition == null || holder == null) {
            return;
        }
        // Only prices whose contract code matches the position's commodity id update this card.
        if (!holdPosition.getCommodityId().equals(holder.getPriceInfo().getContractCode())) {
            return;
        }
        updateFloatProfit(holder.getPriceInfo());
    }

    public void bind(HoldPositionInfo holdPositionInfo) {
        holdPosition = holdPositionInfo;
        sku = SkuManager.getInstance()
                .getSkuInfo(holdPosition.getSkuId());

        // The new-coupon hint is hidden on every bind.
        newCouponTypeHintTv.setVisibility(View.GONE);
        contract = ContractManager.getInstance()
                .getContract(holdPosition.getCommodityId());
        sideTv.setText(PriceFormatter.getBuyDirectionColoredText(getContext(), holdPosition.getOpenDirector()));
        // The direction index is passed as the background drawable's level, so a level-aware
        // background can change with the direction.
        sideTv.getBackground()
                .setLevel(PriceFormatter.getDirectionIndex(holdPosition.getOpenDirector()));
        // Trailing zeros are stripped from the prepay before formatting. For example, 50.00
        // becomes "50".
        priceNumTv.setText(sku != null ? context.getResources()
                        .getString(R.string.quotation_order_price_num, sku.getPrePay()
                                .stripTrailingZeros()
                                .toPlainString(), holdPositionInfo.getNum()) : null);

        couponIv.setVisibility(holdPositionInfo.isCoupon() ? View.VISIBLE : View.GONE);
        // With a contract, the open price is truncated with RoundingMode.DOWN to the contract's
        // quote decimal places, so 3.4567 at 2 places gives 3.45. Without a contract, the full
        // plain value is used.
        openPositionPriceTv.setText(contract != null ? context.getResources()
                .getString(R.string.open_position_price_money, holdPositionInfo.getHoldPositionPrice()
                        .setScale(contract.getQuoteDecimalPlace(), RoundingMode.DOWN)) : context.getResources()
                .getString(R.string.open_position_price_money, holdPositionInfo.getHoldPositionPrice()
                        .toPlainString()));
        // The profit is cleared before recomputing, so a reused card never keeps the previous
        // position's profit when no price is available.
        floatProfitTv.setText(null);
        updateFloatProfit(PriceManager.getInstance()
                .getPriceInfo(holdPositionInfo.getCommodityId()));
    }
}

/*
 * Renders one held trading position as a card. bindData looks up the SKU and contract for the
 * position, fills the fixed labels and the take-profit and stop-loss percentages, then calls
 * refreshPrice with the last cached quote. While the view is attached to a window it is registered
 * on EventBus, so onPriceChange runs refreshPrice again for each quote whose contract code equals
 * the position's commodity id. Clicks arrive in onViewClicked, which toggles the detail panel or
 * the hint in place or hands the position to the HoldPositionActionListener. Price updates and
 * clicks are ignored until bindData has stored a position, and clicks are also ignored until a
 * listener is set.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.enums.TradeType;
import com.sydara.tech.modules.main.quotation.QuotationActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.ColorUtils;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTradeHoldPositionView extends LinearLayout {
    /**
     * Receives the modify and close requests; while it is null, onViewClicked ignores every click,
     * including the purely local toggles.
     */
    private HoldPositionActionListener actionListener;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.trade_type_iv)
    ImageView tradeTypeIv;
    @BindView(R.id.coupon_hint_tv)
    TextView couponHintTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    /**
     * May be absent from the inflated layout, because the binding looks it up as optional and
     * leaves the field null in that case.
     */
    @Nullable
    @BindView(R.id.change_amount_tv)
    TextView changeAmountTv;
    @Nullable
    @BindView(R.id.change_rate_tv)
    TextView changeRateTv;
    @BindView(R.id.open_position_price_tv)
    TextView openPositionPriceTv;
    @BindView(R.id.float_point_tv)
    TextView floatPointTv;
    @BindView(R.id.float_profit_tv)
    TextView floatProfitTv;
    @BindView(R.id.float_profit_rate_tv)
    TextView floatProfitRateTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.loss_tv)
    TextView lossTv;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.late_fee_tv)
    TextView lateFeeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.unfold_tv)
    TextView unfoldTv;
    /**
     * Loaded once in initView; toggleDetail swaps them onto unfoldTv to show which action the next
     * tap performs.
     */
    private Drawable unfoldDrawable, puckerDrawable;
    @BindView(R.id.hold_detail_layout)
    ConstraintLayout holdDetailLayout;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.shop_name)
    TextView tvShopName;
    private Context context;
    @BindView(R.id.ll_side_tv)
    LinearLayout llSidetv;
    @BindView(R.id.iv_rise_or_fall)
    ImageView ivRiseOrFall;

    /**
     * Looked up by commodity id in bindData and null when the manager has no such contract; the
     * float-point label and the TP/SL percentages are then skipped, and the name is cleared.
     */
    @Nullable
    private ContractInfo contractInfo;
    /**
     * Null when the SKU lookup fails, which skips the float profit, the prepay/quantity text, the
     * shop details and the TP/SL percentages.
     */
    @Nullable
    private SkuInfo skuInfo;
    /**
     * Set only by bindData; until then refreshPrice, onPriceChange and onViewClicked all return
     * early.
     */
    private HoldPositionInfo holdPositionInfo;

    public NewTradeHoldPositionView(Context context) {
        this(context, null);
    }

    public NewTradeHoldPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here. The context is kept for string lookups and for
     * starting QuotationActivity, and initView must finish before bindData because it binds the
     * view fields.
     */
    public NewTradeHoldPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Inflates the layout into this view before binding, since the bindings search this view's
     * children. The layout params give full width, wrap-content height and 10-pixel top and bottom
     * margins; setMargins takes raw pixels, not dp.
     */
    private void initView() {
        inflate(getContext(), R.layout.new_view_trade_hold_position, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 10);
        setLayoutParams(params);
        setBackgroundResource(R.drawable.corner_white);
        puckerDrawable = getResources().getDrawable(R.drawable.img_pucker);
        unfoldDrawable = getResources().getDrawable(R.drawable.img_unfold);
    }

    /**
     * Flips the detail panel between GONE and VISIBLE. The arrow and label show the opposite
     * action: pucker while open, unfold while closed. Any state other than GONE, INVISIBLE
     * included, counts as open and gets collapsed.
     */
    private void toggleDetail() {

        if (holdDetailLayout.getVisibility() == View.GONE) {
            holdDetailLayout.setVisibility(View.VISIBLE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, puckerDrawable, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.pucker);
        } else {
            holdDetailLayout.setVisibility(View.GONE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, unfoldDrawable, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.unfold);

        }
    }

    /**
     * Recomputes every price-dependent label from one quote; it does nothing without both a quote
     * and a bound position.
     */
    private void refreshPrice(@Nullable IPriceInfo priceInfo) {
        if (priceInfo == null || holdPositionInfo == null) {
            return;
        }
        int color = ColorUtils.getChangeColor(priceInfo);
        if (contractInfo != null) {
            // Distance from the hold price in ticks, truncated toward zero. For example, latest
            // 101.3, hold 100 and unit 0.5 give 2.6, which is shown as +2. The sign follows the
            // price move, not the open direction, and zero gets no sign but the rise colour.
            int floatPoint = priceInfo.getLatestPrice().subtract(holdPositionInfo.getHoldPositionPrice()).divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
            floatPointTv.setText(context.getString(R.string.float_point_tag, (floatPoint > 0 ? "+" : "").concat(String.valueOf(floatPoint))));
            floatPointTv.setTextColor(ContextCompat.getColor(getContext(), floatPoint >= 0 ? R.color.color_rise : R.color.color_fall));
        }
        if (skuInfo != null) {

            // Per-unit profit or loss worked out by PriceFormatter from the open direction, the
            // hold price and the latest price.
            BigDecimal floatProfit = PriceFormatter.calcProfitLoss(holdPositionInfo.getOpenDirector(), holdPositionInfo.getHoldPositionPrice(), priceInfo.getLatestPrice());

            BigDecimal finalAmount;
            // 如果是赠单
            if (holdPositionInfo.isCoupon() && floatProfit.signum() < 0) {
                //浮亏归零
                finalAmount = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
            } else {
                // Scales the per-unit figure by the lot count and the SKU weight through
                // calcAmount; a coupon position in loss skips this and shows 0.00.
                finalAmount = PriceFormatter.calcAmount(floatProfit, holdPositionInfo.getNum(), skuInfo.getWeight());
            }
            floatProfitTv.setText(PriceFormatter.formatSignedColoredPrice(getContext(), finalAmount));
            // The cost basis is the prepay times the lot count, so prepay 100 and 3 lots give 300.
            BigDecimal costMoney = skuInfo.getPrePay().multiply(new BigDecimal(holdPositionInfo.getNum()));

            // Rounds the amount over the cost to four places: 15 on 300 gives 0.0500. A zero rate,
            // as with a coupon position in loss, takes the rise colour.
            BigDecimal floatProfitRate = finalAmount.divide(costMoney, 4, RoundingMode.HALF_UP);
            floatProfitRateTv.setText(PriceFormatter.formatChangeRate(floatProfitRate));
            floatProfitRateTv.setTextColor(ContextCompat.getColor(getContext(), floatProfitRate.signum() < 0 ? R.color.color_fall : R.color.color_rise));
        }
        // The quote fields use the quote's own display strings, all coloured with the single
        // change colour taken from ColorUtils.
        latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
        changeAmountTv.setText(priceInfo.getChangeAmountDisplay());
        changeRateTv.setText(priceInfo.getChangeRateDisplay());
        latestPriceTv.setTextColor(color);
        changeAmountTv.setTextColor(color);
        changeRateTv.setTextColor(color);
    }

    /**
     * Fills every label from one position and overwrites earlier values, so one view can be
     * rebound. The SKU and contract come from the managers' current caches.
     */
    public void bindData(HoldPositionInfo holdPositionInfo) {
        this.holdPositionInfo = holdPositionInfo;
        skuInfo = SkuManager.getInstance().getSkuInfo(holdPositionInfo.getSkuId());
        contractInfo = ContractManager.getInstance().getContract(holdPositionInfo.getCommodityId());
        productNameTv.setText(contractInfo != null ? contractInfo.getContractName() : null);
        // The prepay is stripped of trailing zeros, so 100.00 shows as 100.
        priceNumTv.setText(skuInfo != null ? context.getResources().getString(R.string.home_follow_price_num, skuInfo.getPrePay().stripTrailingZeros().toPlainString(), holdPositionInfo.getNum()) : null);
        // Null and BALANCE trade types hide the badge, and the other types pick an icon and hint
        // text. A type that matches none of the three cases keeps the badge visible with its
        // earlier image and hint.
        if(holdPositionInfo.getTradeType() != null && holdPositionInfo.getTradeType() != TradeType.BALANCE) {
            tradeTypeIv.setVisibility(VISIBLE);
            switch (holdPositionInfo.getTradeType()) {
                case COUPON:
                    tradeTypeIv.setImageResource(R.drawable.img_hold_coupon);
                    couponHintTv.setText(context.getResources().getString(R.string.trade_coupon_position_hint));
                    break;
                case FOLLOW:
                    tradeTypeIv.setImageResource(R.drawable.img_hold_follow);
                    couponHintTv.setText(context.getResources().getString(R.string.trade_follow_position_hint));
                    break;
                case HUNG:
                    tradeTypeIv.setImageResource(R.drawable.img_hold_hung);
                    couponHintTv.setText(context.getResources().getString(R.string.trade_hung_position_hint));
                    break;
            }
        }else {
            tradeTypeIv.setVisibility(GONE);
        }
        sideTv.setText(PriceFormatter.getBuyDirectionColoredText(getContext(), holdPositionInfo.getOpenDirector()));
        // The side label's background is chosen by drawable level, and the level comes from the
        // open direction.
        sideTv.getBackground().setLevel(PriceFormatter.getDirectionIndex(holdPositionInfo.getOpenDirector()));
        // For a logged-in user with a known SKU, this replaces the prepay text with a prefixed
        // version and fills the shop photo and name. Direction 1 selects the rise state and
        // marker; every other value gets the fall marker.
        if (skuInfo!=null && UserManager.getInstance().isLogin()) {
            priceNumTv.setText((skuInfo != null ? "定金" + context.getResources().getString(R.string.home_follow_price_num, skuInfo.getPrePay().stripTrailingZeros().toPlainString(), holdPositionInfo.getNum()) : null));
            GlideCacheHelper
                    .with(this)
                    .load(skuInfo.getIconUrl())
                    .placeholder(R.drawable.default_user)
                    .centerCrop()
                    .into(ivShopPhoto);
            tvShopName.setText(skuInfo.getShopName());
            llSidetv.setSelected(holdPositionInfo.getOpenDirector() == 1);
            ivRiseOrFall.setImageDrawable(
                    ContextCompat.getDrawable(getContext(),
                            holdPositionInfo.getOpenDirector() == 1 ?
                                    R.drawable.rise_order_now : R.drawable.fall_oder_settle));
        }
        // 开仓价
        openPositionPriceTv.setText(contractInfo != null ? context.getResources().getString(R.string.open_position_price_money, holdPositionInfo.getHoldPositionPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN)) : context.getResources().getString(R.string.open_position_price_money, holdPositionInfo.getHoldPositionPrice().toPlainString()));
        // The commission is shown as a plain decimal without an exponent.
        feeTv.setText(context.getResources().getString(R.string.fee_price, holdPositionInfo.getCommissionAmount().toPlainString()));
        // A coupon position shows a fixed late-fee message instead of an amount.
        if (holdPositionInfo.isCoupon()) {
            lateFeeTv.setText(context.getResources().getString(R.string.late_fee_coupon));
        } else {
            lateFeeTv.setText(context.getResources().getString(R.string.late_fee_price, holdPositionInfo.getLateFee().toPlainString()));
        }
        // The open date is formatted as month/day hour:minute in the device's default time zone.
        timeTv.setText(context.getResources().getString(R.string.trade_hold_order_time, DateFormat.format("MM/dd HH:mm", holdPositionInfo.getOpenDate())));
        // The percentages need both the SKU limits and the contract price unit; without either,
        // both labels are cleared.
        // A position without a stop-loss or take-profit price has no rates to show.
        if (contractInfo != null && skuInfo != null && holdPositionInfo.getSlPrice() != null && holdPositionInfo.getTpPrice() != null) {
            // The SKU loss limit and the exchange default loss are converted to whole ticks,
            // truncated.
            BigDecimal maxLossTick = skuInfo.getLossLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            BigDecimal maxLossDefaultTick = skuInfo.getExchangeDefaultLoss().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            BigDecimal spTick = holdPositionInfo.getSlPrice().subtract(holdPositionInfo.getHoldPositionPrice());
            spTick = spTick.abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            // A stop farther than the limit is replaced by the exchange default rather than
            // clamped to the limit. With a limit of 10 ticks, a stop 12 ticks away uses the
            // default count, while exactly 10 ticks is kept.
            if (spTick.compareTo(maxLossTick) == 1) {
                spTick = maxLossDefaultTick;
            }
            // 默认亏损金额
            BigDecimal lp = contractInfo.getMinPriceUnit().multiply(spTick).multiply(skuInfo.getWeight());
            // 止损比例
            BigDecimal lossPercentage = lp
                    .divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100));
            // For example, distance 3, unit 0.5, weight 1, prepay 100 gives 6 ticks, lp 3, then
            // 0.0300, then 3.0000, shown as "3". The division rounds to four places, so very
            // small ratios become 0. stripTrailingZeros followed by toPlainString keeps a value
            // like 30.0000 as "30" instead of an exponent.
            lossTv.setText(getResources().getString(R.string.value_percentage, lossPercentage.stripTrailingZeros().toPlainString()));

            // The profit side mirrors the loss side, using the SKU profit limit and the exchange
            // default profit.
            BigDecimal maxProfitTick = skuInfo.getProfitLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            BigDecimal maxProfitDefaultTick = skuInfo.getExchangeDefaultProfit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);

            BigDecimal tpTick = holdPositionInfo.getTpPrice().subtract(holdPositionInfo.getHoldPositionPrice());
            tpTick = tpTick.abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            // As with the stop, a target beyond the limit falls back to the default tick count,
            // and a target exactly at the limit is kept.
            if (tpTick.compareTo(maxProfitTick) == 1) {
                tpTick = maxProfitDefaultTick;
            }
            // 默认盈利金额
            BigDecimal tp = contractInfo.getMinPriceUnit().multiply(tpTick).multiply(skuInfo.getWeight());
            // Same formula as the loss percentage: 1.25 over prepay 100 gives 0.0125, which is
            // shown as 1.25.
            BigDecimal profitPercentage = tp
                    .divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100));
            profitTv.setText(getResources().getString(R.string.value_percentage, profitPercentage.stripTrailingZeros().toPlainString()));
        } else {
            lossTv.setText(null);
            profitTv.setText(null);
        }
        // Fills the price fields from the last cached quote so the card is complete before the
        // next EventBus event; a null quote leaves them as they were.
        refreshPrice(PriceManager.getInstance().getPriceInfo(holdPositionInfo.getCommodityId()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on attach and pairs with the unregister on detach, so only views on screen
        // receive quotes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, where the views may be updated. Quotes for other contracts are
     * dropped by comparing commodity id with contract code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        if (holdPositionInfo == null || priceInfoHolder == null || !holdPositionInfo.getCommodityId().equals(priceInfoHolder.getPriceInfo().getContractCode())) {
            return;
        }
        refreshPrice(priceInfoHolder.getPriceInfo());
    }

    /**
     * Receives clicks for all eleven ids bound below.
     */
    @OnClick({R.id.unfold_tv, R.id.trade_type_iv, R.id.coupon_hint_tv, R.id.to_view_tv, R.id.close_position_btn, R.id.profit_tv, R.id.loss_tv, R.id.modify_order_btn, R.id.loss_tag, R.id.profit_tag, R.id.tv_order_pick_up})
    public void onViewClicked(View view) {
        if (actionListener == null || holdPositionInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.unfold_tv:
                toggleDetail();
                break;
            case R.id.trade_type_iv: {
                // toggle the hint based on its visibility before the click
                int visibility = couponHintTv.getVisibility();
                // Two separate checks: GONE becomes VISIBLE and VISIBLE becomes GONE, while
                // INVISIBLE stays as it is.
                if (visibility == GONE) {
                    couponHintTv.setVisibility(VISIBLE);
                }
                if (visibility == VISIBLE) {
                    couponHintTv.setVisibility(GONE);
                }
                break;
            }
            case R.id.coupon_hint_tv:
                couponHintTv.setVisibility(GONE);
                break;
            case R.id.profit_tv:
            case R.id.loss_tv:
            case R.id.modify_order_btn:
            case R.id.loss_tag:
            case R.id.profit_tag:
                // The value labels, their tags and the modify button all open the TP/SL editor,
                // but only if the position allows it; otherwise a toast explains why.
                if (holdPositionInfo.isSetTp()) {
                    actionListener.modifyTp(holdPositionInfo);
                } else {
                    ToastUtils.show(R.string.coupon_no_modify);
                }
                break;
            case R.id.to_view_tv:
                // Opens the quotation screen for this position's commodity.
                QuotationActivity.startWithCommodity(context, holdPositionInfo.getCommodityId());
                break;

            case R.id.close_position_btn:
                // The host decides how to close the position; this view only forwards it.
                actionListener.closePosition(holdPositionInfo);


                break;
        }
    }

    /**
     * Setting it enables click handling; passing null disables clicks again.
     */
    public void setOnActionListener(HoldPositionActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks to the host; onViewClicked calls modifyTp and closePosition with the bound
     * position.
     */
    public interface HoldPositionActionListener {
        void onHoldAction(HoldPositionInfo holdPositionInfo);

        void modifyTp(HoldPositionInfo holdPositionInfo);

        void closePosition(HoldPositionInfo holdPositionInfo);
    }
}

/*
 * Shows one held trading position as a collapsible card and keeps its floating profit and loss
 * current. bindHoldPosition looks up the SKU and contract for the position in singleton managers,
 * fills the labels, and computes drawdown and profit rates from the stop-loss and take-profit
 * prices. It then resets the card to collapsed and draws floating values from the cached latest
 * price. While the view is attached it is registered on EventBus, and onPriceChange redraws
 * floating values only for price events on the bound contract. Clicks go through onViewClicked,
 * which does nothing until both a listener and a position are set, and most actions are passed to
 * PositionActionListener.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.enums.TradeType;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.MainActivity;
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

/**
 * 询报价-持仓View
 */
public class TradeHoldPositionView extends LinearLayout {

    /**
     * Kept from the constructor and used for string resource lookups when binding.
     */
    private Context context;
    @BindView(R.id.tv_tp_price)
    TextView tvTpPrice;
    @BindView(R.id.tv_sl_price)
    TextView tvSlPrice;
    /**
     * 已成交订单价格
     */
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    /**
     * 合约名称
     */
    @BindView(R.id.commodity_name_tv)
    TextView commodityName;
    /**
     * 展开、收起
     */
    @BindView(R.id.unfold_tv)
    TextView unfoldTv;
    /**
     * 单份定金
     */
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    /**
     * 浮动盈亏
     */
    @BindView(R.id.float_profit_tv)
    TextView floatProfitTv;
    /**
     * 浮动点
     */
    @BindView(R.id.float_point_tv)
    TextView floatPointTv;
    /**
     * 当前价格
     */
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * 开仓价格
     */

    @BindView(R.id.open_position_price_tv)
    TextView openPositionPriceTv;
    /**
     * 手续费
     */
    @BindView(R.id.fee_tv)
    TextView feeTv;
    /**
     * 递延费
     */
    @BindView(R.id.late_fee_tv)
    TextView lateFeeTv;
    /**
     * 开仓时间
     */
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * 亏损
     */
    @BindView(R.id.loss_tv)
    TextView lossTv;
    /**
     * 盈利
     */
    @BindView(R.id.profit_tv)
    TextView profitTv;
    /**
     * 使用券提示
     */
    @BindView(R.id.use_coupon_tv)
    TextView useCouponTv;
    /**
     * 自提
     */
    @BindView(R.id.tv_order_pick_up)
    TextView tvPickUp;
    /**
     * 送货店铺
     */
    @BindView(R.id.shop_name)
    TextView tvShopName;
    /**
     * 持仓详细布局
     */
    @BindView(R.id.hold_detail_layout)
    ConstraintLayout holdDetailLayout;
    /**
     * 买涨/买跌标志
     */
    @BindView(R.id.deal_tv)
    TextView tvDeal;
    /**
     * 定金
     */
    @BindView(R.id.tv_placement_cost)
    TextView tvPlacementCost;
    /**
     * 商品图片
     */
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;

    /**
     * 递延开关
     */
    @BindView(R.id.sb_delay)
    SwitchButton mDelaySb;
    /**
     * 禁止递延
     */
    @BindView(R.id.iv_forbid_delay)
    ImageView mForbidDelayIv;

    /**
     * Both icons are loaded once in initView; the collapse and expand paths swap between them on
     * unfoldTv.
     */
    private Drawable shrinkIcon;
    private Drawable unfoldIcon;

    /**
     * Null when ContractManager has no entry for the position's commodity; each use is guarded, so
     * the contract-dependent labels are skipped or fall back.
     */
    @Nullable
    private ContractInfo contractInfo;
    @Nullable
    private SkuInfo skuInfo;
    /**
     * Null until the first bindHoldPosition call; the price, delay and click paths check it before
     * use.
     */
    private HoldPositionInfo holdPosition;
    private PositionActionListener actionListener;

    public TradeHoldPositionView(Context context) {
        this(context, null);
    }

    public TradeHoldPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeHoldPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root adds the layout's children to this view, and that must
        // happen before ButterKnife.bind can find the ids.
        LinearLayout.inflate(getContext(), R.layout.new_view_trade_hold_position, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.corner_white);
        shrinkIcon = getResources().getDrawable(R.drawable.icon_shrink);
        unfoldIcon = getResources().getDrawable(R.drawable.icon_unfold_gray_expend);
    }

    private void bindDelaySwitch() {
        // This runs at the end of every bind. The setChecked(false) call in bindHoldPosition
        // therefore reaches the previous listener, which ignores unchecked events.
        mDelaySb.setOnCheckedChangeListener((buttonView, isChecked) -> onDelaySwitchChanged(buttonView, isChecked));
    }

    /**
     * 递延开关改变
     */
    private void onDelaySwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switching on has an effect. The switch is hidden and replaced by the forbid icon,
        // so it cannot be switched back. The request is forwarded when a listener exists and the
        // position is overnight; if no position is bound, the listener is also called and receives
        // null.
        if (isChecked) {
            mDelaySb.setVisibility(View.GONE);
            mForbidDelayIv.setVisibility(VISIBLE);
            if (actionListener != null && (holdPosition == null || holdPosition.isOverNight())) {
                actionListener.onDelayRequested(holdPosition);
            }
        }
    }

    /**
     * 显示/隐藏持仓详情
     */
    private void toggleHoldDetail() {
        // The current visibility of the detail layout decides the direction, and the label and
        // right-hand icon are set to match.
        if (holdDetailLayout.getVisibility() == GONE) {
            holdDetailLayout.setVisibility(View.VISIBLE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, shrinkIcon, null);
            // The padding is in pixels, not dp.
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.pucker);
        } else {
            holdDetailLayout.setVisibility(View.GONE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, unfoldIcon, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.unfold);
        }
    }

    private void refreshFloatProfit(@Nullable IPriceInfo priceInfo) {
        // Nothing is redrawn until both a price and a bound position exist, so the floating fields
        // keep their previous text.
        if (priceInfo == null || holdPosition == null) {
            return;
        }
        int changeTextColor = ColorUtils.getChangeColor(priceInfo);

        // The point count is (latest - open) / minPriceUnit, truncated toward zero. For example,
        // latest 105.3, open 104.0 and unit 0.5 gives 2.6, so "+2" is shown in the rise colour,
        // while -2.6 gives "-2" in the fall colour. Zero shows "0" in the rise colour, and the
        // open direction is not used here.
        if (contractInfo != null) {
            //浮动点
            int points = priceInfo.getLatestPrice()
                    .subtract(holdPosition.getHoldPositionPrice())
                    .divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
            floatPointTv.setText((points > 0 ? "+" : "").concat(String.valueOf(points)));
            floatPointTv.setTextColor(ContextCompat.getColor(getContext(), points >= 0 ? R.color.color_rise : R.color.color_fall));
        }

        //浮动盈亏
        if (skuInfo != null) {
            BigDecimal currentPrice = priceInfo.getLatestPrice();
            // For a coupon position with a negative per-unit result, 0.00 is shown instead of a
            // loss; otherwise the amount scales with the share count and SKU weight.
            BigDecimal unitPrice = PriceFormatter.calcProfitLoss(holdPosition.getOpenDirector(),holdPosition.getHoldPositionPrice(),currentPrice);
            // 券持仓的浮动亏损显示为0
            BigDecimal profitLoss = holdPosition.isCoupon() && unitPrice.signum() < 0
                    ? BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP)
                    : PriceFormatter.calcAmount(unitPrice,holdPosition.getNum(),skuInfo.getWeight());
            floatProfitTv.setText(PriceFormatter.formatSignedColoredPrice(getContext(), profitLoss));

            BigDecimal margin = skuInfo.getPrePay().multiply(new BigDecimal(holdPosition.getNum()));
            PriceFormatter.calcAmount(unitPrice,holdPosition.getNum(),skuInfo.getWeight()).divide(margin, 4, RoundingMode.HALF_UP);

        }

        //最新价格
        latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
        // The latest price is coloured by ColorUtils from the price info, independent of the point
        // colour above.
        latestPriceTv.setTextColor(changeTextColor);
    }

    /**
     * holdPosition must be non-null because it is dereferenced at once. skuInfo and contractInfo
     * may come back null, and each label falls back to null text or the unscaled price.
     */
    public void bindHoldPosition(HoldPositionInfo holdPosition) {
        this.holdPosition = holdPosition;
        this.skuInfo = SkuManager.getInstance().getSkuInfo(holdPosition.getSkuId());
        this.contractInfo = ContractManager.getInstance().getContract(holdPosition.getCommodityId());

        // A direction of 1 selects the current-price label; any other value selects the settlement
        // label, and the background drawable level follows the same direction.
        tvDeal.setText(holdPosition.getOpenDirector() == 1 ? getContext().getString(R.string.current_price_order) : getContext().getString(R.string.settlement_price_order));
        tvDeal.getBackground().setLevel(PriceFormatter.getDirectionIndex(holdPosition.getOpenDirector()));
        commodityName.setText(contractInfo != null ? contractInfo.getContractName() : null);
        //是否自提
        tvPickUp.setVisibility(skuInfo != null && skuInfo.getCanDeliver() ? View.VISIBLE : View.GONE);

        // stripTrailingZeros drops padding from the deposit, so a pre-pay of 8.00 shows as "定金8元".
        priceNumTv.setText(skuInfo != null ? "定金" + skuInfo.getPrePay().stripTrailingZeros().toPlainString()+"元" : null);
        tvNumber.setText(skuInfo != null ? "共" + holdPosition.getNum()+"份" : null);
        //订单类型（券、跟随、挂单、普通）
        if (holdPosition.getTradeType() == null
                || holdPosition.getTradeType() == TradeType.BALANCE) {
            useCouponTv.setVisibility(GONE);
        } else {
            useCouponTv.setVisibility(VISIBLE);
            switch (holdPosition.getTradeType()) {
                case COUPON:
                    useCouponTv.setText(context.getResources().getString(R.string.trade_coupon_hint));
                    break;
                case FOLLOW:
                    useCouponTv.setText(context.getResources().getString(R.string.trade_follow_position_hint));
                    break;
                case HUNG:
                    useCouponTv.setText(context.getResources().getString(R.string.trade_hung_position_hint));
                    break;
            }
        }

        // When the SKU is missing, the image is cleared so a reused card does not keep the
        // previous product's picture.
        if (skuInfo != null) {
            GlideCacheHelper.with(this)
                    .load(skuInfo.getIconUrl())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(ivShopPhoto);

            tvShopName.setText(skuInfo.getShopName());
        } else {
            GlideCacheHelper.with(this).clear(ivShopPhoto);
            tvShopName.setText(null);
        }

        if (contractInfo != null) {
            // 用户自选止盈的价格
            tvTpPrice.setText(PriceFormatter.formatTickGapPlain(getContext(), this.holdPosition.getTpPrice(), this.holdPosition.getHoldPositionPrice(), contractInfo.getMinPriceUnit()));
            //用户自选止损的价格
            tvSlPrice.setText(PriceFormatter.formatTickGapPlain(getContext(), this.holdPosition.getSlPrice(), this.holdPosition.getHoldPositionPrice(), contractInfo.getMinPriceUnit()));
        }
        //定金
        tvPlacementCost.setText(skuInfo != null ? skuInfo.getPrePay().multiply(new BigDecimal(this.holdPosition.getNum())).toPlainString() + "元" : null);
        //开仓价格
        openPositionPriceTv.setText(contractInfo != null ? holdPosition.getHoldPositionPrice().setScale(contractInfo.getQuoteDecimalPlace(), BigDecimal.ROUND_DOWN).toPlainString() : holdPosition.getHoldPositionPrice().toPlainString());
        //成交价格，根据合约精度
        tvOrderPrice.setText(contractInfo != null ? context.getResources().getString(R.string.order_price, holdPosition.getHoldPositionPrice().setScale(contractInfo.getQuoteDecimalPlace(), BigDecimal.ROUND_DOWN)) : context.getResources().getString(R.string.order_price, holdPosition.getHoldPositionPrice().toPlainString()));
        // Direction 1 uses the rise colour; every other direction uses the fall colour.
        tvOrderPrice.setTextColor(holdPosition.getOpenDirector() == 1 ? getResources().getColor(R.color.color_rise) : getResources().getColor(R.color.color_fall));
        //手续费
        feeTv.setText(holdPosition.getCommissionAmount().toPlainString());
        // 券持仓的递延费格式要求和资金持仓不一样
        if (holdPosition.isCoupon()) {
            // Coupon positions show a fixed string instead of a fee amount.
            lateFeeTv.setText(context.getResources().getString(R.string.late_fee_coupon));
        } else {
            lateFeeTv.setText(holdPosition.getLateFee().toPlainString());
        }

        // Only overnight positions get the switch, reset to unchecked; other positions show the
        // forbid icon instead.
        if (this.holdPosition.isOverNight()) {
            mDelaySb.setChecked(false);
            mDelaySb.setVisibility(VISIBLE);
            mForbidDelayIv.setVisibility(GONE);
        } else {
            mDelaySb.setVisibility(GONE);
            mForbidDelayIv.setVisibility(VISIBLE);
        }

        timeTv.setText(DateFormat.format("MM/dd HH:mm", holdPosition.getOpenDate()));
        // 总回撤率和总盈利率显示
        // A position without a stop-loss or take-profit price has no rates to show.
        if (contractInfo != null && skuInfo != null && holdPosition.getSlPrice() != null && holdPosition.getTpPrice() != null) {
            // 商品允许的最大止损价格 限制
            BigDecimal slMaxPriceUnit = skuInfo.getLossLimit().divide(contractInfo.getMinPriceUnit(), 0, BigDecimal.ROUND_DOWN);
            // 兑换码持仓的止损默认值
            BigDecimal slDefaultPriceUnit = skuInfo.getExchangeDefaultLoss().divide(contractInfo.getMinPriceUnit(), 0, BigDecimal.ROUND_DOWN);
            // 当前持仓的止损值
            BigDecimal slHoldPriceUnit = holdPosition.getSlPrice().subtract(holdPosition.getHoldPositionPrice()).abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            // 如果持仓的止损值> 商品允许的最大止损值之后采用兑换码的止损值
            if (slHoldPriceUnit.compareTo(slMaxPriceUnit) == 1) {
                // Both distances are in ticks of minPriceUnit, truncated. For example, a loss
                // limit of 50 with unit 0.5 allows 100 ticks, so a stop 60 away (120 ticks) falls
                // back to the default. An equal value is kept because compareTo must return 1.
                // With 100 ticks, weight 0.1 and pre-pay 10, the total is 5, 5/10 = 0.5000, times
                // 100 gives "50" after stripping zeros.
                slHoldPriceUnit = slDefaultPriceUnit;
            }
            // 总回撤价格（总回撤价格 = 最小价格单位 * 止损值 * 重量）
            BigDecimal slTotalPriceUnit = contractInfo.getMinPriceUnit().multiply(slHoldPriceUnit).multiply(skuInfo.getWeight());
            // 回撤率
            lossTv.setText(getResources().getString(R.string.value_percentage_reverse, slTotalPriceUnit.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));

            // 商品允许的最大盈利价格 限制
            BigDecimal slProfitPriceUnit = skuInfo.getProfitLimit().divide(contractInfo.getMinPriceUnit(), 0, BigDecimal.ROUND_DOWN);
            // 兑换码持仓的盈利默认值
            BigDecimal slDefaultProfitPriceUnit = skuInfo.getExchangeDefaultProfit().divide(contractInfo.getMinPriceUnit(), 0, BigDecimal.ROUND_DOWN);
            // 当前持仓的盈利值
            BigDecimal slProfitHoldPriceUnit = holdPosition.getTpPrice().subtract(holdPosition.getHoldPositionPrice()).abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            // 如果持仓的盈利值> 商品允许的最大盈利值之后采用兑换码的盈利值
            if (slProfitHoldPriceUnit.compareTo(slProfitPriceUnit) == 1) {
                // The same clamp for profit: a take-profit distance beyond the profit limit in
                // ticks is replaced by the default profit ticks, and the rate then follows the
                // same formula as the loss rate.
                slProfitHoldPriceUnit = slDefaultProfitPriceUnit;
            }
            // 总盈利价格（总盈利价格 = 最小价格单位 * 盈利值 * 重量）
            BigDecimal slTotalProfitPriceUnit = contractInfo.getMinPriceUnit().multiply(slProfitHoldPriceUnit).multiply(skuInfo.getWeight());
            // 盈利率
            profitTv.setText(getResources().getString(R.string.value_percentage, slTotalProfitPriceUnit.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));
        } else {
            // Without a contract, a SKU, or both stop prices, the rate labels are emptied so a
            // reused card shows no stale rates.
            lossTv.setText(null);
            profitTv.setText(null);
        }

        // Every bind starts collapsed, with the label and icon reset to match
        // toggleHoldDetail.
        holdDetailLayout.setVisibility(GONE);
        unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, unfoldIcon, null);
        unfoldTv.setCompoundDrawablePadding(4);
        unfoldTv.setText(R.string.unfold);
        //更新浮动盈亏
        floatProfitTv.setText(null);
        // The cached price is applied at once so the floating values appear without waiting for
        // the next event. floatProfitTv is cleared first, so it stays blank when there is no SKU
        // or no cached price.
        refreshFloatProfit(PriceManager.getInstance().getPriceInfo(holdPosition.getCommodityId()));

        // The listener is attached after setChecked(false) above, so resetting the switch does not
        // send a delay request from this bind.
        bindDelaySwitch();
    }

    public void openQuotation() {
        // Opens the main screen on the quotation tab for the same commodity, passing the position
        // along, and needs a bound position.
        MainActivity.startOpenOrder("tab_quotation", holdPosition.getCommodityId(), holdPosition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister on detach, so the bus does not keep a detached
        // card and does not register the same card twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        // Events that arrive before a bind or belong to another contract are ignored; the event's
        // price info itself is assumed to be non-null.
        if (holdPosition == null
                || priceInfoHolder == null
                || !holdPosition.getCommodityId().equals(priceInfoHolder.getPriceInfo().getContractCode())) {
            return;
        }
        refreshFloatProfit(priceInfoHolder.getPriceInfo());
    }

    @OnClick({R.id.unfold_tv, R.id.tv_order_pick_up, R.id.close_position_btn, R.id.tv_order_again, R.id.modify_order_btn, R.id.loss_tv, R.id.profit_tv})
    public void onViewClicked(View view) {
        // Every click is ignored until both a listener and a position exist, including the local
        // expand toggle.
        if (actionListener == null || holdPosition == null) {
            return;
        }

        switch (view.getId()) {
            //展开/收起详细
            case R.id.unfold_tv:
                toggleHoldDetail();
                break;
            //自提
            case R.id.tv_order_pick_up:
                // The pick-up page URL is built by inserting the position id into the PICK_UP_URL
                // format.
                BrowserActivity.start(String.format(ApiConfig.AppLinks.PICK_UP_URL, holdPosition.getHoldPositionId()), null, true);
                break;
            //平仓
            case R.id.close_position_btn:
                actionListener.onClosePosition(holdPosition);
                break;
            //再来一单
            case R.id.tv_order_again:
                openQuotation();
                // The repeat-order click is reported to both analytics reporters with the
                // commodity id.
                UmengEventReporter.reportEventWithParam(getContext(), "trade_hold_order_again_click", "commodityId", holdPosition.getCommodityId());
                EventReporter.reportEventWithParam("持仓-继续订购", "commodity_id", holdPosition.getCommodityId());
                break;
            //修改盈亏
            case R.id.modify_order_btn:
            case R.id.profit_tv:
            case R.id.loss_tv:
                // Changing take-profit or stop-loss is offered only when isSetTp() is true;
                // otherwise a toast explains that the order cannot be modified.
                if (holdPosition.isSetTp()) {
                    actionListener.onModifyOrder(holdPosition);
                } else {
                    ToastUtils.show(R.string.coupon_no_modify);
                }
                break;
        }
    }

    /**
     * Implemented by the host; each callback is invoked from a click or switch handler on the UI
     * thread.
     */
    public interface PositionActionListener {
        /**
         * 平仓
         */
        void onClosePosition(HoldPositionInfo holdPositionInfo);

        /**
         * 改单
         */
        void onModifyOrder(HoldPositionInfo holdPositionInfo);

        /**
         * 递延
         */
        void onDelayRequested(HoldPositionInfo positionInfo);
    }

    /**
     * Replaces any earlier listener; setting null turns off every click and delay request.
     */
    public void setOnActionListener(PositionActionListener actionListener) {
        this.actionListener = actionListener;
    }

}

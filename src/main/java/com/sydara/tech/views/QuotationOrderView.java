/*
 * Shows one held position as a list row. bindPosition fills in the product, open price, direction,
 * trade type and stop-loss/take-profit percentages from the position and from SkuManager and
 * ContractManager lookups. It then draws floating profit from PriceManager's cached quote. While
 * attached to a window the view is registered on the default EventBus, and each PriceInfoHolder
 * event whose contract code matches the position's commodity id reruns the floating-profit update
 * on the main thread. Clicks go through onViewClicked to the stop setting dialog, the selection
 * listener or the add-order listener. The two close methods slide the row sideways after a delay,
 * and one of them tells a QuotationOrderFormDialog when it is done.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.enums.TradeType;
import com.sydara.tech.modules.quotation.detail.QuotationOrderFormDialog;
import com.sydara.tech.modules.trade.profitloss.StopProfitLossSettingDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationOrderView extends ConstraintLayout {


    /**
     * Needed by onViewClicked to open StopProfitLossSettingDialog; while it is null, clicks on the
     * stop-setting views do nothing.
     */
    private FragmentManager fragmentManager;
    public interface PositionSelectListener{
        void onPositionSelected(int position);
    }

    public interface AddOrderListener{
        void onAddOrder(HoldPositionInfo holdPositionInfo);
    }

    /**
     * Last visibility passed to onWindowVisibilityChanged, kept public so outside code can read
     * it; it starts at 0, the value of View.VISIBLE.
     */
    public int windowVisibility;
    @BindView(R.id.shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_side_tv)
    LinearLayout linearLayout;
    @BindView(R.id.iv_rise_or_fall)
    ImageView ivRiseOrFall ;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.open_position_price_tv)
    TextView openPositionPriceTv;
    @BindView(R.id.float_profit_tv)
    TextView floatProfitTv;
    @BindView(R.id.float_profit_rate_tv)
    TextView floatProfitRateTv;
    @BindView(R.id.float_point_tv)
    TextView floatPointTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.loss_tv)
    TextView lossTv;
    @BindView(R.id.modify_iv)
    ImageView modifyIv;
    @BindView(R.id.close_order_tint)
    TextView closeOrderTint;
    @BindView(R.id.trade_type_iv)
    ImageView tradeTypeIv;
    @BindView(R.id.radio_button)
    RadioButton radioButton;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;

    private PositionSelectListener positionListener;
    private AddOrderListener addOrderListener;

    /**
     * Set only by the two close methods and cleared on detach; both play helpers check it for null
     * before starting it.
     */
    private TranslateAnimation slideAnimation;

    /**
     * Last non-null position given to bindPosition; the price handler, the floating-profit update
     * and the click handler all read it.
     */
    private HoldPositionInfo holdPositionInfo;
    /**
     * Looked up again on every bind and null when SkuManager has no entry; each section that needs
     * it is skipped then.
     */
    @Nullable
    private SkuInfo skuInfo;
    @Nullable
    private ContractInfo contractInfo;

    /**
     * Row index handed back to PositionSelectListener when the row or its radio button is clicked.
     */
    private int position;

    public QuotationOrderView(Context context) {
        this(context, null);
    }

    public QuotationOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotationOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this, so the layout is inflated and the annotated fields and click
     * handler are bound before any bind call.
     */
    private void initView() {
        inflate(getContext(), R.layout.item_quotation_order_view, this);
        ButterKnife.bind(this);
    }

    private void playSlideAnimation(){
        if (slideAnimation != null){
            startAnimation(slideAnimation);
        }
    }

    /**
     * With no animation prepared, the dialog is told at once that the item is handled, instead of
     * waiting for onAnimationEnd.
     */
    private void playSlideAnimationOrDismiss(QuotationOrderFormDialog dialog){
        if (slideAnimation != null){
            startAnimation(slideAnimation);
        } else {
            if (dialog != null){
                dialog.onItemHandled();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister in onDetachedFromWindow, so price events reach the row only
        // while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

        // Cancels a running slide and drops it, so a delayed play call that runs afterwards finds
        // null and skips the animation.
        if (slideAnimation != null){
            slideAnimation.cancel();
            slideAnimation = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder event){
        // Until a position is bound, events are ignored.
        if (holdPositionInfo == null || event == null){
            return;
        }

        // Only quotes whose contract code equals this position's commodity id update the row.
        if (holdPositionInfo.getCommodityId().equals(
                event.getPriceInfo().getContractCode())){
            updateFloatingProfit(event.getPriceInfo());
        }
    }

    /**
     * Works from one quote. If contract data is missing, the points text is left as it was; if SKU
     * data is missing, the profit and rate texts are left as they were; a null quote changes
     * nothing.
     */
    private void updateFloatingProfit(@Nullable IPriceInfo priceInfo){
        if (priceInfo == null || holdPositionInfo == null){
            return;
        }

        if (contractInfo != null){
            // Points moved since opening, in whole price units rounded toward zero: latest 1250.5,
            // open 1248.0, unit 0.5 gives 2.5 / 0.5 = +5; a move of -0.7 gives -1.4, which becomes
            // -1.
            int point = priceInfo.getLatestPrice().subtract(
                    holdPositionInfo.getHoldPositionPrice()
            ).divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN)
                    .intValue();

            // A plus sign appears only for positive points; zero shows as 0 and still takes the
            // rise color below.
            floatPointTv.setText(getContext().getString(
                    R.string.float_point_tag,
                    ((point > 0) ? "+" : "") + String.valueOf(point)
            ));
            floatPointTv.setTextColor(
                    ContextCompat.getColor(getContext(), (point >= 0) ? R.color.color_rise : R.color.color_fall)
            );
        }

        if (skuInfo != null){
            // Per-unit result comes from PriceFormatter using the open direction, so it does not
            // depend on whether the price rose or fell alone.
            BigDecimal perUnitProfitLoss = PriceFormatter.calcProfitLoss(holdPositionInfo.getOpenDirector(),
                    holdPositionInfo.getHoldPositionPrice(),
                    priceInfo.getLatestPrice());

            BigDecimal floatingProfit;
            // A coupon position never shows a loss: a negative per-unit result is replaced by zero
            // profit.
            if (holdPositionInfo.isCoupon() && perUnitProfitLoss.signum() < 0){
                floatingProfit = BigDecimal.ZERO;
            } else {
                floatingProfit = PriceFormatter.calcAmount(perUnitProfitLoss,
                        holdPositionInfo.getNum(), skuInfo.getWeight());
            }

            floatProfitTv.setText(PriceFormatter.formatColoredPrice(getContext(), floatingProfit));

            BigDecimal totalPrePay = skuInfo.getPrePay().multiply(new BigDecimal(holdPositionInfo.getNum()));
            // Rate is profit over total prepayment, rounded half-up to two decimals: prepay 100
            // and 3 lots give 300, and a profit of 45 gives 0.15.
            BigDecimal floatingProfitRate = floatingProfit.divide(totalPrePay, 2, RoundingMode.HALF_UP);

            floatProfitRateTv.setText(PriceFormatter.formatChangeRate(floatingProfitRate));
            // A zero rate uses the rise color; only a negative rate uses the fall color.
            floatProfitRateTv.setTextColor(
                    ContextCompat.getColor(getContext(), (floatingProfitRate.signum() < 0) ? R.color.color_fall : R.color.color_rise)
            );

        }

    }


    /**
     * One handler for all bound click targets, picked by the clicked view's id.
     */
    @OnClick({R.id.profit_tv, R.id.loss_tv, R.id.modify_iv, R.id.radio_button,
        R.id.root_view, R.id.profit_tag, R.id.loss_tag, R.id.add_order_btn })
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.profit_tv:
            case R.id.loss_tv:
            case R.id.modify_iv:
            case R.id.profit_tag:
            case R.id.loss_tag:
                // Positions without a take-profit setting cannot be edited; a toast explains, and
                // the market is not checked.
                if (!holdPositionInfo.isSetTp()){
                    ToastUtils.show(R.string.coupon_no_modify);
                    return;
                }

                // The dialog opens only while the commodity's market is open and a fragment
                // manager has been supplied; otherwise the click is ignored silently.
                if (TradingStatusManager.getInstance().isMarketOpen(holdPositionInfo.getCommodityId())) {
                    if (fragmentManager != null){
                        StopProfitLossSettingDialog.show(fragmentManager, holdPositionInfo);
                    }
                }
                break;
            case R.id.radio_button:
            case R.id.root_view:
                // positionListener must be set through setListeners before the row or its radio
                // button can be clicked.
                positionListener.onPositionSelected(position);
                break;
            case R.id.add_order_btn:
                if (addOrderListener != null && holdPositionInfo != null){
                    addOrderListener.onAddOrder(holdPositionInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Recorded on every change before the default handling runs.
        windowVisibility = visibility;
        super.onWindowVisibilityChanged(visibility);
    }


    /**
     * Fills the row from a position; boo sets the radio button's checked state. Ends by drawing
     * floating profit from the latest cached quote.
     */
    public void bindPosition(HoldPositionInfo holdPositionInfo, boolean boo, int position) {
        this.position = position;
        // The index is stored before the null check, so a null position updates only the index and
        // leaves the earlier contents on screen.
        if(holdPositionInfo == null) return;
        this.holdPositionInfo = holdPositionInfo;
        skuInfo = SkuManager.getInstance().getSkuInfo(holdPositionInfo.getSkuId());
        contractInfo = ContractManager.getInstance().getContract(holdPositionInfo.getCommodityId());
        // Clears any tint shown by startCloseAnimation during an earlier binding.
        closeOrderTint.setVisibility(View.GONE);

        if(skuInfo != null){
            // Prepayment loses trailing zeros before formatting, so 100.00 is shown as 100 next to
            // the lot count.
            priceNumTv.setText(""+getResources().getString(
                    R.string.quotation_order_price_num,
                    skuInfo.getPrePay().stripTrailingZeros().toPlainString(),
                    holdPositionInfo.getNum()));
            // Loads the SKU icon center-cropped with rounded corners, using a placeholder until it
            // arrives.
            GlideCacheHelper.with(this)
                    .load(skuInfo.getIconUrl())
                    .placeholder(R.drawable.default_user)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))
                    ))
                    .into(ivShopPhoto);

            tvShopName.setText(skuInfo.getShopName());
        }

        if (contractInfo != null){
            // The open price is cut to the contract's quote decimals without rounding up: 1248.567
            // with 2 places shows 1248.56; with no contract data the full value is shown.
            openPositionPriceTv.setText(
                    holdPositionInfo.getHoldPositionPrice().setScale(
                            contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN).toPlainString());
        } else {
            openPositionPriceTv.setText(holdPositionInfo.getHoldPositionPrice().toPlainString());
        }
        // Open direction 1 selects the rise styling and rise icon; any other value selects the
        // fall ones.
        linearLayout.setSelected(holdPositionInfo.getOpenDirector() == 1);
        ivRiseOrFall.setImageDrawable(ContextCompat.getDrawable(getContext(),
                holdPositionInfo.getOpenDirector() == 1 ?
                R.drawable.rise_order_now : R.drawable.fall_oder_settle));

        // A null or BALANCE trade type hides the icon; FOLLOW, COUPON and HUNG each set their own
        // image, and any other type shows the icon without changing its image.
        if (holdPositionInfo.getTradeType() != null && holdPositionInfo.getTradeType() != TradeType.BALANCE){
            tradeTypeIv.setVisibility(View.VISIBLE);
            switch (holdPositionInfo.getTradeType()){
                case FOLLOW:
                    tradeTypeIv.setImageResource(R.drawable.icon_follow_order);
                    break;
                case COUPON:
                    tradeTypeIv.setImageResource(R.drawable.icon_use_coupon);
                    break;
                case HUNG:
                    tradeTypeIv.setImageResource(R.drawable.icon_resting_order);
                    break;
                default:
                    break;
            }
        } else {
            tradeTypeIv.setVisibility(View.GONE);
        }

        // The edit icon follows the same isSetTp flag that onViewClicked checks.
        modifyIv.setVisibility(holdPositionInfo.isSetTp() ? VISIBLE : GONE);

        // 设置止损止盈
        if (contractInfo != null && skuInfo != null
                && holdPositionInfo.getSlPrice() != null && holdPositionInfo.getTpPrice() != null){
            // 超出止损上限时取默认止损点位
            BigDecimal lossLimitPoint = skuInfo.getLossLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            BigDecimal defaultLossPoint = skuInfo.getExchangeDefaultLoss().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            // Distance from the open price to the stop-loss price, in whole price units,
            // regardless of direction.
            BigDecimal slLosePoint = holdPositionInfo.getSlPrice().subtract(holdPositionInfo.getHoldPositionPrice()).abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            // compareTo < 1 means at or under the limit: limit 50 / unit 0.5 = 100 points, so a 30
            // distance (60 points) is kept, while a distance beyond 100 points falls back to the
            // default points.
            BigDecimal slRealPoint = slLosePoint.compareTo(lossLimitPoint) < 1? slLosePoint : defaultLossPoint;
            BigDecimal slRealPrice = contractInfo.getMinPriceUnit().multiply(slRealPoint).multiply(skuInfo.getWeight());
            // Money at risk over prepayment, as a percent: 0.5 × 60 points × weight 2 = 60; 60 /
            // 200 = 0.3000, times 100 = 30.0000, displayed as 30.
            BigDecimal slRate = slRealPrice.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100));
            lossTv.setText(getResources().getString(R.string.value_percentage, slRate.stripTrailingZeros().toPlainString()));

            //止盈点位
            BigDecimal profitLimitPoint = skuInfo.getProfitLimit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            BigDecimal defaultProfitPoint = skuInfo.getExchangeDefaultProfit().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            BigDecimal tpPoint = holdPositionInfo.getTpPrice().subtract(holdPositionInfo.getHoldPositionPrice()).abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);
            // Same at-or-under rule as the stop-loss: take-profit points above the profit limit
            // fall back to the SKU's default profit points.
            BigDecimal tpRealPoint = tpPoint.compareTo(profitLimitPoint) < 1 ? tpPoint : defaultProfitPoint;
            //止盈价格
            BigDecimal tpRealPrice = contractInfo.getMinPriceUnit().multiply(tpRealPoint).multiply(skuInfo.getWeight());
            BigDecimal tpRate = tpRealPrice.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100));
            profitTv.setText(getResources().getString(R.string.value_percentage, tpRate.stripTrailingZeros().toPlainString()));
        }else {
            // Missing contract data, SKU data or either stop price clears both percentages
            // together.
            lossTv.setText(null);
            profitTv.setText(null);
        }

        radioButton.setChecked(boo);

        // Uses the quote already cached in PriceManager so figures appear without waiting for the
        // next price event; if nothing is cached, they are left unchanged.
        updateFloatingProfit(PriceManager.getInstance().getPriceInfo(holdPositionInfo.getCommodityId()));
    }

    /**
     * Shows the close tint at once and slides the row only after the delay below.
     */
    public void startCloseAnimation() {
        closeOrderTint.setVisibility(View.VISIBLE);
        // Moves the row 1080 pixels along x over 800 ms; fillAfter keeps it at the end position
        // once finished.
        slideAnimation = new TranslateAnimation(0,1080,0,0);
        slideAnimation.setDuration(800);
        slideAnimation.setFillAfter(true);

        // Plays one second later; if detach has cleared the animation by then, nothing moves.
        rootView.postDelayed(() -> {
            playSlideAnimation();
        },1000);
    }

    /**
     * Must be set before stop-setting clicks can open their dialog.
     */
    public void setChildFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setListeners(PositionSelectListener positionListener,
                             AddOrderListener addOrderListener) {
        this.positionListener = positionListener;
        this.addOrderListener = addOrderListener;
    }

    /**
     * Like startCloseAnimation but without the tint and with a caller-given delay in milliseconds;
     * the dialog's onItemHandled runs when the slide ends, or at once if the animation is gone.
     */
    public void startCloseAnimationThenDismiss(QuotationOrderFormDialog formDialog, int flashCloseDelay) {
        slideAnimation = new TranslateAnimation(0,1080,0,0);
        slideAnimation.setDuration(800);
        slideAnimation.setFillAfter(true);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog is notified only after the slide has fully ended.
                if (formDialog != null){
                    formDialog.onItemHandled();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // If detach clears the animation before this runs, the dialog is still notified directly.
        rootView.postDelayed(() -> {
            playSlideAnimationOrDismiss(formDialog);
        }, flashCloseDelay);


    }
}

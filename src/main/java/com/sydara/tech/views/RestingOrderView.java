/*
 * A card for one resting order that reuses BasePriceView for its layout, live price and click
 * binding. bindOrder fills the labels from three sources: the order itself, the SKU from
 * SkuManager and the contract from ContractManager, and it collapses the detail section.
 * toggleDetail expands or collapses that section on tap. Cancel and modify taps go to the listener
 * from setOnActionListener, while the quotation tap opens a dialog directly. The two icons loaded
 * in initViews are used by both bindOrder and toggleDetail, so initViews must have run first.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.modules.trade.dialog.OrderQuotationDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.utils.DateUtils;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RestingOrderView extends BasePriceView {


    @BindView(R.id.loss_tv)
    TextView lossTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.tv_pending_order_price)
    TextView mPendingOrderPriceTv;
    @BindView(R.id.tv_create_time)
    TextView mCreateTimeTv;
    @BindView(R.id.tv_expire_time)
    TextView mExpireTimeTv;
    @BindView(R.id.csl_detail)
    ConstraintLayout holdDetailLayout;
    @BindView(R.id.unfold_tv)
    TextView unfoldTv;
    @BindView(R.id.commodity_name_tv)
    TextView commodityName;
    @BindView(R.id.deal_tv)
    TextView tvDeal;
    @BindView(R.id.outter_time_tv)
    TextView outterTimeTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_pending_price)
    TextView tvPendingPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_hang_range_price)
    TextView mHangRangePriceTv;
    @BindView(R.id.tv_purchase_way)
    TextView mPurchaseWayTv;
    @BindView(R.id.tv_tp_price)
    TextView mTpPriceTv;
    @BindView(R.id.tv_sl_price)
    TextView mSlPriceTv;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.shop_name)
    TextView tvShopName;

    /**
     * May be null, in which case cancel and modify taps do nothing.
     */
    private OnOrderActionListener actionListener;


    /**
     * The last bound order, handed to the listener callbacks and the quotation dialog.
     */
    private RestingOrderInfo orderInfo;

    /**
     * Arrow icons for the folded and unfolded states, loaded once in initViews.
     */
    private Drawable shrinkIcon, unfoldIcon;
    /**
     * Null when SkuManager has no entry for the order's SKU; the labels that depend on it are then
     * cleared.
     */
    @Nullable
    private SkuInfo skuInfo;


    public RestingOrderView(Context context) {
        this(context, null);
    }

    public RestingOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestingOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_view_resting_order;
    }

    @Override
    protected void initViews() {
        // The base initialization runs first, before this card sets its background and loads its
        // icons.
        super.initViews();

        setBackgroundResource(R.drawable.corner_white_big);

        shrinkIcon = getResources().getDrawable(R.drawable.icon_shrink);
        unfoldIcon = getResources().getDrawable(R.drawable.icon_unfold_gray_expend);

    }

    @Override
    protected void renderPriceInfo(@Nullable IPriceInfo priceInfo) {
        super.renderPriceInfo(priceInfo);
        // On null the current price label keeps its previous text.
        if (priceInfo != null) {
            tvCurrentPrice.setText(priceInfo.getLatestPriceDisplay());
        }
    }


    public void bindOrder(RestingOrderInfo orderInfo) {

        // Set first so the base view tracks this order's commodity before the labels are filled.
        setContractCode(orderInfo.getCommodityId());

        this.orderInfo = orderInfo;
        skuInfo = SkuManager.getInstance().getSkuInfo(orderInfo.getSkuId());
        // Direction 1 selects current_price_order and any other value selects
        // settlement_price_order.
        tvDeal.setText(
                orderInfo.getOpenDirector() == 1
                        ? getContext().getString(R.string.current_price_order) :
                        getContext().getString(R.string.settlement_price_order));
        // The same direction also picks the level of the label's background drawable through
        // PriceFormatter.
        tvDeal.getBackground().setLevel(PriceFormatter.getDirectionIndex(orderInfo.getOpenDirector()));

        ContractInfo contractInfo = ContractManager.getInstance().getContract(orderInfo.getCommodityId());
        commodityName.setText(contractInfo != null ? contractInfo.getContractName() : null);
        // Shown only when the order has a prepay, but the number comes from the SKU, with trailing
        // zeros stripped, e.g. 50.00 becomes "50"; otherwise the label keeps its previous text.
        if (orderInfo.getPrepay() != null) {
            priceNumTv.setText(skuInfo != null ? "定金" + skuInfo.getPrePay().stripTrailingZeros().toPlainString() + "元" : null);
        }
        tvNumber.setText(skuInfo != null ? "共" + orderInfo.getQuantity() + "份" : null);
        if (contractInfo != null) {
            // RoundingMode.DOWN truncates, e.g. with 2 quote decimals a hung price of 1234.567
            // shows "1234.56".
            tvPendingPrice.setText(orderInfo.getHungPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN).toPlainString());
            // The range gets a "±" prefix; a null range clears the label.
            mHangRangePriceTv.setText(orderInfo.getHungRange() != null ? "±" + orderInfo.getHungRange().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN).toPlainString() : null);
            mPendingOrderPriceTv.setText(getResources().getString(R.string.resting_price_value, orderInfo.getHungPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN).toPlainString()));
            mTpPriceTv.setText(PriceFormatter.formatTickProfit(getContext(), orderInfo.getTpPrice(), contractInfo.getMinPriceUnit()));
            mSlPriceTv.setText(PriceFormatter.formatTickProfit(getContext(), orderInfo.getSlPrice(), contractInfo.getMinPriceUnit()));

            if (skuInfo != null) {
                // Loss is the stop-loss distance cut down to whole ticks times the SKU weight,
                // shown as a percentage of the SKU prepay: tick 0.5, stop -3.7, weight 10 gives 7
                // ticks, 3.5 times 10 equals 35, and 35 / 100 prepay shows "35". A zero tick or
                // prepay makes the divide throw ArithmeticException.
                BigDecimal loss = contractInfo.getMinPriceUnit().multiply(orderInfo.getSlPrice().abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN)).multiply(skuInfo.getWeight());
                lossTv.setText(getResources().getString(R.string.value_percentage_reverse
                        , loss.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));
                // Same computation for take-profit, e.g. tick 0.5, take-profit 2.2, weight 10
                // gives 4 ticks, 20, and "20" against a prepay of 100.
                BigDecimal profitNum = contractInfo.getMinPriceUnit().multiply(orderInfo.getTpPrice().abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN)).multiply(skuInfo.getWeight());
                profitTv.setText(getResources().getString(R.string.value_percentage
                        , profitNum.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));
            }
        } else {
            // Without contract data prices are shown unrounded, and the TP, SL, profit and loss
            // labels are left as they were.
            mPendingOrderPriceTv.setText(getResources().getString(R.string.resting_price_value, orderInfo.getHungPrice().toPlainString()));
            mHangRangePriceTv.setText(orderInfo.getHungRange() != null ? "±" + orderInfo.getHungRange().toPlainString() : null);
        }
        mPurchaseWayTv.setText(getResources().getString(R.string.balance_payment));
        // Crops first and then rounds the corners, so the rounding is applied to the final cropped
        // bounds.
        GlideCacheHelper.with(this)
                .load(skuInfo != null ? skuInfo.getIconUrl() : null)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                .into(ivShopPhoto);
        tvShopName.setText(skuInfo != null ? skuInfo.getShopName() : null);
        mCreateTimeTv.setText(DateUtils.formatTime(orderInfo.getCreateTime()));
        // Expiry shows month, day and time; the outer label shows only the creation date.
        mExpireTimeTv.setText(DateFormat.format("MM/dd HH:mm", orderInfo.getExpireTime()));
        outterTimeTv.setText(DateFormat.format("yyyy/MM/dd", orderInfo.getCreateTime()));

        // Each bind collapses the details, so a reused card always starts folded.
        holdDetailLayout.setVisibility(View.GONE);
        unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, unfoldIcon, null);
        // Compound drawable padding is in pixels.
        unfoldTv.setCompoundDrawablePadding(4);
        unfoldTv.setText(R.string.unfold);

    }



    /**
     * Single click handler for the four ids the binding class wires here.
     */
    @OnClick({R.id.unfold_tv, R.id.cancel_btn, R.id.modify_btn, R.id.quotation_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.unfold_tv:
                toggleDetail();
                break;
            case R.id.cancel_btn:
                if (actionListener != null) {
                    actionListener.onCancel(orderInfo);
                }
                break;
            case R.id.modify_btn:
                if (actionListener != null) {
                    actionListener.onModify(orderInfo);
                }

                break;
            case R.id.quotation_btn:
                // Needs no listener; it opens the dialog for the bound order's commodity.
                OrderQuotationDialog.start(getContext(), orderInfo.getCommodityId());
                break;
        }
    }

    private void toggleDetail() {
        // Only GONE counts as folded, so an INVISIBLE section would be treated as open and hidden
        // again.
        if (holdDetailLayout.getVisibility() == GONE) {
            holdDetailLayout.setVisibility(VISIBLE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, shrinkIcon, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.pucker);
        } else {
            holdDetailLayout.setVisibility(GONE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, unfoldIcon, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.unfold);
        }
    }

    /**
     * Pass null to stop callbacks.
     */
    public void setOnActionListener(OnOrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks receive the order from the last bindOrder call.
     */
    public interface OnOrderActionListener {
        void onCancel(RestingOrderInfo orderInfo);

        void onModify(RestingOrderInfo orderInfo);

    }

    public interface OnRefreshListener {
        void onRefresh();
    }


}

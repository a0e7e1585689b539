/*
 * Price row for one contract: name, latest price, change amount and change rate, plus a badge and
 * a trading-closed icon. bindContract stores the contract, its coupons and the selection flag,
 * then the base view's price binding and renderPriceInfo repaint the row. Event handlers refresh
 * the badge when holdings change and the closed state when this contract's market opens or closes.
 * Price changes flash a rise or fall tint on animBgView that fades out.
 */
package com.sydara.tech.modules.main.quotation.list;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.MarketStatusChangeEvent;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.views.BasePriceView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationView extends BasePriceView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.change_amount_tv)
    TextView changeAmountTv;
    @BindView(R.id.change_rate_tv)
    TextView changeRateTv;
    @BindView(R.id.no_trade_iv)
    ImageView noTradeIv;
    @BindView(R.id.coupon_iv)
    ImageView couponIv;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.anim_bg_view)
    View animBgView;

    /**
     * Last bound contract; the hold-position handler reads it, so that handler needs bindContract
     * to have run first.
     */
    private ContractPriceInfo contractInfo;
    /**
     * Chooses the row background in renderPriceInfo.
     */
    private boolean isSelected;

    /**
     * 价格变化透明度渐变动画
     */
    private ObjectAnimator alphaAnimator;
    /**
     * Coupons passed on each bind; searched for this contract's coupon badge.
     */
    private List<CouponInfo> couponList;

    public QuotationView(Context context) {
        this(context, null);
    }

    public QuotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_quotation;
    }

    /**
     * The badge is hidden first and then re-evaluated: a coupon whose status is not WILL_ACTIVE
     * shows the coupon image and returns at once, so a coupon outranks a held position. An empty
     * code leaves the badge hidden.
     */
    private void setCouponIv(String contractCode){
        couponIv.setVisibility(GONE);
        if(!TextUtils.isEmpty(contractCode)){
            if(couponList != null && couponList.size() != 0){
                //优惠券标记
                for (int i = 0; i < couponList.size(); i++) {
                    CouponInfo couponInfo = couponList.get(i);
                    if (contractCode.equals(couponInfo.getCommodityId())) {
                        if(couponInfo.getCouponStatus() != CouponInfo.CouponStatusEnum.WILL_ACTIVE){
                            couponIv.setImageResource(R.drawable.quotation_coupon);
                            couponIv.setVisibility(VISIBLE);
                            return;
                        }
                    }
                }
            }
            //持仓单标记
            List<HoldPositionInfo> holdPositionInfoList = HoldPositionManager.getInstance().getHoldPositions();
            if(holdPositionInfoList != null && holdPositionInfoList.size() > 0){
                for (int i = 0; i < holdPositionInfoList.size(); i++) {
                    HoldPositionInfo positionInfo =  holdPositionInfoList.get(i);
                    if(positionInfo.getCommodityId().equals(this.contractCode)){
                        couponIv.setImageResource(R.drawable.img_hold_order);
                        couponIv.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * A logged-out user never sees the closed icon; a logged-in user sees it only while the market
     * is closed.
     */
    private void setMarketStatus(boolean openMarketStatus){
        if (UserManager.getInstance().isLogin()) {
            noTradeIv.setVisibility(openMarketStatus ? GONE : VISIBLE);
        } else {
            noTradeIv.setVisibility(GONE);
        }
        // Text is greyed only for a logged-in user on a closed market; this method never restores
        // the normal colours.
        if (UserManager.getInstance().isLogin() && !openMarketStatus) {
            nameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
            changeRateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
            latestPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
            changeAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
        }
    }

    /**
     * 绑定商品数据 更新商品界面
     */
    public void bindContract(ContractPriceInfo contractInfo, List<CouponInfo> couponList,boolean isSelected) {
        this.contractInfo = contractInfo;
        this.isSelected = isSelected;
        this.couponList = couponList;
        // The name colour is reset before binding because a reused row may still carry the grey
        // from a closed market.
        nameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        super.bindPriceInfo(contractInfo);
        nameTv.setText(contractInfo.getContractName());
        setCouponIv(contractInfo.getContractCode());
    }


    /**
     * Re-runs the badge logic for the bound contract whenever holdings change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        setCouponIv(contractInfo.getContractCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusChangeEvent marketStatusChangeEvent) {
        // Only events for this row's own contract are applied; a null contractCode ignores every
        // event.
        if(contractCode != null && contractCode.equals(marketStatusChangeEvent.getContractCode())){
            setMarketStatus(marketStatusChangeEvent.isMarketOpen());
        }
    }

    @Override
    protected void animatePriceChange(BigDecimal newPrice, BigDecimal oldPrice) {
        // A running fade is cancelled so a new change starts again from full opacity.
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }
        // The animator is created once, fading animBgView's alpha from 1 to 0 over 600 ms, and
        // reused for every later change.
        if (alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(animBgView, "alpha", 1f, 0);
            alphaAnimator.setDuration(600);
        }
        // isRise is true when the new price is at least the old one, equal prices included.
        boolean isRise = newPrice.compareTo(oldPrice) >= 0;
        // For example, new 10.2 against old 10.5 compares below zero, so the fall tint is used.
        animBgView.setBackgroundColor(ContextCompat.getColor(getContext(), isRise ? R.color.color_rise_alpha_30 : R.color.color_fall_alpha_30));
        alphaAnimator.start();
    }

    /**
     * 根据商品行情重要信息 刷新界面
     */
    @Override
    protected void renderPriceInfo(@Nullable IPriceInfo priceInfo) {
        super.renderPriceInfo(priceInfo);
        // The background follows the selection flag only when price data exists; with null data it
        // is left as it was.
        if (priceInfo != null) {
            if (isSelected) {
                rootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_quotation_bg));
            } else {
                rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FAFAFC));
            }
        }
        // The market state is looked up again on every render, so the closed icon and grey text
        // follow TradingStatusManager.
        boolean enabled = TradingStatusManager.getInstance().isMarketOpen(contractCode);
        setMarketStatus(enabled);

    }
}

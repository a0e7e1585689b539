/*
 * A one-row price bar for one contract. BasePriceView supplies the price texts and their colours,
 * and this class adds the contract name, a status icon and a flash animation on each price change.
 * The icon shows not tradable, coupon or holding, in that priority. It is rebuilt from the manager
 * singletons whenever coupons, holdings or market status change, and those events arrive through
 * EventBus on the main thread while the view is attached. A price event on a bound contract also
 * adds a selected state for the change layouts and turns the change rate text white.
 */
package com.sydara.tech.views;

import android.animation.ValueAnimator;
import android.content.Context;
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
import com.sydara.tech.event.CouponChangeEvent;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.MarketStatusChangeEvent;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.landavo.base.device.ScreenMetrics;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarProductView extends BasePriceView {

    //优惠卷信息
    private List<CouponInfo> couponList = CouponManager.getInstance().getCoupons();

    /**
     * Created on the first price change and reused afterwards. A flash that is still running is
     * cancelled before the next one starts.
     */
    private ValueAnimator mFlashAnimator;
    @BindView(R.id.change_amount_layout)
    ConstraintLayout changeAmountLayout;
    @BindView(R.id.change_rate_layout)
    ConstraintLayout changeRateLayout;
    //闪动的底层view
    @BindView(R.id.anim_bg_view)
    View animBgView;
    //移动的view
    @BindView(R.id.anim_trans_view)
    View animTransView;
    //名称
    @BindView(R.id.name_tv)
    TextView nameTv;
    //交易状态标识
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    //合约信息
    private ContractPriceInfo mContractInfo;

    public BarProductView(Context context) {
        this(context, null);
    }

    public BarProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_product_bar;
    }

    /**
     * 更新优惠券图标状态
     */
    private boolean hasCoupon() {
        //该合约有优惠卷
        if (couponList != null && couponList.size() > 0) {
            // Reads the couponList snapshot taken at construction or at the last
            // CouponChangeEvent, not the manager's current list. On a match it shows the coupon
            // icon as a side effect, so a true return means the icon is already set.
            for (CouponInfo couponInfo : couponList) {
                if (contractCode.equals(couponInfo.getCommodityId())){
                    iconIv.setVisibility(VISIBLE);
                    iconIv.setImageResource(R.drawable.icon_quotation_coupon);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有持仓
     */
    private boolean hasHoldPosition() {
        List<HoldPositionInfo> list = HoldPositionManager.getInstance().getHoldPositions();

        if (list!=null&&list.size()>0){
            for (HoldPositionInfo holdPositionInfo:list){
                // Unlike coupons, holdings are read fresh from HoldPositionManager on each call; a
                // match shows the holding icon as a side effect.
                if (contractCode.equals(holdPositionInfo.getCommodityId())){
                    iconIv.setVisibility(VISIBLE);
                    iconIv.setImageResource(R.drawable.icon_quotation_hold);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Needs bindContract to have run first. Priority is not tradable, then coupon, then holding.
     * The icon is hidden first, so an earlier one is cleared when no check matches.
     */
    private void updateIconState() {
        iconIv.setVisibility(GONE);
        //交易状态
        if (!TradingStatusManager.getInstance().isMarketOpen(mContractInfo.getContractCode())) {
            iconIv.setVisibility(VISIBLE);
            iconIv.setImageResource(R.drawable.icon_quotation_not_trade);
            return;
        }

        //有优惠卷 优先级高于是否有持仓的判断
        if (hasCoupon()){
            return;
        }

        //是否有持仓
        if (hasHoldPosition()){
            return;
        }
    }

    /**
     * 设置行情开闭市图标
     */
    private void setMarketStatus(boolean suspension) {
        // TradingStatusManager holds the new state before it posts the event, so the icon follows
        // it: not-trade while closed, else coupon or holding. The dark-theme text colours also
        // depend on the flag.
        updateIconState();
        // The argument comes from event.isMarketOpen(), so suspension is true while the market is
        // open. The four texts get main_tab_text_normal only for a logged-in user when it is
        // false, and renderPriceInfo later sets its own colours on the price texts.
        if (UserManager.getInstance().isLogin() && !suspension) {
            nameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
            changeRateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
            latestPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
            changeAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_normal));
        }
    }

    /**
     * The base class runs first; it sets contractCode and renders the prices. This method then
     * stores the contract and rebuilds the icon. contractPriceInfo is dereferenced, so null is not
     * accepted.
     */
    public void bindContract(ContractPriceInfo contractPriceInfo) {
        super.bindPriceInfo(contractPriceInfo);
        this.mContractInfo = contractPriceInfo;
        nameTv.setText(contractPriceInfo.getContractName());
        iconIv.setVisibility(GONE);
        updateIconState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent event) {
        // Refreshes the snapshot that hasCoupon reads, and then recomputes the icon.
        couponList = CouponManager.getInstance().getCoupons();
        updateIconState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        updateIconState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusChangeEvent event) {
        // Each event carries one contract code, and events for other contracts are ignored; a null
        // contractCode means nothing is bound yet.
        if (contractCode != null && contractCode.equals(event.getContractCode())) {
            setMarketStatus(event.isMarketOpen());
        }
    }

    /**
     * Each run flashes once over 500 ms. The value goes from 0 to 1 and slides the overlay left by
     * a full screen width. Both views' alpha rises to 0.15 at the midpoint and falls back to 0;
     * for example, a value of 0.25 gives 0.075 and a value of 0.8 gives 0.06.
     */
    @Override
    protected void animatePriceChange(BigDecimal newPrice, BigDecimal oldPrice) {
        if (mFlashAnimator != null && mFlashAnimator.isRunning()) {
            mFlashAnimator.cancel();
        }
        if (mFlashAnimator == null) {
            mFlashAnimator = ValueAnimator.ofFloat(0, 1);
            mFlashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    animTransView.setTranslationX(-ScreenMetrics.width * value);
                    float alpha = value <= 0.5 ? value : 1 - value;
                    alpha = 0.3f * alpha;
                    animTransView.setAlpha(alpha);
                    animBgView.setAlpha(alpha);
                }
            });
            mFlashAnimator.setDuration(500);
        }
        // An equal price counts as up. When the base had no earlier price it passes zero as
        // oldPrice, so a first positive price flashes as a rise.
        boolean isUp = newPrice.compareTo(oldPrice) >= 0;
        animTransView.setBackgroundResource(isUp ? R.drawable.shape_flash_rise : R.drawable.shape_flash_fall);
        animBgView.setBackgroundColor(ContextCompat.getColor(getContext(), isUp ? R.color.color_rise : R.color.color_fall));
        mFlashAnimator.start();
    }

    @Override
    protected void renderPriceInfo(@Nullable IPriceInfo priceInfo) {
        super.renderPriceInfo(priceInfo);
        if (priceInfo == null) {
            return;
        }

        // Only a negative change amount clears the selected state; zero is grouped with rises.
        if (priceInfo.getChangeAmount().signum() == -1) {
            changeAmountLayout.setSelected(false);
            changeRateLayout.setSelected(false);
        } else {
            changeAmountLayout.setSelected(true);
            changeRateLayout.setSelected(true);
        }

        // This runs after super, so the colour the base gave the change rate is replaced with
        // white.
        if (changeRateTv != null) {
            changeRateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

}

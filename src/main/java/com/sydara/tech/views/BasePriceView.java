/*
 * Base class for views that show one contract's latest price, change amount and change rate.
 * Subclasses supply the layout, which the constructor inflates and binds. bindPriceInfo,
 * setContractCode, attaching to a window and an EventBus price event each end in renderPriceInfo,
 * which fills and colours whichever text views exist. For the bound contract, a price event calls
 * animatePriceChange only when the latest price differs from the previous one. Protected hooks let
 * subclasses pause updates and skip colouring.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.ColorUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePriceView extends ConstraintLayout {

    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;

    //涨跌金额
    @BindView(R.id.change_amount_tv)
    @Nullable
    TextView changeAmountTv;
    //涨跌幅
    @BindView(R.id.change_rate_tv)
    @Nullable
    TextView changeRateTv;

    //合约code
    protected String contractCode;
    //行情信息
    protected IPriceInfo priceInfo;

    public BasePriceView(Context context) {
        this(context, null);
    }

    public BasePriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs from the constructor, before a subclass's own field initialisers. So
        // getLayoutResId must not depend on subclass fields.
        initViews();
    }

    protected void initViews() {
        inflate(getContext(), getLayoutResId(), this);
        // Binding needs the layout already inflated into this view; the @Nullable fields stay null
        // when the layout lacks those ids.
        ButterKnife.bind(this);
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // Refreshing on attach picks up prices that changed while the view was detached, because
        // no events arrive then.
        refreshPrice();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        // While isUpdatePaused is true, events are dropped entirely, so priceInfo keeps its old
        // value until the next event or refreshPrice.
        if (contractCode == null || isUpdatePaused()) {
            return;
        }
        IPriceInfo newPriceInfo = priceInfoHolder.getPriceInfo();
        if (contractCode.equals(newPriceInfo.getContractCode())) {
            // When the latest price is the same, the newer object is kept but nothing is redrawn
            // or animated.
            if (priceInfo != null && newPriceInfo.getLatestPrice().equals(priceInfo.getLatestPrice())) {
                priceInfo = newPriceInfo;
                return;
            }
            // The animation runs before priceInfo is replaced, so the old price is still
            // available; with no earlier price it compares against zero.
            animatePriceChange(newPriceInfo.getLatestPrice(), priceInfo == null ? BigDecimal.ZERO : priceInfo.getLatestPrice());
            priceInfo = newPriceInfo;
            renderPriceInfo(newPriceInfo);
        }
    }

    /**
     * 变色动画，子view实现
     */
    protected void animatePriceChange(BigDecimal newPrice, BigDecimal oldPrice) {

    }

    protected boolean isUpdatePaused() {
        return false;
    }

    /**
     * Keeps the given info unless PriceManager already has info for the same code, in which case
     * refreshPrice uses that instead.
     */
    public void bindPriceInfo(@NonNull IPriceInfo priceInfo) {
        this.contractCode = priceInfo.getContractCode();
        this.priceInfo = priceInfo;
        refreshPrice();
    }

    /**
     * Clears priceInfo, so nothing renders until PriceManager has data for the code.
     */
    public void setContractCode(@NonNull String contractCode) {
        this.contractCode = contractCode;
        priceInfo = null;
        refreshPrice();
    }

    public void refreshPrice() {
        // A null result keeps the current priceInfo instead of blanking the view.
        IPriceInfo newPriceInfo = PriceManager.getInstance().getPriceInfo(contractCode);
        if (newPriceInfo != null) {
            priceInfo = newPriceInfo;
        }
        renderPriceInfo(priceInfo);
    }

    protected void renderPriceInfo(@Nullable IPriceInfo priceInfo) {
        if (priceInfo == null) {
            return;
        }
        if (latestPriceTv != null) {
            latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
        }
        if (changeAmountTv != null) {
            changeAmountTv.setText(priceInfo.getChangeAmountDisplay());
        }
        if (changeRateTv != null) {
            changeRateTv.setText(priceInfo.getChangeRateDisplay());
        }
        int changeColor = ColorUtils.getChangeColor(priceInfo);
        if (latestPriceTv != null && shouldColorLatestPrice()) {
            latestPriceTv.setTextColor(changeColor);
        }
        if (changeAmountTv != null && shouldColorChangeAmount()) {
            changeAmountTv.setTextColor(changeColor);
        }
        // The rate is always coloured; only the latest price and the change amount have hooks to
        // skip colouring.
        if (changeRateTv != null) {
            changeRateTv.setTextColor(changeColor);
        }
    }

    protected boolean shouldColorLatestPrice() {
        return true;
    }

    protected boolean shouldColorChangeAmount() {
        return true;
    }
}

/*
 * Shows a held contract's name and latest price in a title row, colouring the price and its arrow
 * icon by isRise. setContractCode takes the name from ContractManager and the first price from
 * PriceManager's cache. While the view is attached to a window, it listens on the default EventBus
 * and updates the price for PriceInfoHolder events that carry the same contract code. Tapping the
 * row opens the quotation tab for that contract.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HoldPositionTitleView extends ConstraintLayout {
    private Context context;

    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.quote_iv)
    ImageView quoteIv;
    /**
     * Null until setContractCode runs; until then both price events and taps are ignored.
     */
    private String contractCode;
    @Nullable
    private ContractInfo contractInfo;

    @Nullable
    public HoldPositionTitleView(Context context) {
        this(context, null);
    }

    public HoldPositionTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoldPositionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_hold_position_title, this);
        ButterKnife.bind(this);
        // The margin is 20 pixels, not dp. These LinearLayout params assume a LinearLayout-style
        // parent, and params given when the view is added will replace them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        setLayoutParams(params);
        setOnClickListener(v -> onTitleClicked(v));
    }

    private void onTitleClicked(View view) {
        if (this.contractCode != null) {
            MainActivity.startTab("tab_quotation", contractCode);
        }
    }

    private void updatePrice(@Nullable IPriceInfo priceInfo) {
        if (priceInfo == null) {
            return;
        }
        // A null priceInfo, such as when nothing is cached yet, leaves the current text and
        // colours unchanged.
        this.latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
        // Any price that is not rising gets the fall colour and the fall icon.
        this.latestPriceTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(context, R.color.color_rise) : ContextCompat.getColor(context, R.color.color_fall));
        this.quoteIv.setImageResource(priceInfo.isRise() ? R.drawable.icon_quote_rise : R.drawable.icon_quote_fall);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached ties event delivery to window attachment;
        // onDetachedFromWindow undoes it, so a detached view gets no price updates.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so updatePrice can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        if (contractCode == null || priceInfoHolder == null) {
            return;
        }
        // Each event is dropped unless its contract code matches the one this view was set to.
        if (!contractCode.equals(priceInfoHolder.getPriceInfo().getContractCode())) {
            return;
        }
        updatePrice(priceInfoHolder.getPriceInfo());
    }

    public void setContractCode(String contractCode) {
        // When ContractManager does not know the code, contractInfo is null and the name is
        // cleared.
        contractInfo = ContractManager.getInstance().getContract(contractCode);
        this.contractCode = contractCode;
        productNameTv.setText(contractInfo != null ? contractInfo.getContractName() : null);
        // The old price is cleared first, so a contract with no cached price shows blank until its
        // first PriceInfoHolder.
        latestPriceTv.setText(null);
        updatePrice(PriceManager.getInstance().getPriceInfo(contractCode));

    }
}

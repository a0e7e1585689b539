/*
 * Shows one SKU row with shop name, weight with a unit, and a sell price equal to shop weight
 * times the latest price. bindSku stores the SKU and contract code, fills the texts, and renders
 * the price at once when a price is passed. While attached to a window the view is registered on
 * the default EventBus. Each PriceInfoHolder event, delivered on the main thread, recomputes the
 * price only when its contract code matches the one stored by bindSku, so bindSku must run before
 * events arrive.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationExpandSkuView extends ConstraintLayout {

    @BindView(R.id.tv_sku_name)
    TextView tvShopName;
    @BindView(R.id.tv_sku_wight)
    TextView tvSkuWight;
    @BindView(R.id.tv_sku_equals_monkey)
    TextView tvequalsMonkey;
    private  @Nullable
    SkuInfo skuInfo;
    private IPriceInfo priceInfo;
    private String contractCode;

    public QuotationExpandSkuView(Context context) {
        this(context, null);
    }

    public QuotationExpandSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotationExpandSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, so the three TextViews exist
     * when the binding looks them up.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_quotation_expand_sku, this);
        ButterKnife.bind(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with unregistration in onDetachedFromWindow, so price events
        // reach the view only while it is attached, and reattaching registers it again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder holder) {
        IPriceInfo priceInfo = holder.getPriceInfo();
        if (priceInfo != null) {
            this.priceInfo = priceInfo;
            // Events for other contracts are ignored. contractCode stays null until bindSku runs,
            // so this comparison relies on bindSku having been called first.
            if (contractCode.equals(priceInfo.getContractCode())) {
                // Example: shop weight 2.5 and latest price 400 multiply to a BigDecimal of scale
                // 1, shown as "1000.0" by toPlainString with no rounding.
                this.tvequalsMonkey.setText("售价:" + "¥"+this.skuInfo.getShopWeight().multiply(priceInfo.getLatestPrice()).toPlainString());
            }
        }
    }


    public void bindSku(SkuInfo skuInfo, String contractCode, IPriceInfo priceInfo) {
        this.skuInfo =  skuInfo;
        this.contractCode = contractCode;
        this.tvShopName.setText(skuInfo.getShopName());
        // The unit is picked from the SKU name, and "kg" is tested before "t". A name containing
        // "kg" gets kilograms, any other name containing a "t" gets tonnes, and every other name
        // falls back to grams.
        if (skuInfo.getName().contains("kg")) {
            this.tvSkuWight.setText("重量:" + skuInfo.getShopWeight().toPlainString() + "千克");
        } else if (skuInfo.getName().contains("t")) {
            this.tvSkuWight.setText("重量:" + skuInfo.getShopWeight().toPlainString() + "吨");
        } else {
            this.tvSkuWight.setText("重量:" + skuInfo.getShopWeight().toPlainString() + "克");
        }
        if (priceInfo != null) {
            this.tvequalsMonkey.setText("售价:" + "¥"+skuInfo.getShopWeight().multiply(priceInfo.getLatestPrice()).toPlainString());
        }
    }


}

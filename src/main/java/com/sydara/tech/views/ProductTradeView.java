/*
 * Trading panel for one commodity, made of a ProductQuoteView on top, a horizontal list of SKUs
 * below and three action buttons. updateCommodity binds the quote, loads the commodity's SKUs from
 * SkuManager and selects the first one. Each button click reads the selected SKU from the adapter
 * and hands it to the registered OnActionListener as a resting-order, buy-fall or buy-rise action.
 * Nothing happens without a listener or a selection.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.trade.product.TradeProductSkuAdapter;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.widgets.recycler.decoration.DividerDecorations;
import com.landavo.base.widgets.recycler.decoration.ItemDecorations;

import java.util.List;

public class ProductTradeView extends ConstraintLayout {
    @BindView(R.id.product_quote_view)
    ProductQuoteView productQuoteView;

    @BindView(R.id.product_type_rv)
    RecyclerView productTypeRv;

    private OnActionListener actionListener;

    private TradeProductSkuAdapter skuAdapter;

    public ProductTradeView(Context context) {
        this(context, null);
    }

    public ProductTradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductTradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_product_trade, this);
        ButterKnife.bind(this);

        // Opaque white, given as ARGB 0xFFFFFFFF.
        setBackgroundColor(0xFFFFFFFF);

        productTypeRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Nested scrolling is off, so the SKU row does not take part in a parent's nested scroll.
        productTypeRv.setNestedScrollingEnabled(false);

        SnapHelper snapHelper = new LinearSnapHelper();

        // The divider decoration is set for three visible items, matching the one-third item width
        // given to the adapter below.
        productTypeRv.addItemDecoration(
                DividerDecorations.builder()
                        .trackColor(ContextCompat.getColor(getContext(), R.color.black_alpha_10))
                        .indicatorColor(ContextCompat.getColor(getContext(), R.color.color_main))
                        .indicatorWidth(DisplayUtils.dpToPx(40))
                        .bottomMargin(DisplayUtils.dpToPx(16))
                        .indicatorHeight(DisplayUtils.dpToPx(2))
                        .visibleCount(3)
                        .build()
        );

        // LinearSnapHelper settles each fling on the item nearest the centre.
        snapHelper.attachToRecyclerView(productTypeRv);

        productTypeRv.addItemDecoration(
                new ItemDecorations.Builder(getContext())
                        .spacing(DisplayUtils.dpToPx(8))
                        .orientation(LinearLayoutManager.HORIZONTAL)
                        .build()
        );

        skuAdapter = new TradeProductSkuAdapter(getContext());
        // Each item gets a third of the screen width after removing both horizontal margins and
        // 16dp. Example: width 1080px, margin 48px and 16dp = 48px give (1080 - 96 - 48) / 3 =
        // 312px, with integer division dropping any remainder.
        skuAdapter.setItemWidth((ScreenMetrics.width - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2 - DisplayUtils.dpToPx(16)) / 3);
        productTypeRv.setAdapter(skuAdapter);
    }

    @OnClick({R.id.resting_order_btn, R.id.buy_fall_btn, R.id.buy_rise_btn})
    public void onViewClicked(View view) {
        if (actionListener == null) return;
        // A negative position means no SKU is selected, so no action is fired.
        if (skuAdapter.getSelectedPosition() < 0) return;

        SkuInfo skuInfo = skuAdapter.getItem(skuAdapter.getSelectedPosition());

        // Only the three ids listed in the annotation reach this handler, and the clicked view's
        // id selects the action.
        switch (view.getId()) {
            case R.id.resting_order_btn:
                actionListener.onRestingOrder(skuInfo);
                break;

            case R.id.buy_fall_btn:
                actionListener.onBuyFall(skuInfo);
                break;

            case R.id.buy_rise_btn:
                actionListener.onBuyRise(skuInfo);
                break;
        }
    }

    public void updateCommodity(CommodityPriceInfo commodityPriceInfo) {
        productQuoteView.bindCommodity(commodityPriceInfo);

        // Only the commodity id filters the SKUs; the other two filter arguments are passed as
        // null.
        List<SkuInfo> skuInfos = SkuManager.getInstance().getSkus(commodityPriceInfo.getCommodityId(), null, null);

        skuAdapter.setData(skuInfos);
        // The first SKU is preselected so the action buttons work at once, and
        // notifyDataSetChanged redraws the list with the new data and selection.
        skuAdapter.setSelectedPosition(0);
        skuAdapter.notifyDataSetChanged();
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnActionListener {
        void onRestingOrder(SkuInfo skuInfo);
        void onBuyFall(SkuInfo skuInfo);
        void onBuyRise(SkuInfo skuInfo);
    }
}

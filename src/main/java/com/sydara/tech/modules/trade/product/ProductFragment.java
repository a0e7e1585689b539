/*
 * Shows one commodity's trade panel and starts orders from it. initView reads the commodity id,
 * wires the panel's action listener and registers for price events, and onDestroyView unregisters
 * them. The panel is filled from PriceManager's cached price in initData, or otherwise from the
 * first matching price event. Panel actions build default order params and pass them to
 * OrderPresenter.dispatchEvent. handleAction, reachable because ProductModule provides this
 * fragment as the CouponItemListener, opens CreateOrderDialog with the params it receives.
 */
package com.sydara.tech.modules.trade.product;

import android.os.Bundle;

import com.sydara.tech.R;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.business.trade.order.OrderPresenter;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.views.ProductTradeView;
import com.landavo.base.app.BaseFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One commodity to trade: its quote and SKUs (ProductTradeView), shown once its price is known;
 * buy rise, buy fall and resting order open the order sheet on the picked SKU while the market is
 * open (OrderPresenter).
 */
public class ProductFragment extends BaseFragment implements CreateOrderListener.CouponItemListener, ProductTradeView.OnActionListener {
    /**
     * Bundle key under which newInstance stores the commodity id and initView reads it back.
     */
    private static final String KEY_COMMODITY_ID = "key_commodity_id";

    @Inject
    OrderPresenter presenter;

    private ProductTradeView tradeView;
    private String commodityId;
    /**
     * Guards the single fill of the panel. initView resets it, so a rebuilt view is filled again.
     */
    private boolean shown;

    public static ProductFragment newInstance(String commodityId) {
        Bundle args = new Bundle();
        args.putString(KEY_COMMODITY_ID, commodityId);
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initView() {
        commodityId = requireArguments().getString(KEY_COMMODITY_ID);
        tradeView = rootView.findViewById(R.id.product_trade_view);
        shown = false;
        tradeView.setOnActionListener(this);
        // Registered in initView and unregistered in onDestroyView, so events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // If the cache holds no CommodityPriceInfo for this id, showCommodity does nothing and the
        // first matching price event fills the panel.
        showCommodity(PriceManager.getInstance().getPriceInfo(commodityId));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceInfo(PriceInfoHolder holder) {
        // commodityId must be non-null, since equals is called on it. Prices for other contract
        // codes are ignored.
        if (commodityId.equals(holder.getPriceInfo().getContractCode())) {
            showCommodity(holder.getPriceInfo());
        }
    }

    /** The panel is filled once (filling it again would pick the first SKU again). */
    private void showCommodity(IPriceInfo priceInfo) {
        // Only a CommodityPriceInfo fills the panel; any other IPriceInfo leaves shown false, so a
        // later event can still fill it.
        if (!shown && priceInfo instanceof CommodityPriceInfo) {
            shown = true;
            tradeView.updateCommodity((CommodityPriceInfo) priceInfo);
        }
    }

    @Override
    public void onBuyRise(SkuInfo skuInfo) {
        // Side 1 marks rise and 2 marks fall, the same codes LotsAdapter uses for its colours. A
        // resting order passes no side.
        order(CreateOrderDefaultParams.Option.NORMAL, skuInfo, 1);
    }

    @Override
    public void onBuyFall(SkuInfo skuInfo) {
        order(CreateOrderDefaultParams.Option.NORMAL, skuInfo, 2);
    }

    @Override
    public void onRestingOrder(SkuInfo skuInfo) {
        order(CreateOrderDefaultParams.Option.RESTING_ORDER, skuInfo, null);
    }

    /**
     * Lots are not set here, while CreateOrderTypeDialog copies them. The event is keyed by this
     * commodity's id.
     */
    private void order(CreateOrderDefaultParams.Option option, SkuInfo skuInfo, Integer side) {
        presenter.dispatchEvent(commodityId, CreateOrderListener.ActionEvent.CREATE_ORDER, CreateOrderDefaultParams.builder()
                .option(option)
                .commodityId(commodityId)
                .skuId(skuInfo.getSkuId())
                .side(side)
                .build());
    }

    @Override
    public void handleAction(CreateOrderListener.ActionEvent event, Object data) {
        // The event is ignored and data is cast straight to CreateOrderDefaultParams, so any other
        // data type throws a ClassCastException.
        CreateOrderDialog.start(getContext(), (CreateOrderDefaultParams) data);
    }
}

/*
 * Gates order actions on market status. dispatchEvent asks TradingStatusManager whether the
 * commodity's market is open and forwards the action to the injected view when it is. Otherwise it
 * shows a dialog built on the view's context.
 */
package com.sydara.tech.business.trade.order;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.landavo.base.widgets.CommonDialog;

import javax.inject.Inject;

/**
 * Lets an order action go on only while the commodity's market is open; a closed market gets the
 * "休市提示" dialog instead.
 */
public class OrderPresenter {
    private final CreateOrderListener.CouponItemListener view;

    @Inject
    public OrderPresenter(CreateOrderListener.CouponItemListener view) {
        this.view = view;
    }

    public void dispatchEvent(String commodityId, CreateOrderListener.ActionEvent event, Object data) {
        if (TradingStatusManager.getInstance().isMarketOpen(commodityId)) {
            view.handleAction(event, data);
            return;
        }
        // On a closed market the action is dropped, so handleAction is never called; the dialog's
        // negative button opens the market-hours page in the in-app browser.
        new CommonDialog.Builder(view.getContext())
                .setTitle("休市提示")
                .setMessage("该商品已经休市，暂不能操作")
                .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.market_time, (dialog, which) -> {
                    BrowserActivity.open(ApiConfig.AppLinks.MARKET_TIME_URL, null, true);
                    dialog.dismiss();
                })
                .show();
    }
}

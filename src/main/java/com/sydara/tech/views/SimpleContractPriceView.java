/*
 * A compact price view that shows a contract's name and, through BasePriceView, its latest price,
 * with the latest-price coloring hook returning false. bindCommodity points the base view at the
 * contract code, then sets the name and the market-closed tag.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.TradingStatusManager;

import javax.annotation.Nonnull;

public class SimpleContractPriceView extends BasePriceView {

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.market_closed_tag)
    View marketClosedTag;

    public SimpleContractPriceView(Context context) {
        this(context, null);
    }

    public SimpleContractPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleContractPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_contract_price_simple;
    }

    @Override
    protected boolean shouldColorLatestPrice() {
        return false;
    }

    public void bindCommodity(@Nonnull CommodityPriceInfo commodityPriceInfo) {

        // Set first so the base view's price tracking follows this contract.
        super.setContractCode(commodityPriceInfo.getContractCode());

        nameTv.setText(commodityPriceInfo.getContractName());

        // The tag shows only when the user is logged in and the contract's market is closed; while
        // logged out it stays hidden even if the market is closed.
        marketClosedTag.setVisibility(UserManager.getInstance().isLogin() && !TradingStatusManager.getInstance().isMarketOpen(commodityPriceInfo.getContractCode()) ? VISIBLE : GONE);
    }
}

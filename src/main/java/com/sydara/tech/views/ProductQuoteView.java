/*
 * Quote row for a commodity built on BasePriceView. bindCommodity fills the shared price display,
 * sets the contract name and shows a market-closed tag when a logged-in user views a contract
 * whose market is closed. MarketStatusChangeEvent events, matched against the contractCode held by
 * the base class, keep that tag current. Clicking the row opens the quotation tab for the
 * contract, and clicking the tag opens a browser page for closed markets.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.MarketStatusChangeEvent;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductQuoteView extends BasePriceView {
    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.market_closed_tag)
    View marketClosedTag;

    public ProductQuoteView(Context context) {
        this(context, null);
    }

    public ProductQuoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductQuoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_product_quote;
    }

    private void onQuoteClicked(View v) {
        // contractCode is set by the base class when price info is bound; until then there is
        // nothing to open.
        if (TextUtils.isEmpty(contractCode)) return;

        MainActivity.startTab("tab_quotation", contractCode);
    }

    private void setMarketStatus(boolean isOpened) {
        // Logged-out users never see the tag, whatever the market state.
        marketClosedTag.setVisibility(UserManager.getInstance().isLogin() && !isOpened ? View.VISIBLE : View.GONE);
    }

    public void bindCommodity(CommodityPriceInfo commodityPriceInfo) {
        super.bindPriceInfo(commodityPriceInfo);

        nameTv.setText(commodityPriceInfo.getContractName());
        // Must run after bindPriceInfo, which sets the contractCode used for this lookup.
        setMarketStatus(TradingStatusManager.getInstance().isMarketOpen(contractCode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusChangeEvent event) {
        // Events for other contracts are ignored, and none match while contractCode is still null.
        if (contractCode != null && contractCode.equals(event.getContractCode())) {
            setMarketStatus(event.isMarketOpen());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setOnClickListener(this::onQuoteClicked);
        marketClosedTag.setOnClickListener(v -> BrowserActivity.open(ApiConfig.AppLinks.MARKET_CLOSED_URL, null, true));
    }
}

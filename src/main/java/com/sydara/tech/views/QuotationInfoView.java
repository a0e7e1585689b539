/*
 * A panel of four price figures (high, low, open, previous close) in a two-column grid, plus an
 * order button. initView fills a fixed four-item list with the default price text and hands it to
 * QuotationInfoAdapter. updatePriceItems then rewrites those items in place by index and refreshes
 * the adapter. setPriceInfo remembers the price, updates the four items, and stores the open price
 * display in PreferenceStore keyed by contract code. The order button sends a logged-out user to
 * login, or opens a resting-order dialog for the remembered contract.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.beans.KeyValue;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.base.QuotationInfoAdapter;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.quotation.NewQuotationFragment;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.landavo.base.common.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class QuotationInfoView extends ConstraintLayout {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.order_tv)
    TextView orderTv;
    /**
     * The same TextView as the local orderTv in initView, kept so that setSHowRestingOrderBtn can
     * reach it.
     */
    private TextView orderButton;

    private QuotationInfoAdapter adapter;
    /**
     * Fixed order: 0 is high, 1 is low, 2 is open, 3 is previous close. updatePriceItems relies on
     * these indices.
     */
    private List<KeyValue> infoList;
    private IPriceInfo priceInfo;

    public QuotationInfoView(Context context) {
        this(context, null);
    }

    public QuotationInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotationInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = inflate(getContext(), R.layout.view_quotation_info, this);
        // Children are found with findViewById on the inflated root and held in locals rather than
        // bound through ButterKnife, so this method does not assign the @BindView fields above.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        TextView orderTv = (TextView) rootView.findViewById(R.id.order_tv);
        orderButton = orderTv;
        setupRecyclerView(recyclerView);
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with
        // an enclosing scroll view.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new QuotationInfoAdapter(getContext(), R.layout.item_quotation_info);
        infoList = new ArrayList<>();
        String defaultPrice = getResources().getString(R.string.default_price);
        infoList.add(new KeyValue("最高:", defaultPrice));
        infoList.add(new KeyValue("最低:", defaultPrice));
        infoList.add(new KeyValue("今开:", defaultPrice));
        infoList.add(new KeyValue("昨收:", defaultPrice));
        adapter.setData(infoList);
        adapter.notifyDataSetChanged();

        recyclerView.setAdapter(adapter);
        orderTv.setOnClickListener(this::onOrderClick);
    }

    private void onOrderClick(View view) {
        // The fragment's static resumedOnce flag is reset on every tap, whether or not a dialog
        // then opens.
        NewQuotationFragment.resumedOnce = false;
        openOrderDialog();
    }

    public void setPriceInfo(IPriceInfo priceInfo) {
        // A null price is ignored, so the previous figures, stored price and saved open price all
        // remain.
        if (priceInfo == null) {
            return;
        }
        this.priceInfo = priceInfo;
        // 最高=最高价、最低=最低价、今开=开盘价、昨收=昨日收盘价
        updatePriceItems(
                priceInfo.getHighestPriceDisplay(),
                priceInfo.getLowestPriceDisplay(),
                priceInfo.getOpenPriceDisplay(),
                priceInfo.getPreClosePriceDisplay()
        );
        // The open price display string is saved with the contract code as key, overwriting the
        // value saved by an earlier price for that contract.
        PreferenceStore.putString(priceInfo.getContractCode(), priceInfo.getOpenPriceDisplay());
    }


    public void resetPrices() {
        String defaultPrice = getResources().getString(R.string.default_price);
        // priceInfo is kept, so the order button still targets the last contract after a reset.
        updatePriceItems(defaultPrice, defaultPrice, defaultPrice, defaultPrice);
    }

    public void setSHowRestingOrderBtn(boolean isShow) {
        // Passing false does not hide the button; its current visibility is left unchanged.
        if (isShow) {
            orderButton.setVisibility(VISIBLE);
        }
    }


    public void openOrderDialog() {
        // The commodity id comes from the last price set, so a logged-in tap before setPriceInfo
        // has run does nothing.
        if (!UserManager.getInstance()
                .isLogin()) {
            LoginActivity.openLoginRoute("行情-下单");

        } else if (priceInfo != null) {
            // Only the resting-order option and the commodity id are set, and side is passed as
            // null.
            CreateOrderDialog.start(getContext(), CreateOrderDefaultParams.builder()
                    .option(CreateOrderDefaultParams.Option.RESTING_ORDER)
                    .commodityId(priceInfo.getContractCode())

                    .side(null)
                    .build());

        }
    }


    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView
                .setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /**
     * Assumes infoList still holds the four items created in initView. Values are set in place and
     * the whole adapter is then refreshed.
     */
    public void updatePriceItems(String highestPrice, String lowestPrice, String openPrice, String yesterdayPrice) {
        infoList.get(0)
                .setValue(highestPrice);
        infoList.get(1)
                .setValue(lowestPrice);
        infoList.get(2)
                .setValue(openPrice);
        infoList.get(3)
                .setValue(yesterdayPrice);
        adapter.notifyDataSetChanged();
    }

}

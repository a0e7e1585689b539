/*
 * Shows four quote values in a four-column grid and offers a button that opens the resting-order
 * dialog. The grid rows are created once with a placeholder text, and after that only their values
 * change, through setPriceInfo with a quote or resetPrices with the placeholder. setPriceInfo also
 * keeps the quote for the button and stores the open-price text per contract in PreferenceStore.
 * The button sends logged-out users to login and opens the dialog only after a quote has been set.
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

public class NewQuotationInfoView extends ConstraintLayout {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.order_tv)
    TextView orderTv;

    private QuotationInfoAdapter adapter;
    private List<KeyValue> items;
    /**
     * Found by id in initView. It is the view that setSHowRestingOrderBtn makes visible and that
     * carries the click listener.
     */
    private TextView restingOrderBtn;

    /**
     * The last non-null quote. Its contract code feeds the order dialog.
     */
    private IPriceInfo priceInfo;

    public NewQuotationInfoView(Context context) {
        this(context, null);
    }

    public NewQuotationInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewQuotationInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        View contentView = inflate(getContext(), R.layout.new_view_quotation_info, this);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        restingOrderBtn = contentView.findViewById(R.id.order_tv);
        configureLayoutManager(recyclerView);
        // Turning off nested scrolling stops the grid from taking part in nested scrolling inside
        // a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new QuotationInfoAdapter(getContext(), R.layout.item_quotation_info);
        items = new ArrayList<>();
        // The row order is fixed. updatePrices writes by index 0 to 3, so adding or reordering
        // rows here changes which value lands in which row.
        String defaultPrice = getResources().getString(R.string.default_price);
        items.add(new KeyValue("最高:", defaultPrice));
        items.add(new KeyValue("最低:", defaultPrice));
        items.add(new KeyValue("今开:", defaultPrice));
        items.add(new KeyValue("昨收:", defaultPrice));

        adapter.setData(items);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        restingOrderBtn.setOnClickListener(v -> onOrderButtonClick(v));
    }
    private void onOrderButtonClick(View v) {
        // Clears a static flag on NewQuotationFragment before the dialog is opened.
        NewQuotationFragment.resumedOnce = false;
        showCreateOrderDialog();
    }

    /**
     * A null quote is ignored, so the shown values and the stored quote stay as they were.
     */
    public void setPriceInfo(IPriceInfo priceInfo) {
        if (priceInfo == null) {
            return;
        }
        this.priceInfo = priceInfo;
        updatePrices(priceInfo.getHighestPriceDisplay(), priceInfo.getLowestPriceDisplay(), priceInfo.getOpenPriceDisplay(), priceInfo.getPreClosePriceDisplay());
        // Stores the open-price display text under the contract code on every non-null update.
        PreferenceStore.saveLastPrice(priceInfo.getContractCode(),priceInfo.getOpenPriceDisplay());

    }

    public void resetPrices() {
        String defaultPrice = getResources().getString(R.string.default_price);
        updatePrices(defaultPrice, defaultPrice, defaultPrice, defaultPrice);
    }

    /**
     * Only ever shows the button. Passing false leaves its visibility unchanged.
     */
    public void setSHowRestingOrderBtn(boolean isShow){
        if(isShow){
            restingOrderBtn.setVisibility(View.VISIBLE);
        }
    }
    public void showCreateOrderDialog() {
        // Logged-out users go to login instead of the dialog. For logged-in users, nothing opens
        // until priceInfo has been set through setPriceInfo.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLoginRoute("行情-下单");
            return;
        }
        if (priceInfo == null) {
            return;
        }

        // Opens in resting-order mode for the stored quote's contract, with no side preset.
        CreateOrderDialog.start(getContext(), CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.RESTING_ORDER)
                .commodityId(priceInfo.getContractCode())
                .side(null)
                .build());
    }
    protected void configureLayoutManager(final RecyclerView recyclerView) {
        // Four columns, so the four rows fit on one grid line.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Writes the four values in the order the rows were added in initView, then refreshes the
     * whole adapter.
     */
    public void updatePrices(String todayHeight, String todayLow, String todayOpen, String lastEnd) {
        items.get(0).setValue(todayHeight);
        items.get(1).setValue(todayLow);
        items.get(2).setValue(todayOpen);
        items.get(3).setValue(lastEnd);
        adapter.notifyDataSetChanged();
    }

}

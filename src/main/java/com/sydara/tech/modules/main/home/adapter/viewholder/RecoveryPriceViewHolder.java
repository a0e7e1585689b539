/*
 * Shows a silver/platinum switch, the live price of the chosen metal and a horizontal strip of
 * those two products. The constructor subscribes to EventBus, and each price update delivered on
 * the main thread is checked against currentPriceKey and redrawn only when the latest price
 * differs. unregister must be called to stop these updates. Tapping a metal label swaps the
 * selection, the key and the shown price, and tapping a product opens its quotation detail.
 * setData keeps only the two contract codes.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.IContract;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.modules.main.home.adapter.HomeProductAdapter;
import com.sydara.tech.modules.quotation.detail.QuotationDetailActivity;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecoveryPriceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.silver_tv)
    TextView silverTv;
    @BindView(R.id.platinum_tv)
    TextView platinumTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.recycler_view)
    RecyclerView productRv;

    private HomeProductAdapter adapter;

    /**
     * Holds the silverCode or platinumCode field itself, the same String instance, which the
     * reference check in updatePriceText relies on.
     */
    protected String currentPriceKey;
    /**
     * The last price seen for the current key; onPriceChange compares against it to skip redraws
     * that would not change anything.
     */
    protected IPriceInfo priceInfo;

    // contract codes of the silver and platinum recovery prices
    private String silverCode = "100200018";
    private String platinumCode = "100200020";


    public RecoveryPriceViewHolder(@NonNull View itemView) {
        super(itemView);
        // The subscription lasts until unregister is called; this holder never removes it by
        // itself.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, itemView);
        // setupViews uses the ButterKnife-bound views, so it must run after bind.
        setupViews();
    }

    private void setupViews() {
        // Silver is the default, so its label starts selected and not clickable.
        currentPriceKey = silverCode;

        refreshPrice();

        silverTv.setSelected(true);
        platinumTv.setSelected(false);


        // Only the label that is not selected can be tapped, so a tap always switches metals.
        silverTv.setClickable(false);
        platinumTv.setClickable(true);

        productRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(productRv);

        adapter = new HomeProductAdapter(itemView.getContext());
        // Two product cards fit the screen after 46dp of padding and gaps: at 1080px and density
        // 3, (1080 - 138) / 2 = 471px.
        int width = (ScreenMetrics.width - DisplayUtils.dpToPx(46)) / 2;
        adapter.setWidth(width);
        productRv.setAdapter(adapter);
        adapter.setClickListener(this::onProductClick);
    }

    private void onProductClick(View view, int position) {
        IContract info = (IContract) adapter.getItems().get(position);
        QuotationDetailActivity.start(info.getContractCode());
        UmengEventReporter.reportEventWithParam(itemView.getContext(), "index_collection_click", "name", info.getContractName());
        // The same tap goes to three analytics reporters, and the times key is derived from the
        // contract code.
        EventKeyMapper.reportTimes(EventKeyMapper.toTimesKey(info.getContractCode()));
        EventReporter.reportEventWithParam("商品", "product_name", info.getContractName());
    }

    public void setData(List<? extends ContractPriceInfo> products) {
        List<ContractPriceInfo> datum = new ArrayList<>();
        // The row is built before the prices arrive: no prices yet leaves the strip empty.
        for (ContractPriceInfo product : products == null ? new ArrayList<ContractPriceInfo>() : products) {
            // Only the silver and platinum contracts are kept, in the order they arrive; all
            // others are dropped.
            if (silverCode.equals(product.getContractCode()) || platinumCode.equals(product.getContractCode())) {
                datum.add(product);
            }
        }
        adapter.setItems(datum);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the price of the metal now chosen; without one yet it shows "--" until the first
     * price comes (not the other metal's price).
     */
    public void refreshPrice() {
        // Reads the cached price for the key, which is null when none has been received yet.
        IPriceInfo price = PriceManager.getInstance().getPriceInfo(currentPriceKey);
        priceInfo = price;
        if (price == null && latestPriceTv != null) {
            latestPriceTv.setText("--");
        }
        updatePriceText(priceInfo);
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void updatePriceText(@Nullable final IPriceInfo info) {
        // A null price leaves the text as it was, which after refreshPrice is "--".
        if (info == null) {
            return;
        }

        if (latestPriceTv != null) {
            // This is true after setupViews or a silver tap, both of which assign the silverCode
            // field itself. Dividing by 1000 always terminates, so divide cannot throw; 5234
            // becomes 5.234, and toPlainString avoids exponent notation.
            if (currentPriceKey == silverCode) { // silver price is shown divided by 1000
                latestPriceTv.setText(info.getLatestPrice().divide(BigDecimal.valueOf(1000)).toPlainString());
            } else {
                // Platinum uses the price info's own display text without scaling.
                latestPriceTv.setText(info.getLatestPriceDisplay());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(final PriceInfoHolder holder) {
        if (currentPriceKey == null) {
            return;
        }
        IPriceInfo info = holder.getPriceInfo();
        // Updates for other contracts are ignored, including those for the metal not currently
        // selected.
        if (currentPriceKey.equals(info.getContractCode())) {
            // A first price always counts as changed. After that, BigDecimal.equals also compares
            // scale, so 5.20 against 5.2 counts as a change.
            boolean changed = priceInfo == null || !info.getLatestPrice().equals(priceInfo.getLatestPrice());
            // The info is stored even when unchanged, so the next comparison uses the newest
            // update.
            priceInfo = info;

            if (changed) {
                updatePriceText(info);
            }
        }
    }

    @OnClick({R.id.silver_tv, R.id.platinum_tv})
    public void onViewClicked(View view) {
        // Both branches follow the same order: clickability, key, selection, and then
        // refreshPrice, which must read the new key.
        switch (view.getId()) {
            case R.id.silver_tv:
                silverTv.setClickable(false);
                platinumTv.setClickable(true);
                currentPriceKey = silverCode;

                silverTv.setSelected(true);
                platinumTv.setSelected(false);
                refreshPrice();
                break;
            case R.id.platinum_tv:
                silverTv.setClickable(true);
                platinumTv.setClickable(false);
                currentPriceKey = platinumCode;

                silverTv.setSelected(false);
                platinumTv.setSelected(true);
                refreshPrice();
                break;
        }
    }
}

/*
 * Shows a horizontally scrolling row of contract price items with a snap helper and a scroll
 * indicator decoration sized for three visible items. The constructor sets up the list, its
 * decoration and its adapter once. setContracts sorts the incoming contracts and replaces the
 * adapter's items. A tap opens the quotation tab for the tapped contract and reports the click
 * through three analytics calls.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.IContract;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.main.home.adapter.HomeProductAdapter;
import com.sydara.tech.utils.ContractSorter;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.widgets.recycler.decoration.DividerDecorations;

import java.util.List;

public class ContractViewHolder extends RecyclerView.ViewHolder {

    private HomeProductAdapter adapter;

    public ContractViewHolder(@NonNull RecyclerView itemView) {
        super(itemView);

        // The 16dp side padding here matches the 16dp * 2 subtracted when the item width is
        // computed, so three items fit exactly between the paddings.
        itemView.setPadding(DisplayUtils.dpToPx(16f), 0, DisplayUtils.dpToPx(16f), 0);

        itemView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        itemView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
        // LinearSnapHelper settles each fling so the item closest to the list's center snaps to
        // the center.
        LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(itemView);

        itemView.addItemDecoration(DividerDecorations.builder()
                .trackColor(ContextCompat.getColor(this.itemView.getContext(), R.color.color_EFF0F2))
                .indicatorColor(ContextCompat.getColor(this.itemView.getContext(), R.color.color_666))
                .indicatorWidth(DisplayUtils.dpToPx(32f))
                .bottomMargin(DisplayUtils.dpToPx(11f))
                .indicatorHeight(DisplayUtils.dpToPx(3f))
                .visibleCount(3)
                .build());

        // The item width below uses integer division. For example, with ScreenMetrics.width at
        // 1080 and 16dp at 48px, the width is (1080 - 96) / 3 = 328.
        adapter = new HomeProductAdapter(this.itemView.getContext());
        // three items fill the width between the paddings
        adapter.setWidth((ScreenMetrics.width - DisplayUtils.dpToPx(16f) * 2) / 3);

        itemView.setAdapter(adapter);
        adapter.setClickListener(this::onItemClick);
    }

    private void onItemClick(View view, int position) {
        // The position indexes the adapter's current item list, so it is only valid against the
        // list last passed to setContracts.
        IContract contractInfo = adapter.getItems().get(position);
        // Switches to the quotation tab and passes the contract code to select that contract.
        MainActivity.startTab("tab_quotation", contractInfo.getContractCode());

        // One click is reported three times: with the contract name, with a times key built from
        // the code, and again with the name under a product label.
        UmengEventReporter.reportEventWithParam(this.itemView.getContext(), "index_collection_click", "name", contractInfo.getContractName());
        EventKeyMapper.reportTimes(EventKeyMapper.toTimesKey(contractInfo.getContractCode()));
        EventReporter.reportEventWithParam("商品", "product_name", contractInfo.getContractName());
    }

    public void setContracts(List<? extends ContractPriceInfo> contracts) {
         // Sorts before handing the list to the adapter. notifyDataSetChanged then rebinds every
         // item, because the whole list is replaced.
         List<ContractPriceInfo> sorted = ContractSorter.sortContracts(contracts);
        adapter.setItems(sorted);
        adapter.notifyDataSetChanged();
    }

}

/*
 * Lays out mall goods as a two-column grid and opens a goods detail page when one is tapped.
 * setData stores the list in mallList and also gives it to the HomeMallAdapter. The click handler
 * reads the tapped item from mallList, so a tap depends on setData having run first.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.HomeMallInfo;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.home.adapter.HomeMallAdapter;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;

import java.util.List;

public class HomeMallViewHolder extends RecyclerView.ViewHolder {


    List<HomeMallInfo> mallList;
    HomeMallAdapter adapter;

    public HomeMallViewHolder(@NonNull RecyclerView itemView) {
        super(itemView);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int gap = DisplayUtils.dpToPx(10);
        // The sides use the same 10dp gap that the column width below subtracts; the top margin is
        // 14dp.
        lp.setMargins(gap, DisplayUtils.dpToPx(14), gap, 0);
        itemView.setLayoutParams(lp);

        itemView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));

        adapter = new HomeMallAdapter(itemView.getContext());
        // The two columns share the width left after three 10dp gaps: at 1080px and density 3,
        // (1080 - 90) / 2 = 495px per item.
        int width = (ScreenMetrics.width - gap * 3) / 2;
        adapter.setWidth(width);
        adapter.setClickListener(this::onItemClick);
        itemView.setAdapter(adapter);
    }

    private void onItemClick(View itemView, int position) {

        // The tapped item's sku id fills the detail link template, and its shop name is reported
        // on the next line.
        BrowserActivity.open(String.format(ApiConfig.AppLinks.MALL_GOODS_DETAIL_URL, mallList.get(position).getSkuId()), null, true);
        EventReporter.reportEventWithParam("零售商城", "mall_id", mallList.get(position).getShopName());
    }

    public void setData(List<HomeMallInfo> datum) {
        this.mallList = datum;
        adapter.setItems(datum);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the home menu as one horizontal row of entries with a scroll indicator underneath, and
 * routes each tap to the entry's own path. The tap handler also writes preference values for two
 * entries picked by name and sends the tap to three analytics reporters. setData sizes every entry
 * to a fifth of the usable width before loading the items.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.HomeMenuInfo;
import com.sydara.tech.modules.main.home.adapter.HomeMenuAdapter;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.widgets.recycler.decoration.DividerDecorations;

import java.util.List;

public class HomeMenuViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView recyclerView;
    private HomeMenuAdapter adapter;
    private GridLayoutManager layoutManager;

    public HomeMenuViewHolder(@NonNull RecyclerView itemView) {
        super(itemView);
        this.recyclerView = itemView;
        itemView.setPadding(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), 0);
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        itemView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // The decoration is set for five visible entries, which matches the fifth-of-width split
        // in setData.
        itemView.addItemDecoration(DividerDecorations.builder()
                .trackColor(ContextCompat.getColor(itemView.getContext(), R.color.color_E5E5E5))
                .indicatorColor(ContextCompat.getColor(itemView.getContext(), R.color.color_1B48DD))
                .indicatorWidth(DisplayUtils.dpToPx(32))
                .bottomMargin(DisplayUtils.dpToPx(11))
                .indicatorHeight(DisplayUtils.dpToPx(3))
                .visibleCount(5)
                .build());
        adapter = new HomeMenuAdapter(itemView.getContext());
        itemView.setAdapter(adapter);
        adapter.setClickListener(this::onItemClick);
    }

    private void onItemClick(View itemView, int position) {
        HomeMenuInfo info = adapter.getItem(position);
        // Navigation runs first; the preference writes and reports below follow for every entry.
        RouteNavigator.navigatePath(info.getUrl());
        // Matching is by the entry's display name, so any other name leaves both preference keys
        // untouched.
        if ("新手指南".equals(info.getName())) {
            // The flag stays true once set; later taps simply write it again.
            PreferenceStore.putBoolean("click_new_school", true);
        }
        if ("任务中心".equals(info.getName())) {
            // Stores the time of the latest tap in epoch milliseconds, replacing the earlier
            // value.
            PreferenceStore.putLong("click_task_center", System.currentTimeMillis());
        }
        // Each tap is reported three times, and every report is keyed by the entry name.
        UmengEventReporter.reportEventWithParam(this.itemView.getContext(), "index_menu_click", "name", info.getName());
        EventReporter.reportEventWithParam("菜单", "menu_name", info.getName());
        EventKeyMapper.reportMenuClick(info.getName());
    }

    public void setData(List<HomeMenuInfo> datum) {
        // A null list leaves the previous items and width in place.
        if (datum == null) {
            return;
        }
        // Five items span the screen, matching visibleCount(5). At 1080px and density 3 this gives
        // (1080 - 96) / 5 = 196px.
        int width = (ScreenMetrics.width - DisplayUtils.dpToPx(32)) / 5;
        adapter.setWidth(width);
        adapter.setItems(datum);
        adapter.notifyDataSetChanged();
    }
}

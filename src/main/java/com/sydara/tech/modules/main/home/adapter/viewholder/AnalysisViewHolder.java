/*
 * Wraps a RecyclerView as a card on the home feed that lists analyses through an AnalysisAdapter.
 * The constructor styles the card and wires the adapter once. setData then replaces the adapter's
 * items and follow rates and redraws the whole list. A tap on a row looks up the item by position
 * and goes through the static open, which other screens can call directly to get the same
 * navigation and analytics.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.modules.analysis.AnalysisAdapter;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.landavo.base.device.DisplayUtils;

import java.util.List;

public class AnalysisViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created once in the constructor and reused by every setData, so rebinding only swaps its
     * contents.
     */
    private final AnalysisAdapter adapter;

    public AnalysisViewHolder(@NonNull RecyclerView itemView) {
        super(itemView);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 10dp on the sides and top with none below, so stacked cards are separated
        // only by their top margins.
        lp.setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), 0);
        this.itemView.setLayoutParams(lp);
        this.itemView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.bg_corner_white_ten));

        itemView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
        adapter = new AnalysisAdapter(this.itemView.getContext());
        adapter.setClickListener(this::onItemClick);
        itemView.setAdapter(adapter);
    }

    private void onItemClick(View view, int position) {
        // The position comes from the inner adapter, so it indexes that adapter's own item list,
        // not the outer feed.
        open(itemView.getContext(), adapter.getItem(position));
    }

    /** Opens the analysis's detail page, as a tap on its row does (the analysis pages' rows too). */
    public static void open(Context context, AnalysisInfo info) {
        // Fills the detail link template with the analysis id and then the commodity id, in that
        // order; info must not be null.
        BrowserActivity.open(String.format(ApiConfig.AppLinks.ANALYSIS_DETAIL_URL,info.getId(),info.getCommodityId()), null, true);
        UmengEventReporter.reportEvent(context, "index_analysis_click");
        EventReporter.reportEventWithParam("专家解读", "new_title", info.getTitle());

    }

    public void setData(List<AnalysisInfo> datum, List<FollowRateInfo> followRates) {
        adapter.setItems(datum);
        adapter.setFollowRates(followRates);
        // The list is redrawn once, after both lists are set, so rows bound afterward see matching
        // items and follow rates.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Binds expert-view rows. Each row shows its title, plus a rise/fall line when the list set last
 * holds a follow rate with the row's commodity id. Rows are built with the base class's click
 * listener.
 */
package com.sydara.tech.modules.analysis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.sydara.tech.R;
import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.beans.FollowRateInfo;

import java.util.List;

/**
 * Rows of experts' views: the title, and under it the share of users following the commodity's
 * rise and fall when the follow rates have it. A tap goes to the click listener.
 */
public class AnalysisAdapter extends BaseListAdapter<AnalysisInfo, AnalysisAdapter.AnalysisViewHolder> {

    private List<FollowRateInfo> followRates;

    public AnalysisAdapter(Context context) {
        super(context);
    }

    /** Kept for the next bind; the caller notifies the adapter. */
    public void setFollowRates(List<FollowRateInfo> followRates) {
        // The list is held by reference, not copied; a null list hides every rate line.
        this.followRates = followRates;
    }

    @NonNull
    @Override
    public AnalysisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnalysisViewHolder(getInflater().inflate(R.layout.item_home_analysis, parent, false), getClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull AnalysisViewHolder holder, int position) {
        AnalysisInfo info = getItem(position);
        holder.titleTv.setText(info.getTitle());
        FollowRateInfo rate = findRate(info.getCommodityId());
        // Visibility is set both ways because holders are reused, and a row without a rate must
        // not keep an old line.
        if (rate == null) {
            holder.rateTv.setVisibility(View.GONE);
        } else {
            holder.rateTv.setVisibility(View.VISIBLE);
            // The percents are turned into strings as they are: upPercent 60 and downPercent 40
            // fill the template with 60 and 40.
            holder.rateTv.setText(holder.itemView.getContext().getString(R.string.home_analysis_follow_rate,
                    String.valueOf(rate.upPercent), String.valueOf(rate.downPercent)));
        }
    }

    /**
     * A linear scan that returns the first rate whose commodityId, as a string, equals the row's
     * id: id "7" matches a rate with commodityId 7. A null list or a null id gives null.
     */
    private FollowRateInfo findRate(String commodityId) {
        if (followRates == null || commodityId == null) {
            return null;
        }
        for (FollowRateInfo rate : followRates) {
            if (commodityId.equals(String.valueOf(rate.commodityId))) {
                return rate;
            }
        }
        return null;
    }

    static class AnalysisViewHolder extends BaseViewHolder {
        final TextView titleTv;
        final TextView rateTv;

        AnalysisViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            titleTv = itemView.findViewById(R.id.analysis_title_tv);
            rateTv = itemView.findViewById(R.id.analysis_rate_tv);
        }
    }
}

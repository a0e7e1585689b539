/*
 * Shows up to five follow orders as a vertical list inside a white rounded card, through a
 * FollowOrderPageAdapter. A follow tap on a row goes to the caller's FollowOrderListener first and
 * is then recorded as an analytics event. setData trims the list and redraws it.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.modules.main.home.adapter.FollowOrderPageAdapter;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.ui.home.follow.order.listener.FollowOrderListener;
import com.landavo.base.device.DisplayUtils;

import java.util.List;

public class FollowOrderViewHolder extends RecyclerView.ViewHolder {

    private final FollowOrderPageAdapter adapter;

    public FollowOrderViewHolder(@NonNull RecyclerView itemView, FollowOrderListener listener) {
        super(itemView);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), 0);
        this.itemView.setLayoutParams(lp);
        this.itemView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.bg_corner_white_ten));

        itemView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
        adapter = new FollowOrderPageAdapter(this.itemView.getContext());
        // The lambda captures the caller's listener, so each follow action runs listener.onFollow
        // before the analytics report.
        adapter.setActionListener(info -> onFollowClick(listener, info));
        itemView.setAdapter(adapter);
    }

    private void onFollowClick(FollowOrderListener listener, FollowOrderInfo info) {
        listener.onFollow(info);
        UmengEventReporter.reportEvent(itemView.getContext(), "follow_order_follow_click");
    }

    public void setData(List<FollowOrderInfo> datum) {
        // A null list throws here, and a list of five or fewer passes through unchanged; for eight
        // orders the first five are kept. subList returns a view backed by the caller's list, not
        // a copy.
        if (datum.size() > 5) {
            datum = datum.subList(0, 5);
        }
        adapter.setItems(datum);
        adapter.notifyDataSetChanged();
    }
}

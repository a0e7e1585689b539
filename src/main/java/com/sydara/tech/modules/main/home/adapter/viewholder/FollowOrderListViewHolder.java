/*
 * Turns a RecyclerView into a horizontal, snapping strip of follow order cards fed by a
 * HomeFollowOrderAdapter. The constructor fixes the layout, spacing, padding and card width. It
 * hands the caller's action listener straight to the adapter, so card actions never pass through
 * this holder. setData swaps the items and redraws the strip.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.modules.main.home.adapter.HomeFollowOrderAdapter;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.views.FollowOrderView;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.widgets.recycler.decoration.ItemDecorations;

import java.util.List;

public class FollowOrderListViewHolder extends RecyclerView.ViewHolder {
    private HomeFollowOrderAdapter adapter;

    public FollowOrderListViewHolder(@NonNull RecyclerView recyclerView, FollowOrderView.OnActionListener listener) {
        super(recyclerView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL,
                false));

        // LinearSnapHelper ends a fling with the card nearest the center aligned, rather than
        // stopping between cards.
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView);

        recyclerView.addItemDecoration(new ItemDecorations.Builder(itemView.getContext())
                .spacing(DisplayUtils.dpToPx(8))
                .color(0)
                .build());
        recyclerView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_color));
        recyclerView.setPadding(itemView.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_large),
                DisplayUtils.dpToPx(8),
                itemView.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_large),
                DisplayUtils.dpToPx(8));
        // With clipping off, the first and last cards scroll into the side padding instead of
        // being cut at its edge.
        recyclerView.setClipToPadding(false);
        adapter = new HomeFollowOrderAdapter(itemView.getContext());
        // Cards are at most 260dp wide and shrink to two thirds of the screen on narrow displays:
        // at 1080px width and density 3, min(780, 720) gives 720px.
        adapter.setWidth(Math.min(DisplayUtils.dpToPx(260), (int) (ScreenMetrics.width / 1.5f)));
        adapter.setActionListener(listener);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<FollowOrderInfo> followOrderInfos) {
        adapter.setItems(followOrderInfos);
        adapter.notifyDataSetChanged();
    }
}

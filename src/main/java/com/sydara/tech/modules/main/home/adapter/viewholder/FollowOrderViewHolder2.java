/*
 * Wraps a vertical RecyclerView that lists follow orders as one item of the home page. Transparent
 * dividers space the rows, and the list gets its own margins. The action listener passed to the
 * constructor is handed to the adapter, so item actions reach the caller. setOrders caps the list
 * at 20 entries before refreshing.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.modules.main.home.adapter.FollowOrderPageListAdapter;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.views.FollowOrderPageView;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;

import java.util.List;

// 主页跟单列表
public class FollowOrderViewHolder2 extends RecyclerView.ViewHolder {

    private FollowOrderPageListAdapter adapter;

    public FollowOrderViewHolder2(@NonNull RecyclerView itemView, FollowOrderPageView.OnActionListener actionListener) {
        super(itemView);
        // This list is itself an item of an outer RecyclerView, so it takes
        // RecyclerView.LayoutParams: full width, wrap-content height, 15dp sides and a 14dp top
        // margin.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(14f), DisplayUtils.dpToPx(15f), 0);
        itemView.setLayoutParams(params);

        // A divider in the transparent colour works only as a vertical gap of
        // content_vertical_margin between rows.
        itemView.addItemDecoration(new DividerDecorationBuilder(this.itemView.getContext())
                .colorResId(R.color.trans)
                .sizeResId(R.dimen.content_vertical_margin)
                .build());

        itemView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
        adapter = new FollowOrderPageListAdapter(this.itemView.getContext());
        adapter.setActionListener(actionListener);
        itemView.setAdapter(adapter);
    }

    public void setOrders(List<FollowOrderInfo> orders) {
        // A null list passes through to the adapter unchanged. subList returns a view backed by
        // the caller's list, not a copy, so with 25 orders the adapter sees indices 0 to 19 of
        // that same list.
        if (orders != null && orders.size() > 20) {
            orders = orders.subList(0, 20); // limit to 20 items max
        }

        adapter.setItems(orders);
        adapter.notifyDataSetChanged();
    }

}

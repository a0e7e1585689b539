/*
 * Lists FollowOrderInfo entries with one FollowOrderView per row, building on the project's
 * BaseListAdapter. Each row view is created in code and given the optional fixed width and the
 * action listener that are current at creation time. Binding hands the entry at the row's position
 * to the view through the holder.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.views.FollowOrderView;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;

public class HomeFollowOrderAdapter extends BaseListAdapter<FollowOrderInfo, HomeFollowOrderAdapter.HomeFollowOrderViewHolder> {
    /**
     * When null, rows take the parent's full width. Otherwise rows use this value as a fixed pixel
     * width: setWidth(300) makes each row 300 px wide.
     */
    private Integer width;
    /**
     * Given to each row view when it is created. Changing it later leaves existing rows on the old
     * listener.
     */
    private FollowOrderView.OnActionListener actionListener;

    public HomeFollowOrderAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public HomeFollowOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        FollowOrderView view = new FollowOrderView(viewGroup.getContext());
        // The width and the listener are read only here, so they must be set before rows are first
        // created to affect every row.
        view.setLayoutParams(new RecyclerView.LayoutParams(width == null ? ViewGroup.LayoutParams.MATCH_PARENT : width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnActionListener(actionListener);
        return new HomeFollowOrderViewHolder(view);
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFollowOrderViewHolder homeFollowOrderViewHolder, int i) {
        homeFollowOrderViewHolder.bind(getItem(i));
    }

    public void setActionListener(FollowOrderView.OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    class HomeFollowOrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept with its concrete type so bind can forward the entry without casting itemView.
         */
        FollowOrderView orderView;

        public HomeFollowOrderViewHolder(FollowOrderView itemView) {
            super(itemView);
            orderView = itemView;
        }

        void bind(FollowOrderInfo info) {
            orderView.bind(info);
        }
    }
}

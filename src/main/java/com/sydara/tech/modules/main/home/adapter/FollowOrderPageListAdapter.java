/*
 * Renders FollowOrderInfo entries, one FollowOrderPageView per row, on top of the project's
 * BaseListAdapter. Rows are built in code at full width and wrap-content height, and each gets the
 * action listener current at that moment. Binding passes the entry at the row's position through
 * the holder into the view's bind.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.views.FollowOrderPageView;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;

public class FollowOrderPageListAdapter extends BaseListAdapter<FollowOrderInfo, FollowOrderPageListAdapter.FollowOrderPageListViewHolder> {
    /**
     * Context kept from the constructor and used to create every row view.
     */
    private Context context;

    public FollowOrderPageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowOrderPageListViewHolder viewHolder, int i) {
        viewHolder.bind(getItem(i));
    }

    @NonNull
    @Override
    public FollowOrderPageListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        FollowOrderPageView view = new FollowOrderPageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Picks up whatever actionListener holds at this moment. A later setActionListener call
        // does not reach rows that already exist.
        view.setOnActionListener(actionListener);
        return new FollowOrderPageListViewHolder(view);
    }

    /**
     * Set through setActionListener. It is only read when a row view is created.
     */
    private FollowOrderPageView.OnActionListener actionListener;
    public void setActionListener(FollowOrderPageView.OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Holds the row view with its concrete type, so bind forwards the entry without a cast.
     */
    public class FollowOrderPageListViewHolder extends RecyclerView.ViewHolder{
        private FollowOrderPageView pageView;
        public FollowOrderPageListViewHolder(FollowOrderPageView itemView) {
            super(itemView);
            this.pageView = itemView;
        }

        void bind(FollowOrderInfo info) {
            pageView.bind(info);
        }
    }
}

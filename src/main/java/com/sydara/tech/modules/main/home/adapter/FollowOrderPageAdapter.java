/*
 * Shows a list of FollowOrderInfo entries in a RecyclerView, one FollowOrderPageView per row,
 * using the project's BaseListAdapter for item storage. onCreateViewHolder builds each row view in
 * code with full width and content height and gives it the current action listener.
 * onBindViewHolder then passes the entry at that position to the holder, which hands it to the
 * view's bind.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.views.FollowOrderPageView;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;

public class FollowOrderPageAdapter extends BaseListAdapter<FollowOrderInfo, FollowOrderPageAdapter.FollowOrderPageViewHolder> {
    /**
     * Set once in the constructor; every row view is built with this context rather than the
     * parent's.
     */
    private Context context;
    /**
     * Read only in onCreateViewHolder, so rows built earlier keep the listener that was set when
     * they were made. Set it before the list first lays out.
     */
    private FollowOrderPageView.OnActionListener followOrderListener;

    public FollowOrderPageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowOrderPageViewHolder viewHolder, int i) {
        viewHolder.bind(getItem(i));
    }

    @NonNull
    @Override
    public FollowOrderPageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        FollowOrderPageView view  = new FollowOrderPageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnActionListener(followOrderListener);
        return new FollowOrderPageViewHolder(view);
    }

    public void setActionListener(FollowOrderPageView.OnActionListener followOrderListener) {
        this.followOrderListener = followOrderListener;
    }

    /**
     * Keeps the view with its own type so bind can call it without casting itemView.
     */
    class FollowOrderPageViewHolder extends RecyclerView.ViewHolder {
        private FollowOrderPageView pageView;

        public FollowOrderPageViewHolder(FollowOrderPageView itemView) {
            super(itemView);
            this.pageView = itemView;
        }

        void bind(FollowOrderInfo info) {
            pageView.bind(info);
        }
    }
}

/*
 * Shows profit-square entries in a RecyclerView, one GainSquareView per item. Holders are built in
 * code rather than inflated from a layout and are given full-width layout params with side and top
 * margins. Binding just hands the item's GainSquareInfo to the view, which does its own rendering.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.views.GainSquareView;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;

import java.util.List;

/**
 * 收益广场Adapter
 */
public class GainSquareAdapter extends BaseListAdapter<GainSquareInfo, GainSquareAdapter.SquareViewHolder> {

    public GainSquareAdapter(Context context){
        super(context);
    }

    public GainSquareAdapter(Context context, List<GainSquareInfo> list){
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    @NonNull
    public SquareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GainSquareView gainSquareView = new GainSquareView(parent.getContext());
        // RecyclerView.LayoutParams is used because the parent is a RecyclerView; it is typed as
        // MarginLayoutParams only so the margins can be set.
        ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15dp left and right, 14dp top and no bottom margin, so the top margin alone spaces
        // consecutive cards.
        lp.setMargins(DisplayUtils.dpToPx(15.0F), DisplayUtils.dpToPx(14.0F), DisplayUtils.dpToPx(15.0F), 0);
        gainSquareView.setLayoutParams(lp);
        return new SquareViewHolder(gainSquareView);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    class SquareViewHolder extends RecyclerView.ViewHolder{

        GainSquareView squareView;

        public SquareViewHolder(GainSquareView itemView) {
            super(itemView);
            this.squareView = itemView;
        }

        void bind(GainSquareInfo info){
            squareView.setGainSquareInfo(info);
        }
    }
}

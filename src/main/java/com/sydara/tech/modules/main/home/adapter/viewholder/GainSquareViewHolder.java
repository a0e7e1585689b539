/*
 * Turns a RecyclerView into a vertical list of GainSquareInfo rows, using a GainSquareAdapter
 * built once in the constructor. It sets no click handling; setData replaces the items and redraws
 * the whole list.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.modules.main.home.adapter.GainSquareAdapter;

import java.util.List;

public class GainSquareViewHolder extends RecyclerView.ViewHolder {

    private final GainSquareAdapter adapter;

    public GainSquareViewHolder(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new GainSquareAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Whatever the parameter is called, the items are GainSquareInfo entries, and the list goes to
     * the adapter as it is.
     */
    public void setData(List<GainSquareInfo> followOrderInfos) {
        adapter.setItems(followOrderInfos);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Base RecyclerView adapter that holds an item list, a LayoutInflater built from the constructor's
 * context, and an optional click listener for subclasses to use. The item count is the list size,
 * or zero when no list is set.
 */
package com.landavo.base.widgets.selection.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private LayoutInflater inflater;
    private List<? extends T> items;
    private ItemClickListener clickListener;

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, List<? extends T> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<? extends T> getItems() {
        return items;
    }

    /**
     * Throws if items is null or the position lies outside the list; only getItemCount guards the
     * null case.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * No notify call is made here; callers must refresh the RecyclerView after swapping the list.
     */
    public void setItems(List<? extends T> items) {
        this.items = items;
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public ItemClickListener getClickListener() {
        return this.clickListener;
    }
}

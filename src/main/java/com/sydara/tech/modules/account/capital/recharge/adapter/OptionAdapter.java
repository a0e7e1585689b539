/*
 * Holds the option list and one selected index. setSelectedPosition handles both taps and calls
 * from code: it ignores the same index, redraws every row so the old highlight clears, and calls
 * the subclass's onSelected only for an index within the list. onBindViewHolder marks the row with
 * View.setSelected so its drawables can show the state, then lets the subclass fill the row.
 */
package com.sydara.tech.modules.account.capital.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The recharge page's options (preset amounts, pay channels), one of them selected: the selected
 * row is highlighted. Selecting another row of the list (a tap, or setSelectedPosition) hands it
 * to onSelected.
 */
public abstract class OptionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    private final int layoutId;
    private List<T> data;
    /**
     * -1 means no row is selected, which is the starting state.
     */
    private int selectedPosition = -1;

    OptionAdapter(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public T getItem(int position) {
        // Throws if no data is set or the position is out of range.
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // The selected index is not reset, so the same row number stays highlighted in the new
        // list, and onSelected is not called for it.
        this.data = data;
        notifyDataSetChanged();
    }

    /** -1: none. */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Tapping the row that is already selected does nothing, so onSelected never runs twice in
        // a row for the same index.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
        // An out-of-range index is still stored and redrawn but not reported. For example, -1
        // clears the highlight silently, and 5 on a 3-item list stores 5 and highlights nothing.
        if (position >= 0 && position < getItemCount()) {
            onSelected(position);
        }
    }

    /** Shows the item in its row's views. */
    protected abstract void bind(View itemView, T item);

    protected abstract void onSelected(int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedPosition);
        bind(holder.itemView, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because the row
            // may have moved since it was bound; NO_POSITION, seen while an update is pending, is
            // ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                setSelectedPosition(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads data before setData has
        // run.
        return data == null ? 0 : data.size();
    }
}

/*
 * Binds a list of KeyValue pairs to RecyclerView rows. Each row is inflated from the caller's
 * layout, and its key_tv and value_tv get the pair's key and value. The list can be replaced with
 * setData, after which the caller notifies the adapter itself.
 */
package com.sydara.tech.modules.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.beans.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Label/value rows (e.g. "最高:" and the day's highest price) in the item layout given, which
 * holds the TextViews key_tv and value_tv.
 */
public class QuotationInfoAdapter extends RecyclerView.Adapter<QuotationInfoAdapter.ViewHolder> {

    private final Context context;
    private final int layoutResId;
    /**
     * Can be null through either constructor or setData; getItemCount then reports zero rows, so
     * no row is bound from it.
     */
    private List<KeyValue> data;

    public QuotationInfoAdapter(Context context, @LayoutRes int layoutResId) {
        this(context, new ArrayList<>(), layoutResId);
    }

    public QuotationInfoAdapter(Context context, List<KeyValue> data, @LayoutRes int layoutResId) {
        this.context = context;
        this.data = data;
        this.layoutResId = layoutResId;
    }

    /** The rows to show; the list is kept, so changing its items and notifying shows them. */
    public void setData(List<KeyValue> data) {
        // Does not notify; until the caller does, the RecyclerView keeps showing the old rows.
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the item layout's params.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValue item = data.get(position);
        holder.keyTv.setText(item.getKey());
        holder.valueTv.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up both TextViews once per row view, so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView keyTv;
        final TextView valueTv;

        ViewHolder(View itemView) {
            super(itemView);
            keyTv = itemView.findViewById(R.id.key_tv);
            valueTv = itemView.findViewById(R.id.value_tv);
        }
    }
}

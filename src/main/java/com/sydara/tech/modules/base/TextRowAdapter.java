/*
 * Shows any list as single TextView rows built in code, turning each item into text with the
 * rowText function. An optional consumer set through setOnRowClick receives the tapped row's item.
 */
package com.sydara.tech.modules.base;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A list of plain text rows, one line an item. With a row listener, a tap on a row hands its item on.
 */
public class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; changes to it show only after the caller notifies the
     * adapter.
     */
    private final List<T> data;

    private final Function<T, CharSequence> rowText;

    private Consumer<T> onRowClick;

    public TextRowAdapter(List<T> data, Function<T, CharSequence> rowText) {
        this.data = data;
        this.rowText = rowText;
    }

    /**
     * Returns this for chaining. The listener is read at bind time, so rows already bound keep
     * their old handler until they are rebound.
     */
    public TextRowAdapter<T> setOnRowClick(Consumer<T> onRowClick) {
        this.onRowClick = onRowClick;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.quotation_nav_row_padding);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        ((TextView) holder.itemView).setText(rowText.apply(item));
        // Set on every bind, even to null, because recycled row views would otherwise keep the
        // previous item's click handler.
        holder.itemView.setOnClickListener(onRowClick == null ? null : v -> onRowClick.accept(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Shows the order sheet's lot choices as chips on top of SingleSelectAdapter, which supplies the
 * items, the inflater and the selected position. The value set through setType picks the
 * background selector for every chip. Each bind marks a chip as selected when its position is the
 * selected one, so the selector draws it in the side's colour.
 */
package com.sydara.tech.modules.trade.order.create;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydara.tech.R;
import com.sydara.tech.modules.trade.beans.LotsSelectorItem;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

/**
 * The order sheet's lots row: one chip a choice, the selected one drawn in the colour of the side
 * (type 1 rise, else fall).
 */
public class LotsAdapter extends SingleSelectAdapter<LotsSelectorItem, LotsAdapter.LotsViewHolder> {
    /**
     * Starts at 1, so chips use the rise selector until setType says otherwise; any other value,
     * for example 2, picks the fall selector.
     */
    private int type = 1;

    public LotsAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the value: chips that are already bound keep their background until they are
     * bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public LotsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter passes itself as the holder's ItemClickListener, so clicks on a chip come
        // back to the adapter.
        return new LotsViewHolder(getInflater().inflate(R.layout.item_create_order_lots, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull LotsViewHolder holder, int position) {
        holder.lotsTv.setText(getItem(position).getText());
        holder.lotsTv.setBackgroundResource(type == 1 ? R.drawable.selector_sku_type_rise : R.drawable.selector_sku_type_fall);
        // The selected flag is what switches the selector drawable to its highlighted state; every
        // other chip is explicitly unselected, so a recycled view loses an old highlight.
        holder.lotsTv.setSelected(getSelectedPosition() == position);
    }

    static class LotsViewHolder extends BaseViewHolder {
        final TextView lotsTv;

        LotsViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            lotsTv = itemView.findViewById(R.id.lots_tv);
        }
    }
}

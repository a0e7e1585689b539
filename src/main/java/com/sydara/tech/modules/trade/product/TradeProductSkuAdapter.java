/*
 * Shows a commodity's SKUs in a RecyclerView, one row each with the shop name and the deposit, and
 * tracks a single picked row. setData and setItemWidth are meant to be called before rows are made
 * or bound. setData does not refresh the list itself. A tap moves the pick and redraws only the
 * old and new rows. getSelectedPosition then gives the pick back, guarded against a list that has
 * since shrunk.
 */
package com.sydara.tech.modules.trade.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.beans.SkuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The SKUs of a commodity to order, one picked at a time (item_trade_product_sku: shop name and
 * deposit); a tap picks the SKU. Every item has the width given.
 */
public class TradeProductSkuAdapter extends RecyclerView.Adapter<TradeProductSkuAdapter.ViewHolder> {

    private final Context context;
    private List<SkuInfo> data = new ArrayList<>();
    /**
     * -1 means no row is picked.
     */
    private int selectedPosition = -1;
    /**
     * Applied to every row as it is created, so a later change only reaches rows made after it.
     */
    private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public TradeProductSkuAdapter(Context context) {
        this.context = context;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setData(List<SkuInfo> data) {
        // A null list becomes an empty one, so getItemCount and binding never see null. The list
        // passed in is stored as given.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public SkuInfo getItem(int position) {
        return data.get(position);
    }

    /** The picked item, -1 when none (or the list is empty). */
    public int getSelectedPosition() {
        // Guards against a list that shrank after a pick. For example, with position 3 picked and
        // setData then giving 2 items, this returns -1.
        return selectedPosition < data.size() ? selectedPosition : -1;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trade_product_sku, parent, false);
        // The row is inflated against the parent so that it has layout params, and its width is
        // then replaced with itemWidth.
        view.getLayoutParams().width = itemWidth;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SkuInfo sku = data.get(position);
        holder.nameTv.setText(sku.getShopName());
        holder.priceTv.setText(context.getString(R.string.deposit_yuan,
                sku.getPrePay() == null ? "" : sku.getPrePay().stripTrailingZeros().toPlainString()));
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int previous = selectedPosition;
            // Reads the holder's current adapter position rather than the bound one, which can be
            // stale after items move.
            selectedPosition = holder.getAdapterPosition();
            // Both the previous row and the new row are refreshed, so only one row ever shows as
            // selected.
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView priceTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.sku_name_tv);
            priceTv = itemView.findViewById(R.id.sku_price_tv);
        }
    }
}

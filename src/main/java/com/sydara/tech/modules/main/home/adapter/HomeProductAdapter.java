/*
 * Shows contract price entries in a RecyclerView. Each cell is a HomeProductView built in code
 * rather than inflated, and onBindViewHolder fills it with the item and its position. An optional
 * width, set before holders are created, becomes each cell's layout width with wrapped height.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.views.HomeProductView;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

public class HomeProductAdapter extends BaseListAdapter<ContractPriceInfo, HomeProductAdapter.ProductViewHolder> {

    private Integer width;

    public HomeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Every holder this adapter makes wraps the HomeProductView from onCreateViewHolder, so
        // this cast holds for all of them.
        HomeProductView contractPriceView = (HomeProductView) holder.itemView;
        ContractPriceInfo item = getItem(position);
        // The position is passed as well as the item, so the view can vary its look by index.
        contractPriceView.setData(item, position);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is created with no parent and no layout params. If width is null, the
        // RecyclerView supplies default params when it adds the view.
        HomeProductView inflate = new HomeProductView(parent.getContext());
        return new ProductViewHolder(inflate, getClickListener());
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    class ProductViewHolder extends BaseViewHolder {

        public ProductViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);

            // Only holders built after setWidth see the value, so changing it later leaves
            // existing cells at their old width.
            if (width != null) {
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams
                        .WRAP_CONTENT);
                itemView.setLayoutParams(lp);
            }
        }
    }
}

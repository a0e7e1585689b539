/*
 * Recycler adapter that shows each ContractPriceInfo in a QuotationView and marks the row at the
 * base adapter's selected position. An optional fixed item width and a coupon list are set from
 * outside and applied when holders are created and when rows are bound.
 */
package com.sydara.tech.modules.main.quotation.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

/**
 * 商品行情适配器
 */
public class ContractPriceAdapter extends SingleSelectAdapter<ContractPriceInfo, ContractPriceAdapter.ContractViewHolder> {

    private Context context;
    private List<CouponInfo> coupons;
    /**
     * Null keeps the view's default layout params; a value fixes each row's width in pixels.
     */
    private Integer itemWidth;

    public ContractPriceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ContractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is built in code as a new QuotationView, with no inflation from the parent.
        QuotationView quotationView = new QuotationView(context);
        return new ContractViewHolder(quotationView, getClickListener());
    }

    class ContractViewHolder extends BaseViewHolder {
        public ContractViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            // The width is applied only while a holder is created, so setItemWidth has to be
            // called before the first rows are laid out.
            if (itemWidth != null) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ContractViewHolder holder, int position) {
        ((QuotationView) holder.itemView).bindContract(getItem(position), this.coupons, getSelectedPosition() == position);
    }

    /**
     * Stores the list without refreshing the rows; rows pick it up the next time they are bound.
     */
    public void setCoupons(List<CouponInfo> coupons) {
        this.coupons = coupons;
    }

    public void setItemWidth(Integer width) {
        this.itemWidth = width;
    }
}

/*
 * Lists mall products on the home screen. Each HomeMallInfo's icon, shop name, price with a yuan
 * suffix and weight unit are bound into an inflated item layout. An optional fixed width set on
 * the adapter is applied to each holder when it is constructed. The base adapter's click listener
 * is passed to every holder.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.HomeMallInfo;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;

import java.util.List;

public class HomeMallAdapter extends BaseListAdapter<HomeMallInfo, HomeMallAdapter.ViewHolder> {

    /**
     * Null keeps the width from the item layout. It is read only in the holder constructor, so it
     * must be set before holders are created; existing holders keep their size.
     */
    private Integer width;

    public HomeMallAdapter(Context context) {
        super(context);
    }

    public HomeMallAdapter(Context context, List<? extends HomeMallInfo> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_home_mall, parent, false),getClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * A pixel value, passed straight into RecyclerView.LayoutParams.
     */
    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Inner class, so the constructor can read the adapter's width field.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_mall_sku_picture)
        ImageView ivMallSkuPicture;
        @BindView(R.id.tv_mall_sku_name)
        TextView tvMallSkuName;
        @BindView(R.id.tv_mall_sku_monkey)
        TextView tvMallSkuMonkey;
        @BindView(R.id.tv_mall_sku_weight)
        TextView tvMallSkuWeight;

        public ViewHolder(View itemView ,ItemClickListener clickListener) {
            super(itemView,clickListener);
            ButterKnife.bind(this, itemView);

            if(width!=null){
                // Replaces the inflated params entirely; the only margin kept is a 10dp top margin
                // set here.
                RecyclerView.LayoutParams layoutParams=new RecyclerView.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DisplayUtils.dpToPx(10.0F),0,0);
                itemView.setLayoutParams(layoutParams);
            }
        }

        public void bind(HomeMallInfo info) {

            GlideCacheHelper.with(itemView)
                    .load(info.getIconUrl())

                    .into(ivMallSkuPicture);

            tvMallSkuName.setText(info.getShopName());
            // toPlainString keeps the scale and never uses exponent form, so a price of 12.50
            // shows as "12.50元".
            tvMallSkuMonkey.setText(info.getShopPrice().toPlainString() + "元");
            tvMallSkuWeight.setText(info.getWeightUnit());
        }
    }
}

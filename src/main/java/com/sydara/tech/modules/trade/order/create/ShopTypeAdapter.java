/*
 * Shows shop choices as a single-select RecyclerView list, one SkuInfo per row, with the shop
 * name, a prepay line and a rounded shop photo loaded through Glide. onBindViewHolder fills the
 * row with bindSku, then marks it selected when its position matches the adapter's selected
 * position, which switches the root's selector background. Each holder gets this adapter as its
 * click listener. itemWidth applies only to holders created after it is set.
 */
package com.sydara.tech.modules.trade.order.create;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.SkuInfo;
import com.landavo.base.common.span.SpanUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

public class ShopTypeAdapter extends SingleSelectAdapter<SkuInfo, ShopTypeAdapter.ShopTypeViewHolder> {
    private int type;
    private ContractInfo contractInfo;
    private Context context;
    private Integer itemWidth;

    public ShopTypeAdapter(Context context,ContractInfo contractInfo) {
        super(context);
        this.context = context;
        this.contractInfo = contractInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopTypeViewHolder holder, int position) {
        holder.bindSku(getItem(position), position);
        holder.setSelectedState(getSelectedPosition() == position);
    }

    @Override
    @NonNull
    public ShopTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopTypeViewHolder(getInflater().inflate(R.layout.item_create_order_shop_type, parent, false), this);
    }

    class ShopTypeViewHolder extends BaseViewHolder {
        TextView shopNameTv;
        ImageView shopPhotoIv;
        TextView prePayTv;
        ConstraintLayout rootView;

        public ShopTypeViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            shopNameTv = itemView.findViewById(R.id.tv_shop_name);
            shopPhotoIv = itemView.findViewById(R.id.iv_shop_photo);
            prePayTv = itemView.findViewById(R.id.tv_pre_pay);
            rootView = itemView.findViewById(R.id.const_root_view);

            if (itemWidth != null) {
                // -2 is WRAP_CONTENT, so only the width is fixed and the height follows the
                // content.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, -2);
                itemView.setLayoutParams(layoutParams);
            }
        }

        void bindSku(SkuInfo skuInfo, int position) {
            // The background is set again on every bind, so recycled rows all start from the same
            // selector.
            rootView.setBackground(ContextCompat.getDrawable(context,  R.drawable.sku_shop_bg));

            shopNameTv.setText(skuInfo.getShopName());
            // The prepay line is fixed text, then the stripped amount in the title color, added
            // through SpanUtils with 16 as its size argument, then more fixed text. A prepay of
            // 50.00 appears as 50 between the two pieces.
            SpannableStringBuilder ssb = new SpannableStringBuilder("订金");
            SpanUtils.appendColored(context, ssb, skuInfo.getPrePay().stripTrailingZeros().toPlainString(),
                    ContextCompat.getColor(context, R.color.title_color), 16);
            ssb.append("元");
            prePayTv.setText(ssb);
            // The transformations run in order, so corners are rounded after `CenterCrop`. Loading into
            // the same ImageView replaces any earlier request on that recycled view.
            GlideCacheHelper.with(itemView).load(skuInfo.getIconUrl())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.small_corner_radius))))
                    .into(shopPhotoIv);
        }

        void setSelectedState(boolean isSelected) {
            // Only the root reflects selection; its selector drawable changes look with this flag.
            rootView.setSelected(isSelected);
        }
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Renders each resting order history row, looking up the order's contract and SKU from their
 * managers by id, with a detail panel that opens for selected rows. onBindViewHolder hands the
 * position, the item and the base adapter's selection flag to the holder. The holder fills every
 * view, writing null or clearing the image when the contract or SKU is unknown, so a recycled row
 * never shows a previous order's data. Tapping the summary layout toggles that position's
 * selection in the multi-select base adapter.
 */
package com.sydara.tech.modules.trade.resting.record;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.KeyValue;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.modules.trade.beans.RestingOrderInfo;
import com.sydara.tech.utils.DateUtils;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.MultiSelectAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class RestingRecordAdapter extends MultiSelectAdapter<RestingOrderInfo, RestingRecordAdapter.ViewHolder> {
    private Drawable unfoldIcon;
    private Drawable shrinkIcon;
    private Context context;

    public RestingRecordAdapter(Context context, List<? extends RestingOrderInfo> list) {
        super(context, list);
        this.context = context;
        shrinkIcon = context.getResources().getDrawable(R.drawable.icon_shrink);
        unfoldIcon = context.getResources().getDrawable(R.drawable.icon_unfold_gray_expend);
    }



    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.new_item_resting_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The selection state from the base adapter decides whether the detail panel is shown.
        holder.bindOrder(position, getItem(position), isSelected(position));
    }



    /**
     * Inner rather than static, so it can reach the adapter's context and toggleSelection.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.iv_shop_photo)
        ImageView ivShopPhoto;
        @BindView(R.id.shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_pending_price)
        TextView mPendingPriceTv;
        @BindView(R.id.tv_tp_price)
        TextView mTpPriceTv;
        @BindView(R.id.tv_sl_price)
        TextView mSlPriceTv;
        @BindView(R.id.tv_hang_range_price)
        TextView mHangRangePriceTv;
        @BindView(R.id.tv_purchase_way)
        TextView mPurchaseWay;
        @BindView(R.id.tv_create_time)
        TextView mCreateTimeTv;
        @BindView(R.id.tv_expire_time)
        TextView mExpireTimeTv;
        @BindView(R.id.csl_detail)
        ConstraintLayout clsDetail;
        @BindView(R.id.profit_tv)
        TextView profitTv;
        @BindView(R.id.loss_tv)
        TextView lossTv;
        @BindView(R.id.commodity_name_tv)
        TextView commodityName;
        @BindView(R.id.deal_tv)
        TextView tvDeal;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.price_num_tv)
        TextView priceNumTv;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;


        /**
         * Position from the latest bind; the click handler toggles this index.
         */
        int position;
        /**
         * Rebuilt on each selected bind and cleared first, so entries never pile up across binds.
         */
        List<KeyValue> detailItems = new ArrayList<>();

        @Nullable
        private SkuInfo skuInfo;

        RestingOrderInfo orderInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view gets a value or null on each branch; a branch that skipped a view would leave
         * stale text from the order this recycled holder showed before.
         */
        void bindOrder(int position, RestingOrderInfo info, boolean selected) {
            this.position = position;
            this.orderInfo = info;

            // Both lookups can come back null, and the null checks below choose between filling a
            // view and clearing it.
            this.skuInfo = SkuManager.getInstance().getSkuInfo(info.getSkuId());
            ContractInfo contractInfo = ContractManager.getInstance().getContract(info.getCommodityId());

            // An open direction of 1 picks the current-price label; any other value, including 0,
            // picks the settlement-price label.
            tvDeal.setText(info.getOpenDirector() == 1 ? itemView.getContext().getString(R.string.current_price_order) : itemView.getContext().getString(R.string.settlement_price_order));
            tvDeal.getBackground().setLevel(PriceFormatter.getDirectionIndex(info.getOpenDirector()));

            commodityName.setText(contractInfo != null ? contractInfo.getContractName() : null);
            // Quantity is shown only when the SKU is known, even though the number comes from the
            // order.
            tvNumber.setText(skuInfo != null ? "共" + info.getQuantity() + "份" : null);
            statusTv.setText(info.getStatus().getNewName());
            statusTv.setBackgroundResource(info.getStatus().getColorBgResId());
            // stripTrailingZeros followed by toPlainString keeps plain digits: a range from 99.50
            // to 100 prints as 99.5~100 rather than using 1E+2 for the upper bound.
            tvOrderPrice.setText(context.getResources().getString(R.string.resting_price_value,info.getHungStartPrice().stripTrailingZeros().toPlainString()+"~"+info.getHungEndPrice().stripTrailingZeros().toPlainString()));
            // The order's prepay only decides whether text is shown; the amount displayed is the
            // SKU's prepay.
            if (info.getPrepay()!= null){
                priceNumTv.setText(skuInfo != null ? "定金" + skuInfo.getPrePay().stripTrailingZeros().toPlainString()+"元" : null);
            } else {
                priceNumTv.setText(null);
            }
            if (contractInfo != null) {
                mTpPriceTv.setText(PriceFormatter.formatTickProfit(context, info.getTpPrice(), contractInfo.getMinPriceUnit()));
                mSlPriceTv.setText(PriceFormatter.formatTickProfit(context, info.getSlPrice(), contractInfo.getMinPriceUnit()));
                // Truncated, not rounded, to the contract's quote places: 12.3456 with 2 places
                // shows 12.34.
                mPendingPriceTv.setText(info.getHungPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN).toPlainString());
            }else {
                mTpPriceTv.setText(null);
                mSlPriceTv.setText(null);
                mPendingPriceTv.setText(info.getHungPrice().toPlainString());
            }

            // Expire time uses a fixed month/day pattern here, while create time goes through
            // DateUtils.
            mExpireTimeTv.setText(DateFormat.format("MM/dd HH:mm", info.getExpireTime()));
            mCreateTimeTv.setText(DateUtils.formatTime(info.getCreateTime()));
            mPurchaseWay.setText(context.getString(R.string.balance_payment));
            mHangRangePriceTv.setText(info.getHungRange()!= null ?"±"+info.getHungRange().toPlainString():null);
            if (skuInfo != null) {
                // Centre crop runs before corner rounding so the corners are cut on the cropped
                // image, and the placeholder shows until the icon arrives.
                GlideCacheHelper.with(context).load(skuInfo.getIconUrl()).placeholder(R.drawable.default_user).transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.normal_corner_radius)))).into(ivShopPhoto);

                tvShopName.setText(skuInfo.getShopName());
            } else {
                // Clearing cancels any load still pending for this ImageView from its previous row
                // and drops the old image.
                GlideCacheHelper.with(context).clear(ivShopPhoto);
                tvShopName.setText(null);
            }

            if (selected) {
                clsDetail.setVisibility(View.VISIBLE);
                fillDetailItems(info);
            } else {
                clsDetail.setVisibility(View.GONE);
            }
            if (contractInfo != null && skuInfo != null) {
                // stop loss / take profit truncated to whole price units, shown as a percentage of the deposit
                BigDecimal lossBigDecimal = contractInfo.getMinPriceUnit().multiply(info.getSlPrice().abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN)).multiply(skuInfo.getWeight())
                        ;
                lossTv.setText(itemView.getResources().getString(R.string.value_percentage_reverse, lossBigDecimal.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));
                // Same steps with the take-profit distance. abs makes the sign of the stored value
                // irrelevant, and the two results use different percentage strings.
                BigDecimal profitBigDecimal = contractInfo.getMinPriceUnit().multiply(info.getTpPrice().abs().divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN)).multiply(skuInfo.getWeight())
                        ;
                profitTv.setText(itemView.getResources().getString(R.string.value_percentage, profitBigDecimal.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));
            } else {
                lossTv.setText(null);
                profitTv.setText(null);
            }

        }

        /**
         * Always produces five entries in a fixed order: time, stop loss, expire time, take
         * profit, payment method.
         */
        void fillDetailItems(RestingOrderInfo item) {
            detailItems.clear();
            ContractInfo contractInfo = ContractManager.getInstance().getContract(item.getCommodityId());
            // Reservation mode changes only the label of the first entry; the value is the create
            // time either way.
            if (UserManager2.getInstance().isReservationMode()){
                detailItems.add(new KeyValue("预订时间", DateFormat.format("MM/dd HH:mm", item.getCreateTime())));
            }else {
                detailItems.add(new KeyValue("挂单时间", DateFormat.format("MM/dd HH:mm", item.getCreateTime())));
            }
            // The stop loss and take profit values are null when the contract is unknown, which
            // keeps the entry count fixed.
            detailItems.add(new KeyValue("止损点", contractInfo == null ? null : PriceFormatter.formatTickProfit(itemView.getContext(), item.getSlPrice(), contractInfo.getMinPriceUnit())));

            detailItems.add(new KeyValue("过期时间", DateFormat.format("MM/dd HH:mm", item.getExpireTime())));
            detailItems.add(new KeyValue("止盈点", contractInfo != null ? PriceFormatter.formatTickProfit(itemView.getContext(), item.getTpPrice(), contractInfo.getMinPriceUnit()) : null));
            detailItems.add(new KeyValue("购买方式", "余额支付"));
        }


        @OnClick({R.id.simple_info_layout})
        void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.simple_info_layout:
                    // Uses the position stored at bind time rather than asking the holder for its
                    // current adapter position.
                    toggleSelection(position);
                    break;

            }
        }

    }
}

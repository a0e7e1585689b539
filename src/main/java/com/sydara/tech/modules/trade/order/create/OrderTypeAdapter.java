/*
 * Shows selectable order options as a RecyclerView list, one SkuInfo per row, with a rise or fall
 * look chosen by type. onCreateViewHolder inflates a holder and passes this adapter as its click
 * listener. onBindViewHolder fills price, per-point profit and VIP badge through bindSku, then
 * calls setSelectedState so the selected position switches the selector backgrounds. setItemWidth
 * and setType take effect only for holders created or rows bound after they are called, since
 * neither refreshes existing rows.
 */
package com.sydara.tech.modules.trade.order.create;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

public class OrderTypeAdapter extends SingleSelectAdapter<SkuInfo, OrderTypeAdapter.OrderTypeViewHolder> {
    /**
     * 1 picks the rise strings and backgrounds; any other value, including the default 0, picks
     * fall. It is read only while binding.
     */
    private int type;
    private ContractInfo contractInfo;
    private Context context;
    /**
     * Fixed item width in pixels; null keeps the layout's own width. It is read when a holder is
     * created, so changing it later affects only new holders.
     */
    private Integer itemWidth;

    private List<CouponInfo> coupons;

    public void setCoupons(List<CouponInfo> coupons) {
        if (coupons == null || coupons.size() == 0) {
            return;
        }
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public OrderTypeAdapter(Context context,ContractInfo contractInfo) {
        super(context);
        this.context = context;
        this.contractInfo = contractInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTypeViewHolder holder, int position) {
        // Content is bound before selection because bindSku sets the selector backgrounds that
        // setSelectedState then switches.
        holder.bindSku(getItem(position));
        holder.setSelectedState(getSelectedPosition() == position);
    }

    @Override
    @NonNull
    public OrderTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing this as the listener routes each item's clicks to this adapter.
        return new OrderTypeViewHolder(getInflater().inflate(R.layout.item_create_order_type, parent, false), this);
    }

    class OrderTypeViewHolder extends BaseViewHolder {
        TextView priceTv;
        TextView unitTv;
        TextView profitTv;
        TextView vipImg;
        LinearLayout priceLayout;
        ConstraintLayout rootView;

        public OrderTypeViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            priceTv = itemView.findViewById(R.id.price_tv);
            unitTv = itemView.findViewById(R.id.unit_tv);
            profitTv = itemView.findViewById(R.id.profit_tv);
            vipImg = itemView.findViewById(R.id.vip_img);
            priceLayout = itemView.findViewById(R.id.price_layout);
            rootView = itemView.findViewById(R.id.root_view);

            if (itemWidth != null){
                // -2 is WRAP_CONTENT, so only the width is fixed and the height follows the
                // content.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth,-2);
                itemView.setLayoutParams(layoutParams);
            }
        }

        private boolean hasMatchingCoupon(SkuInfo skuInfo) {
            if (coupons != null && coupons.size() > 0) {
                for (CouponInfo couponInfo : coupons) {
                    if (couponInfo.getWeight().compareTo(skuInfo.getWeight()) == 0 &&
                            couponInfo.getPrepay().compareTo(skuInfo.getPrePay()) == 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        void bindSku(SkuInfo skuInfo) {
            applyStyle(skuInfo);
            // stripTrailingZeros turns 10.00 into 1E+1, and toPlainString prints that as 10 rather
            // than in scientific notation.
            priceTv.setText(skuInfo.getPrePay().stripTrailingZeros().toPlainString());
            // The per-point profit is weight times the contract's minimum price unit; for example,
            // weight 2 and unit 0.5 give 1.0, which is shown as 1.
            String w = skuInfo.getWeight().multiply(contractInfo.getMinPriceUnit()).stripTrailingZeros().toPlainString();
            String profit = "";
            if (type == 1) {
                profit = itemView.getResources().getString(R.string.order_profit_rise_per_point, w);
            } else {
                profit = itemView.getResources().getString(R.string.order_profit_fall_per_point, w);
            }

            profitTv.setText(profit);

            // The span ranges are fixed offsets into the formatted text. With w = 1, len is 6, so
            // indices 0 to 4 get the title color, indices 4 and 5 the main color, and the last
            // character the title color again. A longer w widens only the middle range.
            int len = w.length() + 5;
            int titleColor = ContextCompat.getColor(context, R.color.title_color);
            SpannableString spStr = new SpannableString(profitTv.getText());
            spStr.setSpan(new ForegroundColorSpan(titleColor), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_main)), 4, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new ForegroundColorSpan(titleColor), spStr.length() - 1, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            profitTv.setText(spStr);
            // The badge is set on every bind, so a recycled row never keeps the VIP badge of an
            // earlier SKU.
            vipImg.setVisibility(skuInfo.isVip()?View.VISIBLE:View.GONE);
        }

        /**
         * Each view's selected flag lets its state-list drawables, such as the selector
         * backgrounds set in applyStyle, change appearance.
         */
        void setSelectedState(boolean isSelected) {
            priceLayout.setSelected(isSelected);
            rootView.setSelected(isSelected);
            profitTv.setSelected(isSelected);
            priceTv.setSelected(isSelected);
            unitTv.setSelected(isSelected);
        }

        /**
         * Every style attribute is set on each bind because holders are recycled. Skipping one
         * would let a row keep the look of the SKU it showed before.
         */
        void applyStyle(SkuInfo skuInfo) {
            if (type == 1) {
                rootView.setBackground(ContextCompat.getDrawable(context,skuInfo.isVip()?R.drawable.selector_sku_type_vip_rise:R.drawable.selector_sku_type_rise));
            } else {
                rootView.setBackground(ContextCompat.getDrawable(context,skuInfo.isVip()?R.drawable.selector_sku_type_vip_fall:R.drawable.selector_sku_type_fall));
            }

            profitTv.setBackground(null);
            priceLayout.setBackground(null);
            priceTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            unitTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * This does not notify the adapter, so rows already bound keep their old style until they are
     * bound again.
     */
    public void setType(int type) {
        this.type = type;
    }
}

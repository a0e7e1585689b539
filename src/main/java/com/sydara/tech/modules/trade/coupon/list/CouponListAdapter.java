/*
 * Binds one coupon per item_coupon row, reading each row from the CouponInfo list given at
 * construction. The usable flag covers the whole list: it picks the status text and amount color
 * of every row. Only in a usable list does a WILL_ENABLE coupon show its start time instead of its
 * end time.
 */
package com.sydara.tech.modules.trade.coupon.list;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.modules.trade.beans.CouponInfo;

import java.util.List;

/**
 * A coupon a row: its name, the amount it pays, until when it holds (or from when, for one not
 * yet in force) and its state; used and expired ones are grey.
 */
class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    /**
     * The list is held, not copied, so changes to it show only after the adapter is notified.
     */
    private final List<CouponInfo> coupons;
    private final boolean usable;

    CouponListAdapter(List<CouponInfo> coupons, boolean usable) {
        this.coupons = coupons;
        this.usable = usable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponInfo coupon = coupons.get(position);
        View item = holder.itemView;
        holder.nameTv.setText(coupon.getCouponName());
        holder.amountTv.setText(item.getResources().getString(R.string.coupon_amount,
                coupon.getPrepay() == null ? "0" : coupon.getPrepay().stripTrailingZeros().toPlainString()));
        // Both conditions must hold. In a list built with usable false, a WILL_ENABLE coupon takes
        // the else branch and shows its end time with the invalid status.
        boolean notYet = usable && coupon.getCouponStatus() == CouponInfo.CouponStatusEnum.WILL_ENABLE;
        if (notYet) {
            holder.timeTv.setText(item.getResources().getString(R.string.coupon_start_time,
                    DateFormat.format("yyyy-MM-dd HH:mm", coupon.getStartTime())));
            holder.statusTv.setText(R.string.coupon_status_not_yet);
        } else {
            holder.timeTv.setText(item.getResources().getString(R.string.coupon_end_time,
                    DateFormat.format("yyyy-MM-dd HH:mm", coupon.getEndTime())));
            holder.statusTv.setText(usable ? R.string.coupon_status_usable : R.string.coupon_status_invalid);
        }
        // Every row of a list built with usable false is grey, whatever the coupon's state.
        holder.amountTv.setTextColor(ContextCompat.getColor(item.getContext(),
                usable ? R.color.coupon_usable : R.color.color_999));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView amountTv;
        final TextView timeTv;
        final TextView statusTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.coupon_name_tv);
            amountTv = itemView.findViewById(R.id.coupon_amount_tv);
            timeTv = itemView.findViewById(R.id.coupon_time_tv);
            statusTv = itemView.findViewById(R.id.coupon_status_tv);
        }
    }
}

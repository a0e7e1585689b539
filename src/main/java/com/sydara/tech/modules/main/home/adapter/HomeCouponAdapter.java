/*
 * Shows coupon cards on the home screen. Each holder binds its views through ButterKnife, and bind
 * fills them from a CouponInfo. The title prefers the contract name looked up by commodity id, and
 * the amount is the prepay value without trailing zeros. The coupon status decides whether the use
 * button is enabled, whether the start time shows and whether the QR image shows. Taps on the use
 * button reach the adapter's listener with the coupon last bound to that holder.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;

/**
 * 首页-优惠券卡片适配器
 */
public class HomeCouponAdapter extends BaseListAdapter<CouponInfo, HomeCouponAdapter.ViewHolder> {
    /**
     * Read when a button is tapped, not when holders are created, so it can be set at any time.
     */
    private OnCouponClickListener listener;

    public HomeCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_home_coupon, parent, false));
    }

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    public interface OnCouponClickListener {
        void onCouponClick(CouponInfo coupon);
    }

    /**
     * Inner class, so onViewClicked reads the adapter's current listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.use_coupon_btn)
        TextView useCouponBtn;
        @BindView(R.id.qr_code)
        ImageView qrCode;
        /**
         * The coupon most recently bound; it stays null until the first bind, which onViewClicked
         * checks for.
         */
        CouponInfo coupon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CouponInfo coupon) {
            this.coupon = coupon;
            // Falls back to the coupon's own name when no contract matches the commodity id.
            ContractInfo contractInfo = ContractManager.getInstance().getContract(coupon.getCommodityId());
            titleTv.setText(contractInfo == null ? coupon.getCouponName() : contractInfo.getContractName());
            // stripTrailingZeros then toPlainString avoids exponent form: 100.00 strips to 1E+2
            // but prints as "100", and 12.50 prints as "12.5".
            amountTv.setText(coupon.getPrepay().stripTrailingZeros().toPlainString());
            // Both branches set enabled state, text and QR visibility, because holders are
            // recycled between coupons.
            if (coupon.getCouponStatus() == CouponInfo.CouponStatusEnum.ENABLE) {
                useCouponBtn.setEnabled(true);
                useCouponBtn.setText(R.string.home_coupon_use);
                timeTv.setVisibility(View.GONE);
                qrCode.setVisibility(View.VISIBLE);
            } else {
                useCouponBtn.setEnabled(false);
                useCouponBtn.setText(R.string.home_coupon_no_use);
                // Only a coupon that is not yet active shows its start time, formatted as
                // month/day hour:minute; other unusable statuses hide the time.
                if (coupon.getCouponStatus() == CouponInfo.CouponStatusEnum.WILL_ENABLE) {
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(itemView.getResources().getString(R.string.home_coupon_effective_time, DateFormat.format("MM/dd HH:mm", coupon.getStartTime())));
                } else {
                    timeTv.setVisibility(View.GONE);
                }

                qrCode.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.use_coupon_btn)
        public void onViewClicked() {
            // Ignores a tap that comes before any bind or before a listener is set.
            if (coupon == null || listener == null) {
                return;
            }
            listener.onCouponClick(coupon);
        }
    }
}

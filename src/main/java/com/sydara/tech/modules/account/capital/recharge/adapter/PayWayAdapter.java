/*
 * Lists the recharge pay channels, each row showing the channel name and its limits, and colours
 * the limit text by the amount set last. setAmount redraws every row so the colours follow the
 * amount. A tapped row is passed to the listener by index only, so the caller maps the index back
 * to its own channel list.
 */
package com.sydara.tech.modules.account.capital.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydara.tech.R;
import com.sydara.tech.modules.account.capital.recharge.beans.PayChannelInfo;

import java.math.BigDecimal;

/**
 * The pay channels with their limits; a selected one is reported by its index. A channel whose
 * limits the current amount breaks shows its limits in red.
 */
public class PayWayAdapter extends OptionAdapter<PayChannelInfo> {

    /**
     * Null or zero means no amount yet, and fits then counts every channel as fitting.
     */
    private BigDecimal amount;
    private OnItemSelectedListener onItemSelectedListener;

    public PayWayAdapter(Context context) {
        super(context, R.layout.item_recharge_pay_way);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Redraws all rows, since the colour of every row depends on this amount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View itemView, PayChannelInfo channel) {
        ((TextView) itemView.findViewById(R.id.name_tv)).setText(channel.getName());
        TextView limitTv = itemView.findViewById(R.id.limit_tv);
        limitTv.setText(limitText(channel));
        limitTv.setTextColor(ContextCompat.getColor(context, fits(channel) ? R.color.color_999 : R.color.color_FF5455));
    }

    @Override
    protected void onSelected(int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(position);
        }
    }

    private String limitText(PayChannelInfo channel) {
        // toPlainString keeps large or scaled values out of exponent form, so 1E+3 shows as 1000.
        String lower = channel.getLowerLimit() == null ? null : channel.getLowerLimit().toPlainString();
        String upper = channel.getUpperLimit() == null ? null : channel.getUpperLimit().toPlainString();
        // With lower 100 and upper 5000, the range string gets "100" and "5000". With only one
        // bound, the matching one-sided string is used.
        if (lower != null && upper != null) {
            return context.getString(R.string.recharge_limit_range, lower, upper);
        } else if (lower != null) {
            return context.getString(R.string.recharge_limit_lower, lower);
        } else if (upper != null) {
            return context.getString(R.string.recharge_limit_upper, upper);
        }
        // A channel with no bounds gets an empty limit line.
        return "";
    }

    /** No amount yet, or one within the channel's limits (a limit itself allowed). */
    private boolean fits(PayChannelInfo channel) {
        if (amount == null || amount.signum() == 0) {
            return true;
        }
        // compareTo ignores scale, so 100.00 meets a lower limit of 100. With limits 100 and 5000,
        // an amount of 5000 fits and 5000.01 turns red.
        return (channel.getLowerLimit() == null || amount.compareTo(channel.getLowerLimit()) >= 0)
                && (channel.getUpperLimit() == null || amount.compareTo(channel.getUpperLimit()) <= 0);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}

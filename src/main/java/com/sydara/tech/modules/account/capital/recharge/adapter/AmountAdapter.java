/*
 * OptionAdapter with BigDecimal items. bind fills the amount text and its optional tag, and
 * onSelected forwards the chosen amount. The tags come from a separate list set through
 * setAmountInfoList and are matched by value when each row is bound.
 */
package com.sydara.tech.modules.account.capital.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydara.tech.R;
import com.sydara.tech.modules.account.capital.recharge.beans.AmountInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * The preset amounts; a selected one is reported by its amount. An amount with an AmountInfo of
 * the same value shows that info's tag.
 */
public class AmountAdapter extends OptionAdapter<BigDecimal> {

    private List<AmountInfo> amountInfoList;
    private OnAmountSelectedListener onAmountSelectedListener;

    public AmountAdapter(Context context) {
        super(context, R.layout.item_recharge_amount);
    }

    public void setOnAmountSelectedListener(OnAmountSelectedListener listener) {
        this.onAmountSelectedListener = listener;
    }

    public void setAmountInfoList(List<AmountInfo> amountInfoList) {
        this.amountInfoList = amountInfoList;
        // All rows are redrawn, so tags set after the amounts appear at once.
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View itemView, BigDecimal amount) {
        ((TextView) itemView.findViewById(R.id.amount_tv)).setText(
                context.getString(R.string.recharge_amount_item, amount.toPlainString()));
        TextView tagTv = itemView.findViewById(R.id.tag_tv);
        String tag = tagOf(amount);
        tagTv.setText(tag);
        // The tag view is hidden when no info matches or when the matching info has a null tag.
        tagTv.setVisibility(tag == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSelected(int position) {
        if (onAmountSelectedListener != null) {
            // With no listener, a row can still be highlighted, but the selection is not reported.
            onAmountSelectedListener.onAmountSelected(getItem(position));
        }
    }

    private String tagOf(BigDecimal amount) {
        if (amountInfoList != null) {
            for (AmountInfo info : amountInfoList) {
                // compareTo ignores scale: 100 and 100.00 give 0 and match. With duplicate
                // amounts, the first info in the list supplies the tag.
                if (info.getAmount() != null && info.getAmount().compareTo(amount) == 0) {
                    return info.getTag();
                }
            }
        }
        return null;
    }

    public interface OnAmountSelectedListener {
        void onAmountSelected(BigDecimal amount);
    }
}

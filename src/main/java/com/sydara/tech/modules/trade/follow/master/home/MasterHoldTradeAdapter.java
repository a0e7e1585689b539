/*
 * Lists a master's held trades as single lines of text, one TextView row per trade, built in code
 * with no layout file. Each row takes its name from ContractManager and its direction and row
 * format from string resources. The adapter reads the list the caller passed in, so changes to
 * that list show only after the caller notifies the adapter.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;

import java.util.List;

/**
 * The trades a master holds, one line a row: commodity, direction, lots and open price.
 */
class MasterHoldTradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<FollowOrderInfo> trades;

    MasterHoldTradeAdapter(Context context, List<FollowOrderInfo> trades) {
        this.context = context;
        this.trades = trades;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Converts 16dp to pixels: at a density of 3 this gives 48 px left and right and 24 px top
        // and bottom.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous holder is enough, because binding needs only itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowOrderInfo trade = trades.get(position);
        ContractInfo contract = ContractManager.getInstance().getContract(trade.getCommodityId());
        // Falls back to the raw commodity id when ContractManager has no contract for it.
        String name = contract != null ? contract.getContractName() : trade.getCommodityId();
        // A direction of 1 reads as buy rise; any other value reads as buy fall.
        String direction = context.getString(trade.getOpenDirector() == 1 ? R.string.buy_rise : R.string.buy_fall);
        // A null open price shows as blank, and toPlainString keeps a value such as 1E+3 as
        // "1000".
        String price = trade.getOpenPrice() == null ? "" : trade.getOpenPrice().toPlainString();
        ((TextView) holder.itemView).setText(context.getString(R.string.master_hold_trade_row, name, direction,
                trade.getNum(), price));
    }

    @Override
    public int getItemCount() {
        return trades.size();
    }
}

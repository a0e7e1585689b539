/*
 * Shows each HomeModuleType's title as one row of a single-select list. The base adapter tracks
 * the selected position. Binding gives the selected row a dark text colour and the selected view
 * state, and gives every other row the normal tab colour. Each row's holder receives the base
 * adapter's click listener, so taps reach that listener.
 */
package com.sydara.tech.modules.main.chance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydara.tech.R;
import com.sydara.tech.enums.HomeModuleType;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

public class ProfitTitleAdapter extends SingleSelectAdapter<HomeModuleType, ProfitTitleAdapter.TitleViewHolder> {
    public ProfitTitleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; passing true
        // would attach it twice.
        return new TitleViewHolder(getInflater().inflate(R.layout.layout_profit_list_title_view, viewGroup, false), getClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder viewHolder, int position) {
        // The colour is picked by comparing each row with getSelectedPosition(). With row 2
        // selected, rows 0, 1 and 3 get main_tab_text_normal and only row 2 gets color_333.
        int color = getSelectedPosition() == position ?
                ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_333) :
                ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.main_tab_text_normal);
        viewHolder.titleView.setTextColor(color);

        viewHolder.titleView.setText(getItem(position).getTitle());

        // Sets the view's selected flag from the same test as the colour, so anything in the
        // layout that follows the selected state stays in step with the text colour.
        viewHolder.titleView.setSelected(getSelectedPosition() == position);
    }

    public static class TitleViewHolder extends BaseViewHolder {
        private TextView titleView;

        public TitleViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);
            // The TextView is looked up once per holder, so binding does no view search.
            titleView = itemView.findViewById(R.id.comprehensive_title);
        }
    }
}

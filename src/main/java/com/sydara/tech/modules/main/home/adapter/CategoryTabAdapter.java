/*
 * Renders the home category tab strip as a single-selection list of HomeModuleType entries. The
 * selected position comes from the base SingleSelectAdapter. Each bind compares it with the
 * holder's position to style the tab: the selected tab gets larger, bold, dark text and a visible
 * underline, and the others get smaller, regular, grey text with no underline. Holders are sized
 * so that about five tabs span the screen width.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydara.tech.R;
import com.sydara.tech.enums.HomeModuleType;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;

public class CategoryTabAdapter extends SingleSelectAdapter<HomeModuleType, CategoryTabAdapter.TabTitleViewHolder> {

    public CategoryTabAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull TabTitleViewHolder holder, int position) {

        // Every style property is set in both branches, because a recycled holder keeps whatever
        // its last bind left behind.
        int titleColor=getSelectedPosition()==position
                ? ContextCompat.getColor(holder.itemView.getContext(),R.color.color_222222)
                : ContextCompat.getColor(holder.itemView.getContext(),R.color.color_666);

        // setTextSize with no unit treats these values as scaled pixels.
        holder.titleView.setTextSize(getSelectedPosition()==position
                ?16.0F:14.0F);
        holder.titleView.setTextColor(titleColor);

        holder.titleView.setText(getItem(position).getTitle());
        if(getSelectedPosition()==position)
            holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        else
            holder.titleView.setTypeface(Typeface.DEFAULT);

        // Only the selected tab shows the underline; GONE also takes the line out of the layout
        // for the other tabs.
        holder.lineView.setVisibility(getSelectedPosition()==position
                ?View.VISIBLE:View.GONE);
    }

    @Override
    @NonNull
    public TabTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabTitleViewHolder(getInflater().inflate(R.layout.layout_comprehensive_title_view,parent,false),getClickListener());
    }

    public static class TabTitleViewHolder extends BaseViewHolder {

        private TextView titleView;
        private View lineView;

        public TabTitleViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);

            // The inflater already set these params from the parent when inflating with
            // attachToRoot false, so they are non-null; only the width is overridden.
            ViewGroup.LayoutParams layoutParams=itemView.getLayoutParams();
            // Integer division: a 1080-pixel screen gives 1080/5 = 216, plus 10dp converted to
            // pixels, so each tab is slightly wider than a fifth of the screen.
            layoutParams.width= ScreenMetrics.width/5 + DisplayUtils.dpToPx(10.0F);
            itemView.setLayoutParams(layoutParams);

            titleView=itemView.findViewById(R.id.comprehensive_title);
            lineView=itemView.findViewById(R.id.line_view);
        }
    }
}

/*
 * Shows a list of strings as a single-choice grid in a dropdown popup below an anchor view. The
 * RecyclerView and its adapter are built once in the constructor and reused. setData swaps the
 * items, column count and selection, and the stored listener receives the user's picks.
 * setSelectedIndex moves the highlight without the listener seeing it.
 */
package com.sydara.tech.modules.trade.follow.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

public class FollowOrderFilterPopup {

    private PopupWindow popupWindow;

    private RecyclerView recyclerView;

    private FilterAdapter adapter;

    private Context context;

    /**
     * Kept so setSelectedIndex can put the listener back after a silent selection; null until
     * setOnItemClickListener runs.
     */
    private SingleSelectAdapter.OnItemSelectListener listener;

    public FollowOrderFilterPopup(Context context) {
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        recyclerView = new RecyclerView(context);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setBackgroundResource(R.drawable.bg_popup_window);
        adapter = new FilterAdapter(context);
        recyclerView.setAdapter(adapter);
        // Width is the screen width minus the large horizontal margin on each side: a 1080 px
        // screen with a 48 px margin gives 1080 - 96 = 984 px. The height wraps the rows.
        popupWindow = new PopupWindow(recyclerView, ScreenMetrics.width - context.getResources()
                .getDimensionPixelSize(R.dimen.activity_horizontal_margin_large) * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set because PopupWindow, on older platform
        // versions, dismisses on outside touches only when it has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Being focusable lets the popup take key events, such as back to close it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setData(List<String> items, int numberOfColumn, int selectedIndex) {
        // A new grid manager is set on each call, so the column count can change between calls.
        recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumn));
        adapter.setItems(items);
        adapter.selectPosition(selectedIndex);
    }

    public void setOnItemClickListener(SingleSelectAdapter.OnItemSelectListener listener) {
        this.listener = listener;
        adapter.setSelectListener(listener);
    }

    /** Marks a row selected without reporting it: only the user's pick goes to the listener. */
    public void setSelectedIndex(int newIndex) {
        adapter.setSelectListener(null);
        adapter.selectPosition(newIndex);
        adapter.setSelectListener(listener);
    }

    public void showAt(View anchor, int x, int y) {
        // Drops the popup below the anchor, shifted right by x and down by y pixels.
        popupWindow.showAsDropDown(anchor, x, y);
    }

    class FilterAdapter extends SingleSelectAdapter<String, FilterAdapter.FilterViewHolder> {

        public FilterAdapter(Context context) {
            super(context);
        }

        class FilterViewHolder extends BaseViewHolder {

            public FilterViewHolder(View rootView, ItemClickListener listener) {
                super(rootView, listener);
            }
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // Rows are built in code rather than inflated: a centred 14 sp text, full width and 40
            // dp tall, with the height converted to pixels.
            final TextView textView = new TextView(parent.getContext());
            final int textColor = ContextCompat.getColor(parent.getContext(),
                    R.color.color_follow_order_list_header_text);
            textView.setTextColor(textColor);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(40)));

            // The adapter itself is passed as the click listener, so taps go back to it to update
            // the selection.
            return new FilterViewHolder(textView, this);
        }

        @Override
        public void onBindViewHolder(@NonNull final FilterViewHolder holder, final int position) {
            final TextView textView = (TextView) holder.itemView;
            textView.setText(getItem(position));
            // Every rebound row is set or cleared here, so a recycled view does not keep a stale
            // selected state.
            holder.itemView.setSelected(getSelectedPosition() == position);
        }

    }
}

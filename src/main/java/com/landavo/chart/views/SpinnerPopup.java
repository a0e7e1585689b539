/*
 * Wraps a PopupWindow whose content is a RecyclerView grid of indicator tags with one highlighted
 * row. setItems must come before showing the popup or calling select. It stores the list the
 * adapter reads, sets the column count and refreshes with the chosen position. A tap on a row
 * notifies the listener, moves the highlight to that row and dismisses the popup. The popup can be
 * shown as a drop-down under an anchor or centred above it.
 */
package com.landavo.chart.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.chart.R;
import com.landavo.chart.indicator2.IndicatorType;
import com.landavo.chart.util.ChartUtils;

import java.util.List;

public class SpinnerPopup {
    private static final String TAG = "ChartSpinnerPopupWindow";

    private Context context;
    private PopupWindow popupWindow;
    RecyclerView recyclerView;
    private SpinnerAdapter adapter;

    private List<IndicatorType> items;
    private OnItemClickListener listener;

    public SpinnerPopup(Context context) {
        this.context = context;

        initView();
    }

    private void initView() {
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.drawable.chart_spinner_bg);
        adapter = new SpinnerAdapter();
        recyclerView.setAdapter(adapter);

        // WRAP_CONTENT on both sides lets the popup take the size of the grid.
        popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background, together with the outside-touchable and focusable flags below,
        // lets a touch outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }


    public void select(IndicatorType type) {
        // indexOf returns -1 for a type not in the list, which leaves no row highlighted. items
        // must already be set by setItems, or this throws NullPointerException.
        adapter.setSelectedPosition(items.indexOf(type));
    }

    public void setItems(List<IndicatorType> items, int spanCount, int selectedIndex) {
        this.items = items;
        // A new GridLayoutManager on each call lets spanCount change between calls.
        // GridLayoutManager rejects a spanCount below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        // This call also triggers the refresh that makes the adapter draw the new items.
        adapter.setSelectedPosition(selectedIndex);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void showDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View anchor, int xOff, int yOff) {
        // These are the sizes from the content's last measure pass, so they are 0 if it has never
        // been measured.
        final int width = popupWindow.getContentView().getMeasuredWidth();
        final int height = popupWindow.getContentView().getMeasuredHeight();
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the popup horizontally on the anchor and places it just above it. With the
        // anchor at x 100, width 200 and top 500, and a popup 120 by 90, the popup lands at x =
        // 100 + 100 - 60 = 140 and y = 500 - 90 = 410, before xOff and yOff.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - width / 2 + xOff, location[1] - height + yOff);
    }

    class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.SpinnerViewHolder> {

        /**
         * Starts at 0, so the first row is highlighted until setItems or select sets another
         * position.
         */
        private int selectedPosition = 0;

        @NonNull
        @Override
        public SpinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setTextColor(ContextCompat.getColor(context, R.color.chart_spinner_text_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.chart_spinner_text_size));
            textView.setGravity(Gravity.CENTER);
            int padding = ChartUtils.dp2px(parent.getContext(), 10);
            textView.setPadding(padding, 0, padding, 0);
            // Rows take their text's width and a fixed 30 dp height.
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ChartUtils.dp2px(parent.getContext(), 30)));
            return new SpinnerViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull SpinnerViewHolder holder, int position) {
            TextView tagView = (TextView) holder.itemView;
            IndicatorType indicatorType = items.get(position);
            tagView.setText(indicatorType.getTag());

            tagView.setTextColor(ContextCompat.getColor(context, selectedPosition == position
                    ? R.color.chart_spinner_text_selected_color
                    : R.color.chart_spinner_text_color));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }

        class SpinnerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public SpinnerViewHolder(View in) {
                super(in);

                in.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = getAdapterPosition();
                    //无有效位置
                    if (position == -1) return;

                    // The listener sees the new position before the highlight moves to it.
                    listener.onItemClick(position, items.get(position));
                    setSelectedPosition(position);
                }

                // Dismissal also runs when no listener is set, but not for a position of -1, which
                // returns early above.
                SpinnerPopup.this.dismiss();
            }
        }
    }


    public interface OnItemClickListener {

        void onItemClick(int position, IndicatorType type);
    }
}

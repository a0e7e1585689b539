/*
 * Shows two vertical lists of indicator tags, each backed by its own TabAdapter with its own
 * selected row. setData fills both lists. Tapping a row reports the row's position and
 * IndicatorType through the single shared itemClickListener, then moves that list's selection to
 * the row. Because both lists share one listener, the position alone doesn't say which list was
 * tapped, but the IndicatorType passed with it does. The settings button stays hidden until
 * setOnSettingClickListener gets a non-null listener.
 */
package com.landavo.chart.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.chart.R;
import com.landavo.chart.indicator2.IndicatorType;
import com.landavo.chart.util.ChartUtils;

import java.util.List;

public class ChartTabView extends LinearLayout {

    private TextView indexSettingBtn;
    private RecyclerView firstRecycler;
    private RecyclerView secondRecycler;

    private TabAdapter firstAdapter;
    private TabAdapter secondAdapter;

    private SpinnerPopup.OnItemClickListener itemClickListener;

    public ChartTabView(Context context) {
        this(context, null);
    }

    public ChartTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_chart_tab, this);

        indexSettingBtn = (TextView) findViewById(R.id.index_setting_btn);
        firstRecycler = (RecyclerView) findViewById(R.id.first_rv);
        secondRecycler = (RecyclerView) findViewById(R.id.second_rv);

        firstRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off on both lists, so their scrolls are not passed to a scrolling
        // parent as nested scrolls.
        firstRecycler.setNestedScrollingEnabled(false);
        firstAdapter = new TabAdapter();
        firstRecycler.setAdapter(firstAdapter);

        secondRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        secondRecycler.setNestedScrollingEnabled(false);
        secondAdapter = new TabAdapter();
        secondRecycler.setAdapter(secondAdapter);

        indexSettingBtn.setVisibility(GONE);
    }

    /**
     * Tags are set before the selection because only setSelectedIndex calls notifyDataSetChanged,
     * and that one refresh draws the new tags. An index outside a list's range leaves no row
     * coloured as selected.
     */
    public void setData(List<IndicatorType> firstData, List<IndicatorType> secondData, int firstSelect, int secondSelect) {
        firstAdapter.setTags(firstData);
        firstAdapter.setSelectedIndex(firstSelect);
        secondAdapter.setTags(secondData);
        secondAdapter.setSelectedIndex(secondSelect);
    }


    public void setOnSettingClickListener(OnClickListener listener) {
        // A null listener is ignored: the button keeps its current visibility and any earlier
        // click listener.
        if (listener != null) {
            indexSettingBtn.setVisibility(VISIBLE);
            indexSettingBtn.setOnClickListener(listener);
        }
    }

    public void setOnItemClickListener(SpinnerPopup.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

        private List<IndicatorType> tags;
        /**
         * Starts at 0, so the first row shows as selected until setData says otherwise.
         */
        private int selectedIndex = 0;

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            TextView tagView = (TextView) holder.itemView;
            // tags is non-null here, because getItemCount returns 0 for null tags and so no row is
            // bound then.
            tagView.setText(tags.get(position).getTag());
            tagView.setTextColor(ContextCompat.getColor(getContext(), selectedIndex == position
                    ? R.color.chart_tab_color_selected : R.color.chart_tab_color_normal));
        }

        @Override
        public int getItemCount() {
            return tags == null ? 0 : tags.size();
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tagView = new TextView(parent.getContext());
            tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_tab_color_normal));
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimensionPixelSize(R.dimen.chart_tab_text_size));
            tagView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tagView.setGravity(Gravity.CENTER);
            int padding = ChartUtils.dp2px(parent.getContext(), 10);
            tagView.setPadding(padding, 0, padding, 0);
            // Each row fills the list width and is 30 dp tall.
            tagView.setLayoutParams(new RecyclerView.LayoutParams(
                    LayoutParams.MATCH_PARENT, ChartUtils.dp2px(parent.getContext(), 30)));
            return new TabViewHolder(tagView);
        }

        public void setTags(List<IndicatorType> tags) {
            this.tags = tags;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            this.notifyDataSetChanged();
        }

        class TabViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

            public TabViewHolder(View in) {
                super(in);

                in.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the selection stays where it was.
                if (itemClickListener != null) {
                    int position = getAdapterPosition();
                    //无有效位置
                    if (position == -1) return;

                    // The listener runs before the selection moves, so during the callback the
                    // list still shows the old selection.
                    itemClickListener.onItemClick(position, tags.get(position));
                    setSelectedIndex(position);
                }
            }
        }
    }

    public interface OnTabClickListener {

        /**
         * Has the same signature as SpinnerPopup.OnItemClickListener, which is the type
         * setOnItemClickListener accepts.
         */
        void onItemClick(int position, IndicatorType type);

    }
}

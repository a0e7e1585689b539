/*
 * Multi-select adapter offering recent dates as strings. The date list comes from
 * DateUtils.getRecentDates(15) once per adapter and is passed to the base adapter in the
 * constructor. Each row inflates item_date_select and shows its date in one TextView, and the base
 * adapter's click listener is handed to every holder.
 */
package com.sydara.tech.modules.main.chance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydara.tech.R;
import com.landavo.base.date.DateUtils;
import com.landavo.base.widgets.selection.adapter.MultiSelectAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

public class DateSelectAdapter extends MultiSelectAdapter<String, DateSelectAdapter.DateViewHolder> {

    /**
     * Field initializers run after super(context) returns but before the rest of the constructor,
     * so dates is already filled when setItems receives it.
     */
    private final List<String> dates = DateUtils.getRecentDates(15);

    public DateSelectAdapter(Context context) {
        super(context);
        setItems(dates);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        holder.dateTv.setText(getItem(position));
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets the base adapter's current click listener, so that listener must be set
        // before rows are created.
        return new DateViewHolder(getInflater()
                .inflate(R.layout.item_date_select, parent, false), getClickListener());
    }

    public static class DateViewHolder extends BaseViewHolder {
        private TextView dateTv;

        public DateViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);
            // The TextView is looked up once per holder, so rebinding a recycled row only changes
            // its text.
            dateTv = itemView.findViewById(R.id.date_tv);
        }
    }
}

/*
 * Small windowed activity with a DatePicker limited to the last 14 days up to now; picking a date
 * formats it as year-month-day, opens MasterDayListActivity with that string and closes itself
 * without a transition.
 */
package com.sydara.tech.modules.main.chance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sydara.tech.R;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.ScreenMetrics;

import java.util.Calendar;

public class DateSelectActivity extends BaseActivity {
    @BindView(R.id.datePickerView)
    DatePicker datePickerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DateSelectActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_select;
    }

    @Override
    protected void initView() {

        // hide the date picker's header
        ViewGroup child = (ViewGroup) datePickerView.getChildAt(0);
        // Depends on the layout of the platform DatePicker's inner view tree: first child of the
        // first child.
        child.getChildAt(0).setVisibility(View.GONE);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Today's fields are read before calendar is shifted below, so the picker opens on today.
        int day = calendar.get(Calendar.DATE);

        // only the last 14 days can be selected
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 14);

        // minCalendar is the same object as calendar, not a copy.
        Calendar minCalendar = calendar;
        datePickerView.setMinDate(minCalendar.getTimeInMillis());

        Calendar maxCalendar = Calendar.getInstance();
        // Sets the day of year to its own value, so maxDate is simply the current moment.
        maxCalendar.set(Calendar.DAY_OF_YEAR, maxCalendar.get(Calendar.DAY_OF_YEAR));
        datePickerView.setMaxDate(maxCalendar.getTimeInMillis());

        datePickerView.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                // Converts the picker's 0-based month to 1-based; both branches add one, so 11
                // becomes 12 and 2 becomes 3.
                if (i1 == 11) {
                    i1 = 12;
                } else {
                    i1++;
                }
                String date = "";
                // Only the month is zero-padded: month 3 with day 7 gives year-03-7, and month 11
                // gives year-11-7.
                if (i1 > 9) {
                    date = i + "-" + i1 + "-" + i2;
                } else {
                    date = i + "-0" + i1 + "-" + i2;
                }
                MasterDayListActivity.start(date);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Zero for both animations removes the close transition.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The window is 80% of the ScreenMetrics width by 60% of its height, applied after
        // super.onCreate.
        attributes.width = (int) (ScreenMetrics.width * 0.8f);
        attributes.height = (int) (ScreenMetrics.height * 0.6f);
        getWindow().setAttributes(attributes);
    }
}

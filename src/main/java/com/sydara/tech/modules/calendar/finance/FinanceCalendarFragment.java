/*
 * Shows one day's finance calendar as two tabs: data releases first, events second. Both pages get
 * the same date string, fixed when this fragment object is built. getTitles and createFragment
 * give the base tab fragment its labels and pages, matched by position.
 */
package com.sydara.tech.modules.calendar.finance;

import android.text.format.DateFormat;

import androidx.fragment.app.Fragment;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.calendar.finance.data.FinanceDataFragment;
import com.sydara.tech.modules.calendar.finance.events.FinanceEventsFragment;

/** The finance calendar of today (yyyy-MM-dd): its data releases and its events, a tab each. */
public class FinanceCalendarFragment extends BaseTabFragment {

    /**
     * The date is read once, at construction, from the device clock in the local zone, as
     * zero-padded year-month-day. A fragment left open past midnight keeps passing the earlier
     * day.
     */
    private final String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();

    @Override
    public String[] getTitles() {
        return new String[]{getString(R.string.finance_tab_data), getString(R.string.finance_tab_events)};
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 gets the events page, so this order must follow the order of
        // getTitles.
        return position == 0 ? FinanceDataFragment.newInstance(date) : FinanceEventsFragment.newInstance(date);
    }
}

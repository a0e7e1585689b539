package com.sydara.tech.modules.calendar.finance;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.route.RoutePaths;

/** The finance calendar on a screen of its own: today's data releases and events. */
@Route(path = RoutePaths.FINANCE_CALENDAR)
public class FinanceCalendarActivity extends SingleFragActivity {

    @Override
    protected Fragment createFragment() {
        return new FinanceCalendarFragment();
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_calendar_title);
    }
}

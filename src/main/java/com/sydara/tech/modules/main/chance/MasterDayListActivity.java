/*
 * Single-fragment screen at route /master/day that shows one day's profit ranking. start sends the
 * date as an extra, createFragment injects it and builds a DayProfitFragment for that date, and
 * initData puts the date into the title.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.SingleFragActivity;

@Route(path = "/master/day")
public class MasterDayListActivity extends SingleFragActivity {
    @Autowired
    String date;

    public static void start(String date) {
        ARouter.getInstance().build("/master/day")
                .withString("date", date)
                .navigation();
    }

    @Override
    protected Fragment createFragment() {
        // Must run before newInstance; otherwise date would still be null when it is handed to the
        // fragment.
        ARouter.getInstance().inject(this);
        // false marks the fragment as hosted by this screen rather than embedded.
        return DayProfitFragment.newInstance(false, date);
    }

    @Override
    protected void initData() {
        setTitle(date + " 日榜");
    }
}

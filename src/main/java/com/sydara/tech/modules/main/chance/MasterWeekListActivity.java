/*
 * Single-fragment screen at route /master/week that shows last week's profit ranking in a
 * WeekProfitFragment.
 */
package com.sydara.tech.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.SingleFragActivity;

@Route(path = "/master/week")
public class MasterWeekListActivity extends SingleFragActivity {
    public static void start() {
        ARouter.getInstance().build("/master/week")
                .navigation();
    }

    @Override
    protected Fragment createFragment() {
        // Passing false makes the fragment request lastWeek data and skip both the countdown and
        // the row clicks.
        return WeekProfitFragment.newInstance(false);
    }

    @Override
    protected void initData() {
        setTitle("上周盈利榜");
    }
}

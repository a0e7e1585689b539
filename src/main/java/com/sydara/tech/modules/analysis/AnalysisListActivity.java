package com.sydara.tech.modules.analysis;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;

/**
 * The experts' views on all commodities on a screen of their own (the home tab's "more" for them).
 */
@Route(path = "/app/analysis/list")
public class AnalysisListActivity extends SingleFragActivity {

    public static void start() {
        ARouter.getInstance().build("/app/analysis/list").navigation();
    }

    @Override
    protected Fragment createFragment() {
        return AnalysisListFragment.newInstance();
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_analysis_title);
    }
}

package com.sydara.tech.modules.information;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;

/**
 * The news on a screen of its own (the home tab's "more" for news): the information list.
 */
@Route(path = "/app/information")
public class InformationActivity extends SingleFragActivity {

    public static void start() {
        ARouter.getInstance().build("/app/information").navigation();
    }

    @Override
    protected Fragment createFragment() {
        return InformationListFragment.newInstance(false);
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_information_title);
    }
}

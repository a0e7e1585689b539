package com.sydara.tech.modules.information.data.detail;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.modules.information.data.InformationDataFragment;

/**
 * The releases of one financial data category (the data list of that category only), each with its
 * previous, predicted and actual values and its time.
 */
@Route(path = "/app/data/detail")
public class DataDetailActivity extends SingleFragActivity {

    private static final String EXTRA_CATEGORY = "category";

    public static void start(String category) {
        ARouter.getInstance().build("/app/data/detail").withString(EXTRA_CATEGORY, category).navigation();
    }

    @Override
    protected Fragment createFragment() {
        return InformationDataFragment.newInstance(getIntent().getStringExtra(EXTRA_CATEGORY));
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_data_detail_title);
    }
}

/*
 * Screen registered at the route /master/rank that hosts a single MasterListFragment. launch
 * builds the route with the isWeek flag, and onCreate injects that flag from the intent. initView
 * then passes the flag to the fragment it adds to frag_container_layout.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.landavo.base.app.BaseActivity;

/**
 * 高手交易列表
 *
 */
@Route(path = "/master/rank")
public class MasterListActivity extends BaseActivity {

    @Autowired
    boolean isWeek;

    public static void launch(boolean isWeek) {
        ARouter.getInstance()
                .build("/master/rank")
                .withBoolean("isWeek", isWeek)
                .navigation();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so isWeek already holds the intent value when any
        // setup in the superclass reads it.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.frag_container_layout);
        // After recreation the fragment manager restores the earlier fragment. A new one is added
        // only when none is found; otherwise two fragments would be stacked in the container.
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction().add(R.id.frag_container_layout, fragment).commit();
        }
    }

    /**
     * Subclasses can override this to host a different fragment in the same container.
     */
    protected Fragment createFragment() {
        return MasterListFragment.newInstance(isWeek);
    }
}

/*
 * Shows one master's home page as a single fragment, reached through the route "/master/home" with
 * a "userId" string extra. onCreate fills userId by ARouter injection before the base onCreate
 * runs, so userId is already set before the base setup starts, and createFragment passes it to the
 * fragment.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;

@Route(path = "/master/home")
public class MasterHomeActivity extends SingleFragActivity {

    @Autowired
    String userId;

    /**
     * Uses the same "userId" key that the autowired injection reads. Changing one key without the
     * other leaves userId null.
     */
    public static void launch(String userId) {
        ARouter.getInstance().build("/master/home")
                .withString("userId", userId)
                .navigation();
    }

    @Override
    protected Fragment createFragment() {
        return MasterHomeFragment.newInstance(userId);
    }

    @Override
    protected void initData() {
        setTitle(R.string.master_info);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Hosts the capital record list in a single-fragment page that is reached by route, with the
 * record title set in initData.
 */
package com.sydara.tech.modules.account.capital.record;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.route.RoutePaths;

/** The user's capital record: every change of the balance, newest first. */
@Route(path = RoutePaths.ACCOUNT_CAPITAL_RECORD, extras = 1)
public class CapitalRecordActivity extends SingleFragActivity {

    /**
     * Opens the page through ARouter by its route path rather than by class.
     */
    public static void start() {
        ARouter.getInstance().build(RoutePaths.ACCOUNT_CAPITAL_RECORD).navigation();
    }

    @Override
    protected Fragment createFragment() {
        // The list itself lives in CapitalRecordFragment.
        return new CapitalRecordFragment();
    }

    @Override
    protected void initData() {
        setTitle(R.string.account_card_capital_record);
    }
}

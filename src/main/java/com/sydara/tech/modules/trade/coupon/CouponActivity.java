/*
 * Shows the coupon screen, reached by its router path, as two pager tabs: usable coupons first and
 * expired ones second. Each tab is a CouponListFragment, and a boolean tells it which list it
 * shows. A menu item opens the coupon explanation dialog.
 */
package com.sydara.tech.modules.trade.coupon;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseViewPagerActivity;
import com.sydara.tech.modules.common.explain.ExplainDialog;
import com.sydara.tech.modules.common.explain.ExplainType;
import com.sydara.tech.modules.trade.coupon.list.CouponListFragment;

@Route(path = "/account/coupon", extras = 1)
public class CouponActivity extends BaseViewPagerActivity {

    public static void openCouponPage() {
        ARouter.getInstance().build("/account/coupon").navigation();
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{"可使用", "已失效"};
    }

    @Override
    protected void initData() {
        setTitle(R.string.coupon);
    }

    @Override
    public Fragment getFragment(int position) {
        // Position 0 gets true and every other position gets false, which matches the order of the
        // titles above.
        return CouponListFragment.newInstance(position == 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId()==R.id.explain_action){
            // The item is not consumed here; the call still falls through to the superclass.
            ExplainDialog.show(ExplainType.COUPON);
        }
        return super.onOptionsItemSelected(item);
    }
}

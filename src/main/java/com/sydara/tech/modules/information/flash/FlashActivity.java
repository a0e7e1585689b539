/*
 * Hosts FlashFragment as the only fragment of a routed screen and titles it with the flash news
 * string. The route path comes from RoutePaths.
 */
package com.sydara.tech.modules.information.flash;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.route.RoutePaths;

/** The flash news on a screen of its own. */
@Route(path = RoutePaths.FLASH_LIST)
public class FlashActivity extends SingleFragActivity {

    @Override
    protected Fragment createFragment() {
        return new FlashFragment();
    }

    @Override
    protected void initData() {
        setTitle(R.string.finance_flash_title);
    }
}

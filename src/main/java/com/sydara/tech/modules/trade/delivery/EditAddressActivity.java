/*
 * Screen that only supplies the edit-address layout to the base activity, with empty view and data
 * setup hooks.
 */
package com.sydara.tech.modules.trade.delivery;

import com.sydara.tech.R;
import com.landavo.base.app.BaseActivity;

public class EditAddressActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}

/*
 * Unsubscribe information screen with one button that opens the customer-service screen. It has
 * nothing to load and is started with a plain explicit Intent instead of a route.
 */
package com.sydara.tech.modules.setting;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.modules.service.ServiceActivity;
import com.landavo.base.app.BaseActivity;

public class UnsubscribeActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, UnsubscribeActivity.class);
        // No new-task flag is added, so the context passed in should be an Activity.
        context.startActivity(intent);

    }

    @Override
    protected void initView() {
        setTitle(R.string.unsubscribe);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.unsubscribe_btn)
    public void onViewClicked() {
        // This screen is not finished, so back returns here from the service screen.
        ServiceActivity.launch();
    }
}

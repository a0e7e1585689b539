/*
 * Rules screen shown as a small activity: start launches it, the layout carries all of its
 * content, and onCreate narrows the window to 75% of the ScreenMetrics width.
 */
package com.sydara.tech.modules.main.chance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sydara.tech.R;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.device.ScreenMetrics;

public class DayProfitRulesDialog extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, DayProfitRulesDialog.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_day_profit_rules_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) (ScreenMetrics.width * 0.75f);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the layout's
        // content.
        attributes.height = -2;
        // Writing the changed attributes back to the window is what applies the new size.
        getWindow().setAttributes(attributes);
    }
}

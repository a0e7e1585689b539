package com.sydara.tech.modules.common.explain;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.landavo.base.app.BaseActivity;
import com.sydara.tech.R;
import com.sydara.tech.app.App;

/**
 * An explanation shown as a dialog over the screen that asks for it; its button closes it.
 */
public class ExplainDialog extends BaseActivity {

    private static final String KEY_TYPE = "type";

    /** Shows the explanation of the type over the app's current screen. */
    public static void show(ExplainType type) {
        Context context = App.getInstance();
        context.startActivity(new Intent(context, ExplainDialog.class)
                .putExtra(KEY_TYPE, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_explain;
    }

    @Override
    protected void initView() {
        ExplainType type = (ExplainType) getIntent().getSerializableExtra(KEY_TYPE);
        ((TextView) findViewById(R.id.explain_title_tv)).setText(type.titleResId);
        ((TextView) findViewById(R.id.explain_content_tv)).setText(type.contentResId);
        findViewById(R.id.explain_ok_btn).setOnClickListener(v -> finish());
    }
}

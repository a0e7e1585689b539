package com.sydara.tech.modules.main.Permissions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landavo.base.app.BaseActivity;
import com.sydara.tech.R;
import com.sydara.tech.event.PermissionDialogEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the user which permissions the app asks for and why, before it asks. Either answer closes
 * it and is posted as a PermissionDialogEvent ("positive" when the user agrees, "negative" if not),
 * on which the main screen goes on with its start-up dialogs.
 */
public class PermissionTipsDialog extends BaseActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, PermissionTipsDialog.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_tips;
    }

    @Override
    protected void initView() {
        setFinishOnTouchOutside(false);
        findViewById(R.id.permission_tips_positive_btn).setOnClickListener(this::onAnswer);
        findViewById(R.id.permission_tips_negative_btn).setOnClickListener(this::onAnswer);
    }

    private void onAnswer(View view) {
        boolean agreed = view.getId() == R.id.permission_tips_positive_btn;
        EventBus.getDefault().post(new PermissionDialogEvent(agreed ? "positive" : "negative"));
        finish();
    }

    @Override
    public void onBackPressed() {
        // An answer is needed: back does not close it.
    }
}

/*
 * A dialog with no title, holding a code field, a close icon and a bind button. bind sends the
 * trimmed text to the API. On the main thread it then either confirms and closes, or shows the
 * server's message and stays open.
 */
package com.sydara.tech.modules.activites.invite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.app.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks a newly registered user for the code of whoever invited them and binds it
 * (/user/info/bindUserInvite).
 */
public class InviteCodeDialog extends AppCompatDialog {

    private EditText inviteCodeEt;

    public InviteCodeDialog(Activity activity) {
        super(activity);
    }

    /**
     * The dialog is built and shown in one step; the caller keeps no reference to it.
     */
    public static void show(Activity activity) {
        new InviteCodeDialog(activity).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);
        inviteCodeEt = findViewById(R.id.invite_code_et);
        findViewById(R.id.invite_code_close_iv).setOnClickListener(v -> dismiss());
        findViewById(R.id.invite_code_bind_tv).setOnClickListener(v -> bind());
    }

    private void bind() {
        // Spaces around the code are trimmed. The API service comes from the app component,
        // because this dialog is not injected. Each tap sends a new request.
        App.getAppComponent().getApiService().bindInviteCode(inviteCodeEt.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(R.string.invite_code_bound);
                        dismiss();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }
}

/*
 * startForResult passes the field key in the Intent; initView prefills the editor with the held
 * user's nickname, and save() sends the trimmed, non-empty text under that key to the injected
 * UserInfoPresenter. The presenter calls onFieldUpdated on success, which sets RESULT_OK and
 * finishes; on failure the screen stays open.
 */
package com.sydara.tech.modules.account.userinfo.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.account.userinfo.UserInfoContract;
import com.sydara.tech.modules.account.userinfo.UserInfoPresenter;
import com.sydara.tech.route.RoutePaths;

import javax.inject.Inject;

/**
 * Edits one field of the user's info (the nickname): saves it through UserInfoPresenter and closes
 * with RESULT_OK once the server has it.
 */
@Route(path = RoutePaths.USERINFO_EDIT)
public class EditUserInfoActivity extends BaseActivity implements UserInfoContract.View2 {

    /**
     * Intent extra carrying the field key from startForResult to save().
     */
    private static final String KEY_FIELD = "key_field";

    /**
     * Set by EditUserInfoActivity_MembersInjector, so it must not be private.
     */
    @Inject
    UserInfoPresenter presenter;

    private EditText editEt;

    /** Opens the editor for the field named key (a UserInfoContract.Presenter KEY_*). */
    public static void startForResult(Activity activity, int requestCode, String key) {
        Intent starter = new Intent(activity, EditUserInfoActivity.class);
        starter.putExtra(KEY_FIELD, key);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.edit_nickname);
    }

    @Override
    protected void initView() {
        editEt = findViewById(R.id.edit_et);
        // A signed-in user is required, since getUser() is dereferenced here; the prefill is the
        // nickname whatever key was passed.
        editEt.setText(UserManager.getInstance().getUser().getNickname());
        // Puts the cursor after the prefilled text.
        editEt.setSelection(editEt.length());
        findViewById(R.id.save_btn).setOnClickListener(v -> save());
    }

    private void save() {
        String value = editEt.getText().toString().trim();
        // Trimmed first, so spaces alone count as empty and are not sent.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show(R.string.edit_nickname_empty);
            return;
        }
        // The key is read from the Intent at save time; nothing changes locally until
        // onFieldUpdated.
        presenter.updateField(getIntent().getStringExtra(KEY_FIELD), value);
    }

    /**
     * Any successful field closes the screen; fieldName is not checked.
     */
    @Override
    public void onFieldUpdated(String fieldName) {
        setResult(RESULT_OK);
        finish();
    }
}

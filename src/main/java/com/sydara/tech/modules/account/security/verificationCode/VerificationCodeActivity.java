/*
 * Tapping the send view requests a code and shows the String the server returns in the tip text;
 * confirm returns the trimmed, non-empty code to the caller in a result Intent without checking it
 * with the server. The caller starts it with startForResult from a Fragment and reads the code
 * from the result Intent.
 */
package com.sydara.tech.modules.account.security.verificationCode;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.views.VerificationCodeSendView;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.CapitalApi;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The SMS code of a real-name change: the code is sent to the user's own phone
 * (account/realName/checkCode/send), and the code typed in goes back to the screen that asked for
 * it, under EXTRA_CODE.
 */
public class VerificationCodeActivity extends BaseActivity {

    /**
     * Key of the code in the result Intent; the caller must read it with this same constant.
     */
    public static final String EXTRA_CODE = "check_code";

    /**
     * Package-visible so VerificationCodeActivity_MembersInjector can assign it.
     */
    @Inject
    CapitalApi capitalApi;

    private TextView tipTv;
    private EditText codeEt;
    private VerificationCodeSendView sendView;

    /**
     * The result goes back to the fragment under this requestCode; call it while the fragment is
     * attached, since the Intent is built from fragment.getContext().
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), VerificationCodeActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bank_activity_verification_code;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.bank_code_title);
    }

    @Override
    protected void initView() {
        tipTv = findViewById(R.id.code_tip_tv);
        codeEt = findViewById(R.id.code_et);
        sendView = findViewById(R.id.code_send_view);
        sendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        sendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        sendView.setOnClickListener(v -> sendCode());
        findViewById(R.id.code_confirm_btn).setOnClickListener(v -> confirm());
    }

    private void sendCode() {
        // Countdown first, reset on failure, so a failed send lets the user ask again at once.
        sendView.startCountDown();
        capitalApi.sendRealNameCode()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String phone) {
                        // The reply's String data is formatted into bank_code_sent as the tip.
                        tipTv.setText(getString(R.string.bank_code_sent, phone));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                        sendView.reset();
                    }
                });
    }

    /**
     * No server check happens here; the code is only passed back.
     */
    private void confirm() {
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.input_verification_code_empty_err);
            return;
        }
        // RESULT_OK carries the code; leaving without confirming keeps the default canceled result
        // and no code.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CODE, code));
        finish();
    }
}

/*
 * Reads a PhoneVerifyType from the Intent and sends its name() as the type with both the code
 * request and the code check. sendCode checks the phone, starts the countdown at once and resets
 * it if the send fails; resetPassword checks phone, code and password length, then chains the code
 * check into the reset. Every call goes through request(), which runs it on io, delivers on the
 * main thread and adds its subscription to one CompositeDisposable that onDestroy clears.
 */
package com.sydara.tech.modules.account.security.phoneVerify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.landavo.base.common.phone.PhoneMasker;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.views.VerificationCodeSendView;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.app.App;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.service.account.phone.PhoneVerifyType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Resets the login password by SMS: the phone gets a code (sent under the verify type's name), then
 * the code is checked and the new password set with it.
 */
public class PhoneVerifyActivity extends AppCompatActivity {
    private static final String EXTRA_TYPE = "verify_type";

    /**
     * Taken from the app component when the activity object is built, so that component must
     * already exist then.
     */
    private final ApiService apiService = App.getAppComponent().getApiService();
    /**
     * Holds each request's subscription so onDestroy can dispose them together.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private PhoneVerifyType type;
    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    private VerificationCodeSendView sendView;

    /**
     * The type travels as a Serializable extra; onCreate reads it back under the same key.
     */
    public static void startPhoneVerify(Context context, PhoneVerifyType type) {
        context.startActivity(new Intent(context, PhoneVerifyActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        setTitle(R.string.phone_verify_title);
        // The activity must be started through startPhoneVerify, since both requests call
        // type.name() on this value.
        type = (PhoneVerifyType) getIntent().getSerializableExtra(EXTRA_TYPE);
        phoneEt = findViewById(R.id.phone_verify_phone_et);
        codeEt = findViewById(R.id.phone_verify_code_et);
        passwordEt = findViewById(R.id.phone_verify_password_et);
        sendView = findViewById(R.id.phone_verify_send_view);
        sendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        sendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        sendView.setOnClickListener(v -> sendCode());
        findViewById(R.id.phone_verify_confirm_btn).setOnClickListener(v -> resetPassword());
    }

    @Override
    protected void onDestroy() {
        // clear() disposes pending requests so no callback touches the views after destroy; unlike
        // dispose(), it leaves the composite usable.
        requests.clear();
        super.onDestroy();
    }

    private void sendCode() {
        String phone = phoneEt.getText().toString().trim();
        if (!checkPhoneValid(phone)) {
            return;
        }
        // The countdown starts before the reply so the send view is busy while waiting; onFailure
        // resets it.
        sendView.startCountDown();
        request(apiService.sendCheckCode(phone, type.name()), new ApiCallback<String>() {
            // Nothing to do on success: the countdown is already running.
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.showToastMessage(errorMessage);
                sendView.reset();
            }
        });
    }

    /**
     * Checks run in order phone, code, password; the first failing one shows its toast and stops,
     * so only one message appears.
     */
    private void resetPassword() {
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        if (!checkPhoneValid(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(R.string.input_verification_code_empty_err);
            return;
        }
        // Bounds apply to the trimmed length: 6 to 20 characters pass, so "12345" (5) and any
        // 21-character value are rejected.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showToast(R.string.input_password_illegal_err);
            return;
        }
        // A wrong code ends the chain at the check, before the password is touched: as an error,
        // or as a failed result that the converter lets through (code 440).
        request(apiService.verifyCheckCode(phone, code, type.name())
                .flatMap(verified -> verified.isSuc() ? apiService.resetPassword(phone, code, password)
                        : Observable.just(verified)), new ApiCallback<String>() {
            // Only a successful result ends the screen; a failure keeps the typed values for
            // another try.
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast(R.string.reset_password_success);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.showToastMessage(errorMessage);
            }
        });
    }

    /**
     * Shared by both actions: shows the matching toast and returns false for an empty number or
     * one PhoneMasker.isValidPhone rejects.
     */
    private boolean checkPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(R.string.input_phone_empty_err);
            return false;
        }
        if (!PhoneMasker.isValidPhone(phone)) {
            ToastUtils.showToast(R.string.input_phone_wrong_err);
            return false;
        }
        return true;
    }

    /**
     * Generic over the Result payload so the plain send and the chained check-and-reset share one
     * path; doOnSubscribe adds the Disposable to requests at subscription time, before any result
     * arrives.
     */
    private <T> void request(Observable<Result<T>> call, ApiCallback<T> callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(requests::add)
                .subscribe(callback);
    }
}

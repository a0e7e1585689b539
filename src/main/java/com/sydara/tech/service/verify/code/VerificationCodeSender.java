package com.sydara.tech.service.verify.code;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server to send an SMS code to a phone. The screen starts its countdown at once; a
 * failed send shows the server's message and resets the screen's send views.
 */
public class VerificationCodeSender {
    private final ApiService apiService;
    private final LoginFlowCallbacks.LoginFlowCallback callback;

    @Inject
    public VerificationCodeSender(ApiService apiService, LoginFlowCallbacks.LoginFlowCallback callback) {
        this.apiService = apiService;
        this.callback = callback;
    }

    public void sendCode(String phone, VerificationCodeType type) {
        apiService.sendCheckCode(phone, type.name())
                .compose(callback.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        ToastUtils.showToastMessage(errorMessage);
                        callback.resetCodeSendViews(phone);
                    }
                });
    }
}

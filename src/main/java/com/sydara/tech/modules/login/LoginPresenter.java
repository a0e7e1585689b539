package com.sydara.tech.modules.login;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.beans.TokenInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.net.beans.Result;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs in or registers over the auth endpoints. The token a call returns goes to
 * UserManager.login, whose LoginStateChangeEvent brings the screen to onLoginSuccess; failures
 * show the server's message.
 */
public class LoginPresenter {
    /** The one-click login's app id, as the screen registers it with OneLogin. */
    private static final String ONE_LOGIN_APP_ID = "YOUR_ONELOGIN_APP_ID";
    /** The code user/auth/newRegister answers when the phone already has an account. */
    private static final int CODE_ACCOUNT_EXISTS = 1002;

    private final ApiService apiService;
    private final LoginContract.LoginView view;

    @Inject
    public LoginPresenter(ApiService apiService, LoginContract.LoginView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public void loginWithCode(String phone, String code, String inviteCode) {
        login(apiService.loginWithNewSms(phone, code, inviteCode), false);
    }

    public void loginWithPassword(String phone, String password) {
        login(apiService.loginWithPassword(phone, password), false);
    }

    public void register(String phone, String password, String code, String inviteCode) {
        login(apiService.registerNewUser(phone, password, code, inviteCode), false);
    }

    public void submitOneLoginToken(String processId, String token, String authCode) {
        login(apiService.loginWithGeeTestOneLogin(processId, token, authCode, ONE_LOGIN_APP_ID), true);
    }

    /**
     * The screen's follow-up once logged in, with the session's device parameters renewed: loads
     * the new user's account. Posts no login event, so the screen's success path runs once.
     */
    public void onLoginSucceeded() {
        UserManager.getInstance().refreshAccountInfo();
    }

    private void login(Observable<Result<TokenInfo>> call, boolean oneLogin) {
        call.compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TokenInfo>() {
                    @Override
                    public void onSuccess(TokenInfo data) {
                        UserManager.getInstance().login(data.getToken());
                        if (oneLogin) {
                            view.onOneLoginReady();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        view.onHideLoading();
                        if (errorCode == CODE_ACCOUNT_EXISTS) {
                            view.showRegisterFailDialog();
                        } else {
                            ToastUtils.showToastMessage(errorMessage);
                        }
                    }
                });
    }
}

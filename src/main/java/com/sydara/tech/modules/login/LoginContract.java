package com.sydara.tech.modules.login;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * The login screen and its presenter.
 */
public interface LoginContract {

    interface LoginView {

        /** A one-click login went through: the auth page closes with this screen. */
        void onOneLoginReady();

        void onLoginSuccess();

        void onHideLoading();

        void closePage();

        /** The phone already has an account, so it cannot register again. */
        void showRegisterFailDialog();

        /** Ends a request when the screen goes. */
        <T> LifecycleTransformer<T> bindToLifecycle();
    }
}

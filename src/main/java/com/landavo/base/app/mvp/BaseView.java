package com.landavo.base.app.mvp;

import androidx.annotation.StringRes;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * The view side of a presenter: ends its requests with it and shows a progress dialog while an
 * action runs. BaseActivity and BaseFragment implement all of it.
 */
public interface BaseView<T> {

    /** Ends a request when the view goes. */
    <R> LifecycleTransformer<R> bindToLifecycle();

    /** Shows a progress dialog with the given message. */
    void showLoading(@StringRes int msgResId, boolean cancelable);

    /** Hides whatever loading indicator is shown. */
    void hideLoading();
}

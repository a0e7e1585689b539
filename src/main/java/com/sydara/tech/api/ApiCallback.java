package com.sydara.tech.api;

import com.sydara.tech.api.error.ApiException;
import com.sydara.tech.net.beans.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps a call's Result: a successful one hands on its data, a failed one (a result the
 * converter let through, the ApiException it raised, or a network error) its code and message.
 */
public abstract class ApiCallback<T> implements Observer<Result<T>> {

    /** The code of a failure that has no server result (no connection, unreadable reply). */
    public static final int CODE_NETWORK_ERROR = -1;

    public abstract void onSuccess(T data);

    public abstract void onFailure(int errorCode, String errorMessage);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        if (result.isSuc()) {
            onSuccess(result.getData());
        } else {
            onFailure(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onFailure(((ApiException) e).getCode(), e.getMessage());
        } else {
            onFailure(CODE_NETWORK_ERROR, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}

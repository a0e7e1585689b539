package com.sydara.tech.modules.base;

import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;

/**
 * A list the server answers whole, in one page: each load asks for it again.
 */
public abstract class WholeListFragment<T> extends BaseListFragment<T> {

    /** The call that answers the whole list. */
    protected abstract Observable<Result<List<T>>> request();

    @Override
    protected void loadData(int page) {
        request()
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<List<T>>() {
                    @Override
                    public void onSuccess(List<T> list) {
                        onLoadSuccess(false, list);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        onLoadFailed(errorMessage);
                    }
                });
    }
}

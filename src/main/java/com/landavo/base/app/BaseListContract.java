package com.landavo.base.app;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;
import java.util.Map;

/**
 * Contract of a paged list: the presenter requests a page, the view receives it or the error.
 */
public interface BaseListContract {

    interface BaseView<T> {

        /** Ends a request when the view goes. */
        <R> LifecycleTransformer<R> bindToLifecycle();

        /** One page arrived; hasNext tells whether another page can be requested. */
        void onLoadSuccess(boolean hasNext, List<T> list);

        void onLoadFailed(String message);
    }

    interface BasePresenter {

        /** Requests one page with the given parameters (pageNum, pageSize and the list's own). */
        void requestData(Map<String, String> params);
    }
}

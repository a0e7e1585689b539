package com.landavo.base.app;

/**
 * View contracts shared by presenters that are not lists.
 */
public interface BaseContract {

    /** A presenter's view, the same as {@link com.landavo.base.app.mvp.BaseView}. */
    interface BaseView<T> extends com.landavo.base.app.mvp.BaseView<T> {
    }

    /** A view that shows progress while an action runs. */
    interface LoadingView extends com.landavo.base.app.mvp.BaseView {
    }

    /** A view that shows the errors of an action itself. */
    interface ErrorView {
    }
}

package com.landavo.base.app.mvp;

/**
 * The view side of a presenter.
 */
public interface BaseView<T> {
}

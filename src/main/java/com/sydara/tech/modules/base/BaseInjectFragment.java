package com.sydara.tech.modules.base;

import com.sydara.tech.R;

/**
 * A page that loads its data through an injected presenter (the quotation tab): initViews() sets
 * up the views and loadInitialData() loads the page when the view is made; onFragmentResumed()
 * runs each time the page comes into sight; refreshData() loads it again. showLoading() and
 * onLoadFailed() are the presenter's loading and failure calls.
 */
public abstract class BaseInjectFragment extends com.landavo.base.app.BaseFragment {

    @Override
    protected void initView() {
        super.initView();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        loadInitialData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        onFragmentResumed();
    }

    /** Sets up the page's views, once a view. */
    protected void initViews() {
    }

    /** Loads the page when its view is made. */
    protected void loadInitialData() {
    }

    /** Loads the page's data again. */
    protected void refreshData() {
    }

    /** A pull for fresh data; nothing by default. */
    public void onRefresh() {
    }

    /** Runs each time the page comes into the user's sight. */
    public void onFragmentResumed() {
    }

    /** The user logged in or out; nothing by default. */
    public void onLoginStateChanged() {
    }

    /** Trading was switched on or off; nothing by default. */
    public void onTradeStateChanged() {
    }

    /** Shows the progress dialog while the page loads. */
    public void showLoading() {
        showLoading(R.string.waiting, true);
    }

    /** A load failed: the progress dialog goes. */
    public void onLoadFailed() {
        hideLoading();
    }
}

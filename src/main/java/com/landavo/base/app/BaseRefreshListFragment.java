/*
 * Puts a pull-down gesture on the paged list that asks for page 1 again, and stops that gesture's
 * spinner after each answer the parent has handled, whether it shows the page or the failure.
 */
package com.landavo.base.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landavo.base.R;

import java.util.List;

/**
 * A paged list the user can also pull down to load again from page 1.
 */
public abstract class BaseRefreshListFragment<T> extends BaseListFragment<T> {

    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = findView(R.id.base_refresh_layout);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(() -> requestData(true));
    }

    @Override
    public void onLoadSuccess(boolean hasNext, List<T> list) {
        super.onLoadSuccess(hasNext, list);
        // Runs even when super drops an answer that no request is waiting for.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadFailed(String message) {
        super.onLoadFailed(message);
        refreshLayout.setRefreshing(false);
    }
}

package com.sydara.tech.modules.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydara.tech.R;

/**
 * A tab page of the main screen (home, mine): its layout is getLayoutId(); initViews() sets up its
 * views and initData() fills them, both when the view is made. loadData() loads the page;
 * refreshData() loads it again where the page asks for it. When the layout holds a pull-to-refresh
 * layout (id base_refresh_layout, the field refreshLayout), pulling it runs loadData() and
 * refreshLayout.setRefreshing(false) ends the pull.
 */
public abstract class BaseFragment extends com.landavo.base.app.BaseFragment {

    /** The pull-to-refresh layout, null when the layout has none. */
    protected SwipeRefreshLayout refreshLayout;

    protected abstract int getLayoutId();

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::loadData);
        }
        initViews();
    }

    /** Sets up the page's views, once a view. */
    protected void initViews() {
    }

    /** Loads the page's data; nothing by default. */
    protected void loadData() {
    }

    /** Loads the page's data again; nothing by default. */
    protected void refreshData() {
    }

    /** Closes the screen the page is on. */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

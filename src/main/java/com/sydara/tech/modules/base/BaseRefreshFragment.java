package com.sydara.tech.modules.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landavo.base.R;
import com.landavo.base.app.BaseFragment;

/**
 * A fragment whose layout holds a pull-to-refresh layout (id base_refresh_layout) around its
 * content: pulling it shows the loading state and asks the subclass for more (loadMoreMessages);
 * hideLoading() ends the pull. A subclass that talks through a chat client sets it up in
 * initChatClient, before its views.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    protected SwipeRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        super.initView();
        initChatClient();
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(() -> {
            showLoading();
            loadMoreMessages();
        });
    }

    /** Sets up the client the fragment talks through, before its views; none by default. */
    protected void initChatClient() {
    }

    /** Called when the user pulls the content down. */
    protected abstract void loadMoreMessages();

    /** Shows the pull spinner until hideLoading(). */
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    /** Shows that there is nothing to list; nothing by default. */
    public void showEmpty() {
    }

    /** Also ends the pull. */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.setRefreshing(false);
    }
}

/*
 * Reuses the base PostListFragment and fills it with follower articles through the injected
 * presenter2. loadData turns a page index into paging parameters for that presenter, and the
 * presenter's callbacks fill the list. While its view exists, the fragment also listens on the
 * default EventBus for login changes.
 */
package com.landavo.social.post.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sydara.tech.event.LoginStateChangeEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostListFragment extends com.landavo.social.modules.post.list.base.PostListFragment {
    @Inject
    PostListPresenterImpl presenter2;

    public PostListFragment() {

    }

    public static PostListFragment newInstance() {
        return new PostListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent e) {
        // The old entries are cleared first, so data from the previous login state shows in
        // neither branch.
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (e.isLoggedIn()) {
            requestData(true);
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void loadData(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // For example, a page size of 20 and a page index of 3 give pageSize "20" and pageNum "3".
        map.put("pageSize", String.valueOf(getPageSize()));
        map.put("pageNum", String.valueOf(pageIndex));
        presenter2.requestData(map);
    }
}

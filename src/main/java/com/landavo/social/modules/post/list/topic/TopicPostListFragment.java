/*
 * Lists the posts of one topic. The topic id travels in the fragment arguments, and each page
 * request carries it to TopicPostListPresenter. A posted CreatePostEvent reloads the list while
 * the view exists.
 */
package com.landavo.social.modules.post.list.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.landavo.social.event.CreatePostEvent;
import com.landavo.social.modules.post.list.base.PostListFragment;

public class TopicPostListFragment extends PostListFragment {

    @Inject
    TopicPostListPresenter presenter5;

    private int topicId;

    public static TopicPostListFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", id);
        TopicPostListFragment fragment = new TopicPostListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onCreate so topicId is set for any base setup;
        // without arguments it stays 0.
        if (getArguments() != null) {
            topicId = getArguments().getInt("topic_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatePostEvent(CreatePostEvent event) {
        requestData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration spans onCreateView to onDestroyView, so each view lifetime registers once;
        // EventBus throws when a subscriber that is already registered registers again.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData(int pn) {
        // With a page size of 20, page 2 of topic 7 sends pageSize 20, pageNum 2 and topicId 7,
        // all as strings.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(getPageSize()));
        map.put("pageNum", String.valueOf(pn));
        map.put("topicId", String.valueOf(topicId));
        presenter5.requestData(map);
    }
}

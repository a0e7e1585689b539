/*
 * A post list fragment for one user's posts. The user id travels in the fragment arguments and is
 * added as selectId to each page request sent through presenter4.
 */
package com.landavo.social.posts.user;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.landavo.social.modules.post.list.base.PostListFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserPostsFragment extends PostListFragment {
    private String userId;

    public static UserPostsFragment newInstance(String userId) {

        // Keeping the id in the arguments Bundle lets it outlive the system recreating the
        // fragment, because onCreate reads it back under the same key.
        Bundle args = new Bundle();
        args.putString("userId", userId);
        UserPostsFragment fragment = new UserPostsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, userId stays null.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Inject
    UserPostsPresenter presenter4;

    @Override
    protected void loadData(int p) {
        Map<String, String> param = new HashMap<>();
        param.put("pageSize", String.valueOf(getPageSize()));
        param.put("pageNum", String.valueOf(p));
        // If the user id is u1, getPageSize returns 20 and p is 1, the map holds pageSize "20",
        // pageNum "1" and selectId "u1".
        param.put("selectId", userId);
        presenter4.requestData(param);
    }
}

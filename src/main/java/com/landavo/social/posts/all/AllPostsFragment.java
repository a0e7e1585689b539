/*
 * A post list fragment that loads pages of all posts through the injected AllPostsPresenter.
 */
package com.landavo.social.posts.all;

import com.landavo.social.modules.post.list.base.PostListFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AllPostsFragment extends PostListFragment {
    public static AllPostsFragment newInstance() {
        return new AllPostsFragment();
    }

    @Inject
    AllPostsPresenter presenter3;

    @Override
    protected void loadData(int p) {
        // If getPageSize returns 20 and p is 3, the map holds pageSize "20" and pageNum "3", both
        // as strings.
        Map<String, String> param = new HashMap<>();
        param.put("pageSize", String.valueOf(getPageSize()));
        param.put("pageNum", String.valueOf(p));
        presenter3.requestData(param);
    }
}

package com.landavo.social.posts.user;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.modules.post.list.base.PostListContract;
import com.landavo.social.net.ForumApi;

import java.util.Map;

import javax.inject.Inject;

public class UserPostsPresenter implements PostListContract.PostListPresenter {
    private ForumApi postService;
    private UserPostsFragment fragment;

    @Inject
    public UserPostsPresenter(ForumApi ps, UserPostsFragment f) {
        postService = ps;
        fragment = f;
    }

    @Override
    public void loadPosts(Map<String, String> param) {
        postService.getUserArticles(param)
                .s0(fragment.bindToLifecycle())
                .J5(i.a.e1.b.d())
                .b4(i.a.s0.d.a.c())
                .c(new ApiCallback<PageResult<PostInfo>>() {
                    @Override
                    public void onError(int code, String message) {
                        fragment.showError(message);
                    }

                    @Override
                    public void onSuccess(PageResult<PostInfo> result) {
                        fragment.showPosts(result.isHaveNext(), result.getList());
                    }
                });
    }
}

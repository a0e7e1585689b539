/*
 * Loads one page of follower articles from ForumApi using the paging map built by the fragment,
 * and returns the outcome to that same fragment. The request runs on the io scheduler and is
 * delivered on the main thread after the fragment's bindToLifecycle transformer is applied. The
 * presenter holds the concrete fragment, not a view interface.
 */
package com.landavo.social.post.feed;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.modules.post.list.base.PostListContract;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class PostListPresenterImpl implements PostListContract.PostListPresenter {
    private ForumApi repository;
    private PostListFragment fragment;

    @Inject
    public PostListPresenterImpl(ForumApi repository, PostListFragment fragment) {
        this.repository = repository;
        this.fragment = fragment;
    }

    @Override
    public void requestData(Map<String, String> map) {
        repository.getFollowerArticles(map)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<PostInfo>>() {
                    @Override
                    public void onSuccess(PageResult<PostInfo> pageResult) {

                        // Passes whether another page exists and this page's posts, so the
                        // fragment can decide whether to offer more loading.
                        fragment.onLoadSuccess(pageResult.isHaveNext(), pageResult.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Only the message reaches the fragment, and the error code is dropped.
                        fragment.onLoadFailed(message);
                    }
                });
    }
}

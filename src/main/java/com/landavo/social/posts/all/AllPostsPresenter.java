/*
 * Fetches one page of all posts and reports it to the fragment it was built with. requestData
 * passes the caller's map unchanged to ForumApi.getAllArticleList. A success goes to the
 * fragment's onLoadSuccess and a failure to onLoadFailed.
 */
package com.landavo.social.posts.all;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.modules.post.list.base.PostListContract;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class AllPostsPresenter implements PostListContract.PostListPresenter {
    private ForumApi postService;
    private AllPostsFragment fragment;

    @Inject
    public AllPostsPresenter(ForumApi ps, AllPostsFragment f) {
        postService = ps;
        fragment = f;
    }

    @Override
    public void requestData(Map<String, String> param) {
        // The fragment's lifecycle transformer is applied first. The network call then runs on the
        // IO scheduler and results arrive on the Android main thread, where the fragment can
        // update its list.
        postService.getAllArticleList(param)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<PostInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Only the message reaches the fragment; the numeric code is dropped.
                        fragment.onLoadFailed(message);
                    }

                    @Override
                    public void onSuccess(PageResult<PostInfo> result) {
                        // The has-next flag goes along with the page's items so the fragment can
                        // tell whether more pages follow.
                        fragment.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }
}

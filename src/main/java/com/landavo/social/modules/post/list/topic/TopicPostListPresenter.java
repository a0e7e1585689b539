/*
 * Fetches one page of topic posts from ForumApi and reports the outcome to the list view.
 */
package com.landavo.social.modules.post.list.topic;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.modules.post.list.base.PostListContract;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class TopicPostListPresenter implements PostListContract.PostListPresenter {

    private ForumApi dataService;
    private PostListContract.PostListView view;

    @Inject
    public TopicPostListPresenter(ForumApi dataService, PostListContract.PostListView view) {
        this.dataService = dataService;
        this.view = view;
    }

    @Override
    public void requestData(Map<String, String> requestMap) {
        // The request map is sent as given. The view's lifecycle transformer is applied first. The
        // call runs on the IO scheduler, and results arrive on the main thread, where the view can
        // update its widgets.
        dataService.getArticleList(requestMap)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<PostInfo>>() {
                    @Override
                    public void onFailure(int ret_code, String msg) {
                        // Only the message is passed on to the view.
                        view.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(PageResult<PostInfo> result) {
                        // isHaveNext tells the view whether another page exists.
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }
}

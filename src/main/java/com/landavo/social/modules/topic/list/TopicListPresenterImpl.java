/*
 * Fetches one page of topics for the list fragment. The request runs on the IO scheduler, results
 * come back on the main thread, and the stream is bound to the fragment's lifecycle. On success
 * the view gets whether another page exists plus the page's items; on failure it gets only the
 * message.
 */
package com.landavo.social.modules.topic.list;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class TopicListPresenterImpl implements TopicListContract.PresenterContract {

    private ForumApi apiService;
    private TopicListFragment view;

    @Inject
    public TopicListPresenterImpl(ForumApi apiService, TopicListFragment view) {
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void requestData(Map<String, String> params) {
        apiService.getTopicList(params)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<TopicInfo>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code is dropped; the view only receives msg.
                        view.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(PageResult<TopicInfo> result) {
                        // isHaveNext tells the view whether another page can be requested.
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }
}

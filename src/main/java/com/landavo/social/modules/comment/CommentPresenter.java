/*
 * Loads one page of comments for the comment fragment and reports it back. requestData passes the
 * parameters built by the fragment to ForumApi.getReplyList and ties the call to the fragment's
 * lifecycle. The call runs on the IO scheduler and delivers its result on the main thread. Success
 * hands the view the has-next flag and the page's list, and failure hands it the error text.
 */
package com.landavo.social.modules.comment;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.CommentInfo;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class CommentPresenter implements CommentContract.CommentPresenterApi {

    private ForumApi api;
    private CommentFragment view;

    @Inject
    public CommentPresenter(ForumApi api, CommentFragment view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void requestData(Map<String, String> params) {
        this.api.getReplyList(params)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<CommentInfo>>() {
                    @Override
                    public void onFailure(int code, String errorInfo) {
                        view.onLoadFailed(errorInfo);
                    }

                    @Override
                    public void onSuccess(PageResult<CommentInfo> result) {
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }
}

/*
 * Requests one page of the user's likes with the given query map and hands the outcome to the
 * fragment. Success forwards the has-next flag and the page list to onLoadSuccess, and failure
 * forwards the message to onLoadFailed. The call runs on the io scheduler, and callbacks run on
 * the main thread.
 */
package com.landavo.social.modules.user.message.like;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.social.beans.PostLikeInfo;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class LikeMessagePresenterImpl implements LikeMessageContract.Presenter {
    private ForumApi api;
    private LikeMessageFragment view;

    @Inject
    public LikeMessagePresenterImpl(ForumApi api, LikeMessageFragment view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void requestData(Map<String, String> params) {
        // Binding to the fragment's lifecycle ends delivery once that lifecycle ends, so the
        // callbacks below never reach a torn-down view.
        api.getUserLikes(params)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<PostLikeInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        view.onLoadFailed(message);
                    }

                    @Override
                    public void onSuccess(PageResult<PostLikeInfo> result) {
                        view.onLoadSuccess(result.isHaveNext(), result.getList());
                    }
                });
    }
}

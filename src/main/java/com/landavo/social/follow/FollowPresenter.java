/*
 * Sends follow and unfollow requests for a user through ForumApi.followAction and reports each
 * outcome to the injected FollowView. Each request is tied to the view's lifecycle, runs on the IO
 * scheduler and delivers its callback on the Android main thread. On success the presenter updates
 * the view, posts a FollowEvent on the default EventBus so other subscribers learn the new state,
 * and shows a toast. On failure it tells the view and toasts the server's error text.
 */
package com.landavo.social.follow;

import com.sydara.tech.api.ApiCallback;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.event.FollowEvent;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowPresenter implements FollowContract.FollowActions {
    private ForumApi api;
    private FollowContract.FollowView view;

    @Inject
    public FollowPresenter(ForumApi api, FollowContract.FollowView view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void unfollow(String userId) {
        // Type "1" asks the server to unfollow, per the followAction parameter doc; compose ties
        // the stream to the view's lifecycle before the schedulers are set.
        api.followAction(userId, "1")
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String errorInfo) {
                        // false marks the failed action as an unfollow, matching the flag passed
                        // on success.
                        view.showFollowError(userId, false);
                        ToastUtils.showToast(errorInfo);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.showFollowSuccess(userId, false);
                        // State 0 marks the user as no longer followed; follow() posts 1 for the
                        // opposite case.
                        EventBus.getDefault().post(new FollowEvent(userId, 0));
                        ToastUtils.showToast(R.string.forum_cancel_follow_suc);
                    }
                });
    }

    @Override
    public void follow(String userId) {
        // Type "0" asks the server to follow the user.
        api.followAction(userId, "0")
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String errorInfo) {
                        view.showFollowError(userId, true);
                        ToastUtils.showToast(errorInfo);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.showFollowSuccess(userId, true);
                        EventBus.getDefault().post(new FollowEvent(userId, 1));
                        ToastUtils.showToast(R.string.forum_follow_suc);
                    }
                });
    }
}

/*
 * Likes an article for the logged-in user. performAction sends users who are not logged in to the
 * login screen; otherwise it shows a loading view, calls likeArticle on the io scheduler and
 * handles the reply on the main thread. Success shows a toast, posts a ForumEvent with the article
 * id on the default EventBus and tells the view; failure shows the server message. The loading
 * view is hidden on both paths.
 */
package com.landavo.social.post.action;

import com.sydara.tech.data.UserManager;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.event.ForumEvent;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ActionPresenterImpl implements PostActionContract.ActionPresenter {
    private ForumApi repository;
    private PostActionContract.ActionView view;

    @Inject
    public ActionPresenterImpl(ForumApi repository, PostActionContract.ActionView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void performAction(String articleId) {
        // Returns before any loading view or request, so a logged-out call only opens the login
        // screen.
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.navigateToLogin();
            return;
        }

        view.showLoading(R.string.waiting, true);
        repository.likeArticle(articleId)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(R.string.forum_post_like_suc);
                        view.hideLoading();
                        // The article id is the only data the event carries to other EventBus
                        // subscribers.
                        EventBus.getDefault().post(new ForumEvent(articleId));
                        view.onActionCompleted(articleId);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The message from the failure callback is shown as it is, and the code is
                        // not used.
                        ToastUtils.show(message);
                        view.hideLoading();
                    }
                });
    }
}

/*
 * Reports a post. perform checks the login state, shows a loading indicator and sends postId and
 * reason through ForumApi.reportArticle. A success or a failure each shows a toast and hides the
 * indicator. The API and the view come in through the injected constructor and are used only
 * inside perform.
 */
package com.landavo.social.posts.action;

import com.sydara.tech.data.UserManager;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ActionPresenter implements PostContract.ActionListener {
    private ForumApi postService;
    private PostContract.PostContractView view;

    @Inject
    public ActionPresenter(ForumApi ps, PostContract.PostContractView v) {
        postService = ps;
        view = v;
    }

    @Override
    public void perform(String postId, String reason) {
        // A logged-out user is sent to login and nothing else happens: no loading indicator is
        // shown and no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.navigateToLogin();
            return;
        }
        view.showLoading(R.string.waiting, true);
        // The request runs on the IO scheduler and its callbacks come back on the Android main
        // thread, so the toasts and hideLoading touch the UI only from that thread.
        postService.reportArticle(postId, reason)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The failure message from the callback is shown as the toast text and its
                        // numeric code is dropped.
                        ToastUtils.showToast(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showToast(R.string.forum_post_report_suc);
                        view.hideLoading();
                    }
                });
    }
}

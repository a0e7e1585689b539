package com.landavo.social.posts.action;

import com.sydara.tech.account.UserManager3;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.utils.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.net.ForumApi;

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
        if (!UserManager3.getInstance().getUser().isLogin()) {
            RouteNavigator.navigateToLogin();
            return;
        }
        view.showLoading(R.string.waiting, true);
        postService.reportArticle(postId, reason)
                .s0(view.bindToLifecycle())
                .J5(i.a.e1.b.d())
                .b4(i.a.s0.d.a.c())
                .c(new ApiCallback<Object>() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showToast(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showToast("");
                        view.hideLoading();
                    }
                });
    }
}

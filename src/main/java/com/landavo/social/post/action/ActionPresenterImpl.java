package com.landavo.social.post.action;

import com.sydara.tech.account.UserManager3;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.common.utils.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.event.ForumEvent;
import com.landavo.social.net.ForumApi;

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
        if (!UserManager3.getInstance().getSession().isLoggedIn()) {
            RouteNavigator.navigateToLogin();
            return;
        }

        view.showLoading(R.string.waiting, true);
        repository.likeArticle(articleId)
                .s0(view.bindToLifecycle())
                .J5(i.a.e1.b.d())
                .b4(i.a.s0.d.a.c())
                .c(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show("");
                        view.hideLoading();
                        EventBus.getDefault().q(new ForumEvent(articleId));
                        view.onActionCompleted(articleId);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.show(message);
                        view.hideLoading();
                    }
                });
    }
}

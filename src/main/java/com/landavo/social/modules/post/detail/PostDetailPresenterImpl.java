package com.landavo.social.modules.post.detail;

import com.sydara.tech.api.ApiCallback;
import com.landavo.base.common.util.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.net.ForumApi;

import javax.inject.Inject;

public class PostDetailPresenterImpl implements PostDetailContract.PostDetailPresenter {

    private ForumApi forumService;
    private PostDetailActivity view;

    @Inject
    public PostDetailPresenterImpl(ForumApi forumService, PostDetailActivity view) {
        this.forumService = forumService;
        this.view = view;
    }

    @Override
    public void loadPost(String articleId) {
        view.showLoading();
        forumService.getArticleInfo(articleId)
                .s0(view.bindToLifecycle())
                .J5(i.a.e1.b.d())
                .b4(i.a.s0.d.a.c())
                .c(new ApiCallback<PostInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showText(message);
                        view.showErrorView();
                    }

                    @Override
                    public void onSuccess(PostInfo info) {
                        view.showPostInfo(info);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void submitComment(String articleId, String comment) {
        view.showProgressDialog(R.string.waiting, true);
        forumService.addReply(articleId, comment)
                .s0(view.bindToLifecycle())
                .J5(i.a.e1.b.d())
                .b4(i.a.s0.d.a.c())
                .c(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showText(message);
                        view.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showText("");
                        view.dismissProgressDialog();
                        view.onCommentSubmitted();
                    }
                });
    }
}

/*
 * Runs the two network calls behind the post screen: loading one post and adding a reply. Each
 * request shows a loading state on the activity, runs on the IO scheduler, delivers its result on
 * the main thread and is tied to the activity's lifecycle. Results come back through the
 * activity's view methods, and a failure shows the server's message as a toast.
 */
package com.landavo.social.modules.post.detail;

import com.sydara.tech.api.ApiCallback;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PostDetailPresenterImpl implements PostDetailContract.PostDetailPresenter {

    private ForumApi forumService;
    /**
     * The activity supplies both the view callbacks and the lifecycle binding used by both
     * requests.
     */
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
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PostInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showText(message);
                        // On failure the screen switches to its error state instead of just hiding
                        // loading; the activity's onReload calls loadPost again.
                        view.showLoadError();
                    }

                    @Override
                    public void onSuccess(PostInfo info) {
                        // The post is shown before the loading indicator is hidden.
                        view.showPostInfo(info);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void submitComment(String articleId, String comment) {
        view.showLoading(R.string.waiting, true);
        forumService.addReply(articleId, comment)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showText(message);
                        // A failed reply only hides loading; onCommentSubmitted is not called, so
                        // the typed comment stays in the box.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showRes(R.string.forum_post_comment_suc);
                        view.hideLoading();
                        // Runs last, after the toast and hiding loading, so the input is cleared
                        // only when the reply succeeds.
                        view.onCommentSubmitted();
                    }
                });
    }
}

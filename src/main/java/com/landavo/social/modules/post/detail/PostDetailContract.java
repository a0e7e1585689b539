/*
 * Pairs the presenter calls for loading a post and sending a comment with the view callbacks that
 * receive their results.
 */
package com.landavo.social.modules.post.detail;

import com.landavo.base.app.mvp.BaseView;
import com.landavo.social.beans.PostInfo;

public interface PostDetailContract {

    interface PostDetailPresenter {
        void loadPost(String articleId);

        void submitComment(String articleId, String comment);
    }

    interface PostDetailView extends BaseView {
        void showPostInfo(PostInfo info);

        void onCommentSubmitted();
    }
}

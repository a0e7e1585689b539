package com.landavo.social.modules.post.detail;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.comment.CommentFragment;
import com.landavo.social.post.action.PostActionContract;
import com.landavo.social.posts.action.PostContract;

@g.h_2
public abstract class PostDetailModule {

    @g.i_2
    @PerActivity
    static PostActionContract.ActionView provideLikeView(PostDetailFragment fragment) {
        return fragment;
    }

    @g.i_2
    @PerActivity
    static PostContract.PostContractView provideReportView(PostDetailFragment fragment) {
        return fragment;
    }

    @g.i_2
    @PerActivity
    static CommentFragment provideCommentView(PostDetailFragment fragment) {
        return fragment;
    }
}

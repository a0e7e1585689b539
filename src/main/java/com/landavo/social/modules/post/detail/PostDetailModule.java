/*
 * Dagger module that exposes one PostDetailFragment instance under three types: the like action
 * view, the report view and the comment fragment. Each binding carries the per-activity scope
 * annotation, and every one of them returns the fragment it receives, unchanged.
 */
package com.landavo.social.modules.post.detail;

import dagger.Module;
import dagger.Provides;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.comment.CommentFragment;
import com.landavo.social.post.action.PostActionContract;
import com.landavo.social.posts.action.PostContract;

@Module
public abstract class PostDetailModule {

    @Provides
    @PerActivity
    static PostActionContract.ActionView provideLikeView(PostDetailFragment fragment) {
        return fragment;
    }

    @Provides
    @PerActivity
    static PostContract.PostContractView provideReportView(PostDetailFragment fragment) {
        return fragment;
    }

    @Provides
    @PerActivity
    static CommentFragment provideCommentView(PostDetailFragment fragment) {
        return fragment;
    }
}

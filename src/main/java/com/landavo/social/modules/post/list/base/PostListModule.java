/*
 * Exposes a PostListFragment as both the list view and the post-action view, so presenters that
 * need either interface receive the same fragment, kept once per activity scope.
 */
package com.landavo.social.modules.post.list.base;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.posts.action.PostContract;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PostListModule {
    @PerActivity
    @Provides
    static PostListContract.PostListView providePostListView(PostListFragment postListFragment) {
        return postListFragment;
    }

    @PerActivity
    @Provides
    static PostContract.PostContractView provideActionView(PostListFragment postListFragment) {
        return postListFragment;
    }
}

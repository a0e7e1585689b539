/*
 * Binds the concrete PostListFragment to its base fragment type by returning the same instance,
 * PerActivity-scoped.
 */
package com.landavo.social.post.feed;

import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PostListModule {
    @PerActivity
    @Provides
    static com.landavo.social.modules.post.list.base.PostListFragment provideBasePresenter(PostListFragment fragment) {
        return fragment;
    }
}

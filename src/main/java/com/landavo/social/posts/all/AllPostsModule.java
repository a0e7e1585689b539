/*
 * Exposes the AllPostsFragment as its PostListFragment base type under the PerActivity scope.
 * Because the method is static, Dagger never needs an instance of the module.
 */
package com.landavo.social.posts.all;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class AllPostsModule {

    @PerActivity
    @Provides
    static PostListFragment provideFragment(AllPostsFragment fragment) {
        return fragment;
    }
}

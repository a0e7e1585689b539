/*
 * Registers a Dagger subcomponent for UserPostsFragment that combines UserPostsModule with the
 * shared PostListModule, and maps the fragment class to its builder for dispatching injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListModule;
import com.landavo.social.posts.user.UserPostsFragment;
import com.landavo.social.posts.user.UserPostsModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FollowedPostListFragmentModule.Subcomponent.class)
public abstract class FollowedPostListFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private FollowedPostListFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(UserPostsFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    /**
     * Both modules feed one graph, so no type may be bound in both, and the order they are listed
     * in has no effect.
     */
    @PerActivity
    @dagger.Subcomponent(modules = {
            UserPostsModule.class,
            PostListModule.class})
    public interface Subcomponent extends AndroidInjector<UserPostsFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserPostsFragment> {
        }
    }
}

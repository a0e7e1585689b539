/*
 * Registers a Dagger subcomponent for AllPostsFragment that combines AllPostsModule with the
 * shared PostListModule, and maps the fragment class to its builder for dispatching injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListModule;
import com.landavo.social.posts.all.AllPostsFragment;
import com.landavo.social.posts.all.AllPostsModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HotPostListFragmentModule.Subcomponent.class)
public abstract class HotPostListFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private HotPostListFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(AllPostsFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    /**
     * The two modules form one graph, so either may depend on the other's bindings. A type bound
     * in both is a duplicate-binding error, and listing order has no effect.
     */
    @PerActivity
    @dagger.Subcomponent(modules = {
            AllPostsModule.class,
            PostListModule.class})
    public interface Subcomponent extends AndroidInjector<AllPostsFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AllPostsFragment> {
        }
    }
}

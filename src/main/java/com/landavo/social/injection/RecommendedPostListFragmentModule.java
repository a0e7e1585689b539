/*
 * Registers a Dagger subcomponent for RecommendedPostListFragment that joins
 * RecommendedPostListModule with the shared PostListModule, and maps the fragment class to its
 * builder for dispatching injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListFragment;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListModule;
import com.landavo.social.modules.post.list.base.PostListModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RecommendedPostListFragmentModule.Subcomponent.class)
public abstract class RecommendedPostListFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private RecommendedPostListFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(RecommendedPostListFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    /**
     * Both modules make one graph, so bindings in one can satisfy dependencies of the other, but
     * no type may be bound in both, and their order does not matter.
     */
    @PerActivity
    @dagger.Subcomponent(modules = {
            RecommendedPostListModule.class,
            PostListModule.class})
    public interface Subcomponent extends AndroidInjector<RecommendedPostListFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RecommendedPostListFragment> {
        }
    }
}

/*
 * Registers a Dagger subcomponent for TopicPostListFragment that combines TopicPostListModule with
 * the shared PostListModule, and maps the fragment class to its builder for dispatching injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListModule;
import com.landavo.social.modules.post.list.topic.TopicPostListFragment;
import com.landavo.social.modules.post.list.topic.TopicPostListModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TopicPostListFragmentModule.Subcomponent.class)
public abstract class TopicPostListFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private TopicPostListFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(TopicPostListFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    /**
     * Bindings from both modules share one graph and may depend on each other. A type bound in
     * both is a Dagger duplicate-binding error, and listing order is irrelevant.
     */
    @PerActivity
    @dagger.Subcomponent(modules = {
            TopicPostListModule.class,
            PostListModule.class})
    public interface Subcomponent extends AndroidInjector<TopicPostListFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TopicPostListFragment> {
        }
    }
}

/*
 * Registers a Dagger subcomponent for TopicListFragment that has no modules of its own, and maps
 * the fragment class to its builder, so the fragment draws only on parent bindings.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.topic.list.TopicListFragment;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TopicListFragmentModule.Subcomponent.class)
public abstract class TopicListFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private TopicListFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(TopicListFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerActivity
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<TopicListFragment> {
        /**
         * Used as the factory: each call seeds it with the fragment instance and builds a new
         * subcomponent.
         */
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TopicListFragment> {
        }
    }
}

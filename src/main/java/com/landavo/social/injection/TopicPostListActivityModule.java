/*
 * Registers a Dagger subcomponent for TopicPostListActivity that has no modules of its own, and
 * maps the activity class to its builder in the injector-factory map.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TopicPostListActivityModule.Subcomponent.class)
public abstract class TopicPostListActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private TopicPostListActivityModule() {}

    @Binds
    @IntoMap
    @ClassKey(TopicPostListActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<TopicPostListActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TopicPostListActivity> {
        }
    }
}

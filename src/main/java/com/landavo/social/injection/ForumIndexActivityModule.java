/*
 * Registers a Dagger subcomponent for ForumIndexActivity that has no modules of its own, and maps
 * the activity class to its builder. A dispatching Android injector then injects the activity from
 * parent bindings.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.index.ForumIndexActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForumIndexActivityModule.Subcomponent.class)
public abstract class ForumIndexActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumIndexActivityModule() {}

    @Binds
    @IntoMap
    @ClassKey(ForumIndexActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<ForumIndexActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForumIndexActivity> {
        }
    }
}

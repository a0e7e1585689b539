/*
 * Registers a Dagger subcomponent for ForumMessageActivity that has no modules of its own, and
 * maps the activity class to its builder, so injection draws only on parent bindings.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.user.message.ForumMessageActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Abstract with only abstract methods, so Dagger reads it at compile time and never needs an
 * instance.
 */
@Module(subcomponents = ForumMessageActivityModule.Subcomponent.class)
public abstract class ForumMessageActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumMessageActivityModule() {}

    @Binds
    @IntoMap
    @ClassKey(ForumMessageActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<ForumMessageActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForumMessageActivity> {
        }
    }
}

/*
 * Registers a Dagger subcomponent that injects ForumUserHomeActivity with ForumUserHomeModule, and
 * maps the activity class to its builder for dispatching injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;
import com.landavo.social.modules.user.home.ForumUserHomeModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForumUserHomeActivityModule.Subcomponent.class)
public abstract class ForumUserHomeActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumUserHomeActivityModule() {}

    @Binds
    @IntoMap
    @ClassKey(ForumUserHomeActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent(modules = ForumUserHomeModule.class)
    public interface Subcomponent extends AndroidInjector<ForumUserHomeActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForumUserHomeActivity> {
        }
    }
}

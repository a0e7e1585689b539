/*
 * Registers a Dagger subcomponent for FollowUsersActivity that has no modules of its own, and maps
 * the activity class to its builder, so injection uses only bindings reachable from the parent
 * component.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.user.follow.list.FollowUsersActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FollowUsersActivityModule.Subcomponent.class)
public abstract class FollowUsersActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private FollowUsersActivityModule() {}

    @Binds
    @IntoMap
    @ClassKey(FollowUsersActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<FollowUsersActivity> {
        /**
         * Dagger binds this builder as the factory: each lookup seeds it with the activity
         * instance and builds a new subcomponent.
         */
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FollowUsersActivity> {
        }
    }
}

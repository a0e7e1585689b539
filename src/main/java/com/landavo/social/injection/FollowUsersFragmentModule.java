/*
 * Registers a Dagger subcomponent that injects FollowUsersFragment with FollowUsersModule, and
 * adds its builder to the injector-factory map under the fragment's class.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.user.follow.list.FollowUsersFragment;
import com.landavo.social.modules.user.follow.list.FollowUsersModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FollowUsersFragmentModule.Subcomponent.class)
public abstract class FollowUsersFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private FollowUsersFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(FollowUsersFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    /**
     * PerActivity-scoped bindings in FollowUsersModule are created once per subcomponent instance,
     * and a fresh subcomponent is built for each fragment injected.
     */
    @PerActivity
    @dagger.Subcomponent(modules = FollowUsersModule.class)
    public interface Subcomponent extends AndroidInjector<FollowUsersFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FollowUsersFragment> {
        }
    }
}

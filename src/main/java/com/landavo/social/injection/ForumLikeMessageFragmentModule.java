/*
 * Registers a Dagger subcomponent for LikeMessageFragment that has no modules of its own, and puts
 * its builder under the fragment class in the injector-factory map read by dispatching injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.user.message.like.LikeMessageFragment;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForumLikeMessageFragmentModule.Subcomponent.class)
public abstract class ForumLikeMessageFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumLikeMessageFragmentModule() {}

    /**
     * The map key must be unique within a component: another module adding
     * LikeMessageFragment.class to the same component causes a Dagger compile error.
     */
    @Binds
    @IntoMap
    @ClassKey(LikeMessageFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerActivity
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<LikeMessageFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LikeMessageFragment> {
        }
    }
}

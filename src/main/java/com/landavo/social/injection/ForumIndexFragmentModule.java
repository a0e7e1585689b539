/*
 * Registers a Dagger subcomponent for ForumIndexFragment that has no modules of its own. Its
 * builder is added to the injector-factory map under the fragment class, where dispatching
 * injection reads it.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.index.ForumIndexFragment;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForumIndexFragmentModule.Subcomponent.class)
public abstract class ForumIndexFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumIndexFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(ForumIndexFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerActivity
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<ForumIndexFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForumIndexFragment> {
        }
    }
}

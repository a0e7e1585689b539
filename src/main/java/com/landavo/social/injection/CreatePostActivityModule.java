/*
 * Registers a Dagger subcomponent that injects CreatePostActivity using CreatePostModule. Its
 * builder goes into the class-keyed injector-factory map, where a dispatching Android injector
 * looks it up.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.post.create.CreatePostActivity;
import com.landavo.social.modules.post.create.CreatePostModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CreatePostActivityModule.Subcomponent.class)
public abstract class CreatePostActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private CreatePostActivityModule() {}

    /**
     * The key must be unique within one component's map; a second entry for
     * CreatePostActivity.class in the same component makes Dagger fail at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(CreatePostActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent(modules = CreatePostModule.class)
    public interface Subcomponent extends AndroidInjector<CreatePostActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreatePostActivity> {
        }
    }
}

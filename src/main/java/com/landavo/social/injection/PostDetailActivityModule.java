/*
 * Registers a Dagger subcomponent for PostDetailActivity that has no modules of its own, and maps
 * the activity class to its builder, so the activity is injected only from parent bindings.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.post.detail.PostDetailActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PostDetailActivityModule.Subcomponent.class)
public abstract class PostDetailActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private PostDetailActivityModule() {}

    /**
     * Dagger never implements this abstract method; its annotations alone create the map entry
     * from PostDetailActivity.class to the builder.
     */
    @Binds
    @IntoMap
    @ClassKey(PostDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<PostDetailActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostDetailActivity> {
        }
    }
}

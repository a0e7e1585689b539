/*
 * Registers a Dagger subcomponent that injects PostDetailFragment with PostDetailModule, and adds
 * its builder to the injector-factory map under the fragment class.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.detail.PostDetailFragment;
import com.landavo.social.modules.post.detail.PostDetailModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PostDetailFragmentModule.Subcomponent.class)
public abstract class PostDetailFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private PostDetailFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(PostDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerActivity
    @dagger.Subcomponent(modules = PostDetailModule.class)
    public interface Subcomponent extends AndroidInjector<PostDetailFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostDetailFragment> {
        }
    }
}

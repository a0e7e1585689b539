/*
 * Registers a Dagger subcomponent that injects PostListFragment with PostListModule alone, and
 * maps the fragment class to its builder for dispatching injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListFragment;
import com.landavo.social.modules.post.list.base.PostListModule;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PostListFragmentModule.Subcomponent.class)
public abstract class PostListFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private PostListFragmentModule() {}

    /**
     * The dispatching injector looks up an instance's runtime class, so only an instance whose
     * exact class is PostListFragment matches this key, and a subclass needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PostListFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerActivity
    @dagger.Subcomponent(modules = PostListModule.class)
    public interface Subcomponent extends AndroidInjector<PostListFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostListFragment> {
        }
    }
}

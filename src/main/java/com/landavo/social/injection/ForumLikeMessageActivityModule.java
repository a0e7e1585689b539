/*
 * Registers a Dagger subcomponent for ForumLikeMessageActivity that has no modules of its own, and
 * maps the activity class to that subcomponent's builder for class-keyed injection.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.user.message.like.ForumLikeMessageActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForumLikeMessageActivityModule.Subcomponent.class)
public abstract class ForumLikeMessageActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumLikeMessageActivityModule() {}

    @Binds
    @IntoMap
    @ClassKey(ForumLikeMessageActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<ForumLikeMessageActivity> {
        /**
         * Used as a factory, the builder is seeded with the activity and builds a fresh
         * subcomponent on every call, so each injection gets its own scoped instances.
         */
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForumLikeMessageActivity> {
        }
    }
}

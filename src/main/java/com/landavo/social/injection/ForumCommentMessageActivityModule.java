/*
 * Registers a Dagger subcomponent for ForumCommentMessageActivity that has no modules of its own.
 * The activity class is mapped to its builder so a dispatching Android injector can inject it.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.user.message.comment.ForumCommentMessageActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForumCommentMessageActivityModule.Subcomponent.class)
public abstract class ForumCommentMessageActivityModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumCommentMessageActivityModule() {}

    @Binds
    @IntoMap
    @ClassKey(ForumCommentMessageActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerApp
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<ForumCommentMessageActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForumCommentMessageActivity> {
        }
    }
}

/*
 * Registers a Dagger subcomponent for CommentMessageFragment that has no modules of its own, and
 * adds its builder to the injector-factory map under the fragment class. The fragment therefore
 * gets only bindings reachable from the parent.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.user.message.comment.CommentMessageFragment;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForumCommentMessageFragmentModule.Subcomponent.class)
public abstract class ForumCommentMessageFragmentModule {

    /** 设置为私有构造函数 , 阻止别的类进行初始化  **/
    private ForumCommentMessageFragmentModule() {}

    /**
     * Dagger never implements or calls this abstract method; it reads only the annotations at
     * compile time to add the map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CommentMessageFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    @PerActivity
    @dagger.Subcomponent()
    public interface Subcomponent extends AndroidInjector<CommentMessageFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommentMessageFragment> {
        }
    }
}

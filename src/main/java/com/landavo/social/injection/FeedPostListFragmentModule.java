/*
 * Registers an injector factory for the feed package's PostListFragment in the Android injector
 * map. The abstract binding puts the subcomponent's builder under that fragment's class. The
 * subcomponent combines the feed's own PostListModule with the shared base PostListModule under
 * PerActivity scope.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListModule;
import com.landavo.social.post.feed.PostListFragment;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The followed users' feed (关注), keyed like contributeFeedPostListFragment; install one or the
 * other, not both.
 */
@Module(subcomponents = FeedPostListFragmentModule.Subcomponent.class)
public abstract class FeedPostListFragmentModule {

    private FeedPostListFragmentModule() {}

    @Binds
    @IntoMap
    @ClassKey(PostListFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(Subcomponent.Builder builder);

    /**
     * Both list modules share the simple name PostListModule, so the feed one is written with its
     * package and the import names only the base one.
     */
    @PerActivity
    @dagger.Subcomponent(modules = {
            com.landavo.social.post.feed.PostListModule.class,
            PostListModule.class})
    public interface Subcomponent extends AndroidInjector<PostListFragment> {
        // This is the builder that bindInjectorFactory maps; ForumInjectors'
        // FeedPostListFragmentBuilder extends it.
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostListFragment> {
        }
    }
}

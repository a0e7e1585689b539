/*
 * Binds PostListFragment to the TopicPostListFragment, so PostListModule's view bindings resolve
 * to this fragment within the activity scope.
 */
package com.landavo.social.modules.post.list.topic;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class TopicPostListModule {
    @PerActivity
    @Provides
    static PostListFragment provideBaseFragment(TopicPostListFragment topicPostListFragment) {
        return topicPostListFragment;
    }
}

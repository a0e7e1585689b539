/*
 * Binds the follow-list fragment both as the list view that FollowUsersPresenter takes and as the
 * follow-result callback. This lets one fragment instance receive list pages and follow outcomes.
 */
package com.landavo.social.modules.user.follow.list;

import com.landavo.base.inject.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class FollowUsersModule {
    @PerActivity
    @Provides
    static FollowContract.View provideView(FollowUsersFragment fragment) {
        return fragment;
    }

    @PerActivity
    @Provides
    static com.landavo.social.follow.FollowContract.FollowView provideFollowCallback(FollowUsersFragment fragment) {
        return fragment;
    }
}

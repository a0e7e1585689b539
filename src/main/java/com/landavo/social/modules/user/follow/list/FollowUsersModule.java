package com.landavo.social.modules.user.follow.list;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.common.user.follow.UserFollowContract;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes the same fragment instance under two interfaces, so the presenter and the follow API
 * both call back into it.
 */
@Module
public abstract class FollowUsersModule {
    @PerActivity
    @Provides
    static FollowContract.View provideView(FollowUsersFragment fragment) {
        return fragment;
    }

    @PerActivity
    @Provides
    static UserFollowContract.FollowView provideFollowCallback(FollowUsersFragment fragment) {
        return fragment;
    }
}

/*
 * Binds the follow view type to the home activity instance under the PerApp scope; the provider
 * method returns the activity it is given unchanged.
 */
package com.landavo.social.modules.user.home;

import dagger.Module;
import dagger.Provides;

import com.landavo.base.inject.PerApp;
import com.landavo.social.follow.FollowContract;

@Module
public abstract class ForumUserHomeModule {

    // The activity itself receives the follow results.
    @Provides
    @PerApp
    static FollowContract.FollowView provideView(ForumUserHomeActivity activity) {
        return activity;
    }
}

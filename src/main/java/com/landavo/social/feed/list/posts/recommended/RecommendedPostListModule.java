package com.landavo.social.feed.list.posts.recommended;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.list.base.PostListFragment;
import com.landavo.social.moments.banner.MomentsBannerContract;

import dagger.Module;
import dagger.Provides;

/**
 * The recommended list is the post list of PostListModule and the view of its banners.
 */
@Module
public abstract class RecommendedPostListModule {

    @PerActivity
    @Provides
    public static PostListFragment provideFragment(RecommendedPostListFragment fragment) {
        return fragment;
    }

    @PerActivity
    @Provides
    public static MomentsBannerContract.BannerView provideBannerView(RecommendedPostListFragment fragment) {
        return fragment;
    }
}

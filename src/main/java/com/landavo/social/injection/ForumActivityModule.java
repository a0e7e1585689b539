/*
 * Declares one injector per forum activity through @ContributesAndroidInjector; for each method,
 * Dagger generates a subcomponent, its builder and the class-keyed map entry. Methods with a
 * modules list get those modules inside their generated subcomponent, and the rest see only the
 * parent component's bindings. The @PerApp on each method becomes the scope of its generated
 * subcomponent.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerApp;
import com.landavo.social.modules.index.ForumIndexActivity;
import com.landavo.social.modules.post.create.CreatePostActivity;
import com.landavo.social.modules.post.create.CreatePostModule;
import com.landavo.social.modules.post.detail.PostDetailActivity;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;
import com.landavo.social.modules.user.follow.list.FollowUsersActivity;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;
import com.landavo.social.modules.user.home.ForumUserHomeModule;
import com.landavo.social.modules.user.message.ForumMessageActivity;
import com.landavo.social.modules.user.message.comment.ForumCommentMessageActivity;
import com.landavo.social.modules.user.message.like.ForumLikeMessageActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * For a given activity, install either this module or that activity's hand-written module in a
 * component, not both. Both add an entry under the same class key, and Dagger rejects duplicate
 * map keys.
 */
@Module
public abstract class ForumActivityModule {

    // Activities

    @PerApp
    @ContributesAndroidInjector
    abstract ForumIndexActivity contributeForumIndexActivity();

    @PerApp
    @ContributesAndroidInjector(
            modules = CreatePostModule.class
    )
    abstract CreatePostActivity contributeCreatePostActivity();

    @PerApp
    @ContributesAndroidInjector
    abstract PostDetailActivity contributePostDetailActivity();

    @PerApp
    @ContributesAndroidInjector
    abstract TopicPostListActivity contributeTopicPostListActivity();

    /**
     * ForumUserHomeModule's bindings exist only inside this activity's generated subcomponent.
     */
    @PerApp
    @ContributesAndroidInjector(
            modules = ForumUserHomeModule.class
    )
    abstract ForumUserHomeActivity contributeForumUserHomeActivity();

    @PerApp
    @ContributesAndroidInjector
    abstract FollowUsersActivity contributeFollowUsersActivity();

    @PerApp
    @ContributesAndroidInjector
    abstract ForumMessageActivity contributeForumMessageActivity();

    @PerApp
    @ContributesAndroidInjector
    abstract ForumCommentMessageActivity contributeForumCommentMessageActivity();

    @PerApp
    @ContributesAndroidInjector
    abstract ForumLikeMessageActivity contributeForumLikeMessageActivity();

}

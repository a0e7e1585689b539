/*
 * Declares one injector per forum fragment through @ContributesAndroidInjector; each becomes a
 * @PerActivity-scoped generated subcomponent containing the modules listed on its method. List
 * fragments pair their own module with the shared PostListModule, so both contribute to one graph
 * and must not bind the same type. The feed fragment and its module share simple names with the
 * base PostListFragment and PostListModule imported here, which is why they are written fully
 * qualified.
 */
package com.landavo.social.injection;

import com.landavo.base.inject.PerActivity;
import com.landavo.social.modules.post.detail.PostDetailFragment;
import com.landavo.social.modules.post.detail.PostDetailModule;
import com.landavo.social.modules.post.list.base.PostListFragment;
import com.landavo.social.modules.post.list.base.PostListModule;
import com.landavo.social.modules.post.list.topic.TopicPostListFragment;
import com.landavo.social.modules.post.list.topic.TopicPostListModule;
import com.landavo.social.modules.topic.list.TopicListFragment;
import com.landavo.social.modules.user.follow.list.FollowUsersFragment;
import com.landavo.social.modules.user.follow.list.FollowUsersModule;
import com.landavo.social.modules.user.message.comment.CommentMessageFragment;
import com.landavo.social.modules.user.message.like.LikeMessageFragment;
import com.landavo.social.modules.index.ForumIndexFragment;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListFragment;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListModule;
import com.landavo.social.posts.all.AllPostsFragment;
import com.landavo.social.posts.all.AllPostsModule;
import com.landavo.social.posts.user.UserPostsFragment;
import com.landavo.social.posts.user.UserPostsModule;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * For a given fragment, install either this module or that fragment's hand-written module, not
 * both. Both add a factory under the same class key, and Dagger rejects duplicate map keys.
 */
@Module
public abstract class ForumFragmentModule {
    /**
     * No modules are listed, so the index fragment sees only bindings reachable from the parent
     * component.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract ForumIndexFragment contributeForumIndexFragment();

    /**
     * The base list fragment gets PostListModule alone, while the other list fragments below add a
     * module of their own on top of it.
     */
    @PerActivity
    @ContributesAndroidInjector(
            modules = PostListModule.class
    )
    abstract PostListFragment contributePostListFragment();

    /**
     * PostDetailModule's bindings are visible only inside this fragment's generated subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(
            modules = PostDetailModule.class
    )
    abstract PostDetailFragment contributePostDetailFragment();

    // 精选
    @PerActivity
    @ContributesAndroidInjector(
            modules = {
                    RecommendedPostListModule.class,
                    PostListModule.class
            }
    )
    abstract RecommendedPostListFragment contributeRecommendedPostListFragment();

    // 全部
    @PerActivity
    @ContributesAndroidInjector(
            modules = {
                    AllPostsModule.class,
                    PostListModule.class
            }
    )
    abstract AllPostsFragment contributeHotPostListFragment();

    // 关注
    @PerActivity
    @ContributesAndroidInjector(
            modules = {
                    com.landavo.social.post.feed.PostListModule.class,
                    PostListModule.class
            }
    )
    abstract com.landavo.social.post.feed.PostListFragment contributeFeedPostListFragment();

    // 用户主页的帖子
    @PerActivity
    @ContributesAndroidInjector(
            modules = {
                    UserPostsModule.class,
                    PostListModule.class
            }
    )
    abstract UserPostsFragment contributeFollowedPostListFragment();

    // 话题列表
    @PerActivity
    @ContributesAndroidInjector
    abstract TopicListFragment contributeTopicListFragment();

    // 话题详情
    @PerActivity
    @ContributesAndroidInjector(
            modules = {
                    TopicPostListModule.class,
                    PostListModule.class
            }
    )
    abstract TopicPostListFragment contributeTopicPostListFragment();

    @PerActivity
    @ContributesAndroidInjector(
            modules = {
                    FollowUsersModule.class
            }
    )
    abstract FollowUsersFragment contributeFollowUsersFragment();

    /**
     * This fragment and the like-message fragment below take no modules and rely only on bindings
     * reachable from the parent component.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract CommentMessageFragment contributeForumCommentMessageFragment();

    @PerActivity
    @ContributesAndroidInjector
    abstract LikeMessageFragment contributeForumLikeMessageFragment();

}

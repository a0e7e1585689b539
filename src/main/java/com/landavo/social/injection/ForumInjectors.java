/*
 * Supplies the social module's activity and fragment injector factories as class-keyed maps, built
 * on two root providers: the forum API and the app's dispatching fragment injector. For each
 * entry, dagger-android gets a new builder from the map's provider, seeds it with the activity or
 * fragment and calls build(). build() checks the seed, wires the cached view providers and returns
 * a lambda subcomponent. On each inject call, that lambda creates a members injector and applies
 * it. Presenters get the API plus a view that resolves back to the seeded instance.
 */
package com.landavo.social.injection;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListFragment;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListFragment_MembersInjector;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListModule;
import com.landavo.social.follow.FollowContract;
import com.landavo.social.follow.FollowPresenter_Factory;
import com.landavo.social.modules.comment.CommentFragment;
import com.landavo.social.modules.comment.CommentPresenter_Factory;
import com.landavo.social.modules.index.ForumIndexActivity;
import com.landavo.social.modules.index.ForumIndexFragment;
import com.landavo.social.modules.post.create.CreatePostActivity;
import com.landavo.social.modules.post.create.CreatePostActivity_MembersInjector;
import com.landavo.social.modules.post.create.CreatePostModule;
import com.landavo.social.modules.post.detail.PostDetailActivity;
import com.landavo.social.modules.post.detail.PostDetailActivity_MembersInjector;
import com.landavo.social.modules.post.detail.PostDetailFragment;
import com.landavo.social.modules.post.detail.PostDetailFragment_MembersInjector;
import com.landavo.social.modules.post.detail.PostDetailModule_ProvideCommentViewFactory;
import com.landavo.social.modules.post.detail.PostDetailModule_ProvideLikeViewFactory;
import com.landavo.social.modules.post.detail.PostDetailModule_ProvideReportViewFactory;
import com.landavo.social.modules.post.detail.PostDetailPresenterImpl_Factory;
import com.landavo.social.modules.post.list.base.PostListContract;
import com.landavo.social.modules.post.list.base.PostListFragment;
import com.landavo.social.modules.post.list.base.PostListFragment_MembersInjector;
import com.landavo.social.modules.post.list.base.PostListModule_ProvideActionViewFactory;
import com.landavo.social.modules.post.list.base.PostListModule_ProvidePostListViewFactory;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity_MembersInjector;
import com.landavo.social.modules.post.list.topic.TopicPostListFragment;
import com.landavo.social.modules.post.list.topic.TopicPostListFragment_MembersInjector;
import com.landavo.social.modules.post.list.topic.TopicPostListModule_ProvideBaseFragmentFactory;
import com.landavo.social.modules.post.list.topic.TopicPostListPresenter_Factory;
import com.landavo.social.modules.topic.list.TopicListFragment;
import com.landavo.social.modules.topic.list.TopicListFragment_MembersInjector;
import com.landavo.social.modules.topic.list.TopicListPresenter_Factory;
import com.landavo.social.modules.user.follow.list.FollowUsersActivity;
import com.landavo.social.modules.user.follow.list.FollowUsersActivityMembersInjector;
import com.landavo.social.modules.user.follow.list.FollowUsersFragment;
import com.landavo.social.modules.user.follow.list.FollowUsersFragmentMembersInjector;
import com.landavo.social.modules.user.follow.list.FollowUsersModule_ProvideFollowCallbackFactory;
import com.landavo.social.modules.user.follow.list.FollowUsersModule_ProvideViewFactory;
import com.landavo.social.modules.user.follow.list.FollowUsersPresenter_Factory;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;
import com.landavo.social.modules.user.home.ForumUserHomeActivityMembersInjector;
import com.landavo.social.modules.user.home.ForumUserHomeModule_ProvideViewFactory;
import com.landavo.social.modules.user.home.ForumUserHomePresenter_Factory;
import com.landavo.social.modules.user.message.ForumMessageActivity;
import com.landavo.social.modules.user.message.ForumMessageActivityMembersInjector;
import com.landavo.social.modules.user.message.comment.CommentMessageFragment;
import com.landavo.social.modules.user.message.comment.CommentMessageFragmentMembersInjector;
import com.landavo.social.modules.user.message.comment.CommentMessagePresenterImpl_Factory;
import com.landavo.social.modules.user.message.comment.ForumCommentMessageActivity;
import com.landavo.social.modules.user.message.comment.ForumCommentMessageActivityMembersInjector;
import com.landavo.social.modules.user.message.like.ForumLikeMessageActivity;
import com.landavo.social.modules.user.message.like.ForumLikeMessageActivityMembersInjector;
import com.landavo.social.modules.user.message.like.LikeMessageFragment;
import com.landavo.social.modules.user.message.like.LikeMessageFragmentMembersInjector;
import com.landavo.social.modules.user.message.like.LikeMessagePresenterImpl_Factory;
import com.landavo.social.moments.banner.BannerPresenterImpl_Factory;
import com.landavo.social.moments.banner.MomentsBannerContract;
import com.landavo.social.net.ForumApi;
import com.landavo.social.post.action.ActionPresenterImpl_Factory;
import com.landavo.social.post.action.PostActionContract;
import com.landavo.social.post.feed.PostListModule_ProvideBasePresenterFactory;
import com.landavo.social.post.feed.PostListPresenterImpl_Factory;
import com.landavo.social.posts.action.ActionPresenterFactory;
import com.landavo.social.posts.action.PostContract;
import com.landavo.social.posts.all.AllPostsFragment;
import com.landavo.social.posts.all.AllPostsFragmentMembersInjector;
import com.landavo.social.posts.all.AllPostsModuleProvideFragmentFactory;
import com.landavo.social.posts.all.AllPostsPresenterFactory;
import com.landavo.social.posts.user.UserPostsFragment;
import com.landavo.social.posts.user.UserPostsFragmentMembersInjector;
import com.landavo.social.posts.user.UserPostsModuleProvideFragmentFactory;
import com.landavo.social.posts.user.UserPostsPresenterFactory;
import com.landavo.social.upload.UploadContract;
import com.landavo.social.upload.UploadPresenter_Factory;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * The social module's part of the app's graph (ForumActivityModule and ForumFragmentModule,
 * installed at the root), written by hand in the shape Dagger gives it: the modules in this
 * package are those two modules' generated subcomponent modules, and each builder below builds
 * one such subcomponent, which injects through the module's members injectors and factories.
 * Scoped bindings are kept once per subcomponent. The fragments are keyed at the root, so every
 * activity and fragment hands its fragments the same injector.
 */
@SuppressWarnings("all")
public final class ForumInjectors {

    /**
     * Shared by every presenter factory below; each presenter receives the API from it when
     * created.
     */
    private final Provider<ForumApi> forumApiProvider;

    /**
     * Read with get() only at injection time, never in the constructor, so the root injector can
     * be completed after this object exists.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /**
     * Both providers are stored without being resolved; nothing else is created until a map
     * entry's builder is used.
     */
    public ForumInjectors(Provider<ForumApi> forumApiProvider,
                          Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.forumApiProvider = forumApiProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    /** ForumActivityModule's entries. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // The 9 is the expected size and only presizes the map; each ::new reference acts as a
        // provider that makes a new builder on every lookup.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
                .put(ForumIndexActivity.class, ForumIndexActivityBuilder::new)
                .put(CreatePostActivity.class, CreatePostActivityBuilder::new)
                .put(PostDetailActivity.class, PostDetailActivityBuilder::new)
                .put(TopicPostListActivity.class, TopicPostListActivityBuilder::new)
                .put(ForumUserHomeActivity.class, ForumUserHomeActivityBuilder::new)
                .put(FollowUsersActivity.class, FollowUsersActivityBuilder::new)
                .put(ForumMessageActivity.class, ForumMessageActivityBuilder::new)
                .put(ForumCommentMessageActivity.class, ForumCommentMessageActivityBuilder::new)
                .put(ForumLikeMessageActivity.class, ForumLikeMessageActivityBuilder::new)
                .build();
    }

    /** ForumFragmentModule's entries. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // The two PostListFragment classes come from different packages, so they are distinct
        // keys: the base one maps to the list builder and the feed one to the feed builder.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12)
                .put(ForumIndexFragment.class, ForumIndexFragmentBuilder::new)
                .put(PostListFragment.class, PostListFragmentBuilder::new)
                .put(PostDetailFragment.class, PostDetailFragmentBuilder::new)
                .put(RecommendedPostListFragment.class, RecommendedPostListFragmentBuilder::new)
                .put(AllPostsFragment.class, AllPostsFragmentBuilder::new)
                .put(com.landavo.social.post.feed.PostListFragment.class, FeedPostListFragmentBuilder::new)
                .put(UserPostsFragment.class, UserPostsFragmentBuilder::new)
                .put(TopicListFragment.class, TopicListFragmentBuilder::new)
                .put(TopicPostListFragment.class, TopicPostListFragmentBuilder::new)
                .put(FollowUsersFragment.class, FollowUsersFragmentBuilder::new)
                .put(CommentMessageFragment.class, CommentMessageFragmentBuilder::new)
                .put(LikeMessageFragment.class, LikeMessageFragmentBuilder::new)
                .build();
    }

    // ---- activities ----

    private final class ForumIndexActivityBuilder extends ForumIndexActivityModule.Subcomponent.Builder {
        /**
         * Set once by seedInstance and read by build(); the lambdas that build() returns reach it
         * through this builder instance.
         */
        private ForumIndexActivity seedInstance;

        @Override
        public void seedInstance(ForumIndexActivity arg0) {
            // Rejects a null activity at seeding time, so build() never works with a null that was
            // passed in.
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumIndexActivityModule.Subcomponent build() {
            // Throws IllegalStateException when build() runs before seedInstance.
            Preconditions.checkBuilderRequirement(seedInstance, ForumIndexActivity.class);
            // The index activity needs only the fragment injector, so the subcomponent is a lambda
            // that sets it and never reads the seed.
            return instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
        }
    }

    /**
     * Post creation: an upload presenter whose view comes from CreatePostModule, plus the API
     * handed straight to the activity's members injector.
     */
    private final class CreatePostActivityBuilder extends CreatePostActivityModule.Subcomponent.Builder {
        private CreatePostActivity seedInstance;

        @Override
        public void seedInstance(CreatePostActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public CreatePostActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CreatePostActivity.class);
            // DoubleCheck computes the upload view at most once for this subcomponent; the lambda
            // reads seedInstance only on first use, after build() has checked it.
            Provider<UploadContract.UploadView> uploadView =
                    DoubleCheck.provider(() -> CreatePostModule.provideUploadView(seedInstance));
            // A new members injector and upload presenter factory are made on each inject call,
            // while the cached upload view is shared by all of them.
            return instance -> CreatePostActivity_MembersInjector.create(fragmentInjectorProvider,
                    UploadPresenter_Factory.create(forumApiProvider, uploadView), forumApiProvider).injectMembers(instance);
        }
    }

    private final class PostDetailActivityBuilder extends PostDetailActivityModule.Subcomponent.Builder {
        private PostDetailActivity seedInstance;

        @Override
        public void seedInstance(PostDetailActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public PostDetailActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PostDetailActivity.class);
            // InstanceFactory wraps the seeded activity as a provider that returns that same
            // object, and the detail presenter takes it as its view.
            Provider<PostDetailActivity> activity = InstanceFactory.create(seedInstance);
            return instance -> PostDetailActivity_MembersInjector.create(fragmentInjectorProvider,
                    PostDetailPresenterImpl_Factory.create(forumApiProvider, activity)).injectMembers(instance);
        }
    }

    private final class TopicPostListActivityBuilder extends TopicPostListActivityModule.Subcomponent.Builder {
        private TopicPostListActivity seedInstance;

        @Override
        public void seedInstance(TopicPostListActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public TopicPostListActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TopicPostListActivity.class);
            // Only the fragment injector is passed; this activity receives no presenter from this
            // graph.
            return instance -> TopicPostListActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance);
        }
    }

    private final class ForumUserHomeActivityBuilder extends ForumUserHomeActivityModule.Subcomponent.Builder {
        private ForumUserHomeActivity seedInstance;

        @Override
        public void seedInstance(ForumUserHomeActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumUserHomeActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ForumUserHomeActivity.class);
            // One activity provider feeds both the home presenter and the follow view below.
            Provider<ForumUserHomeActivity> activity = InstanceFactory.create(seedInstance);
            // The follow view comes from the module's provide-view factory over the activity and
            // is cached, so every get() in this subcomponent returns one view object.
            Provider<FollowContract.FollowView> followView =
                    DoubleCheck.provider(ForumUserHomeModule_ProvideViewFactory.create(activity));
            // Both presenters use the forum API: the home presenter takes the activity as its
            // view, the follow presenter takes the cached follow view.
            return instance -> ForumUserHomeActivityMembersInjector.create(fragmentInjectorProvider,
                    ForumUserHomePresenter_Factory.create(forumApiProvider, activity),
                    FollowPresenter_Factory.create(forumApiProvider, followView)).injectMembers(instance);
        }
    }

    private final class FollowUsersActivityBuilder extends FollowUsersActivityModule.Subcomponent.Builder {
        private FollowUsersActivity seedInstance;

        @Override
        public void seedInstance(FollowUsersActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public FollowUsersActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FollowUsersActivity.class);
            // Same shape as the other activities without presenters: the seed is checked, but only
            // the fragment injector is injected.
            return instance -> FollowUsersActivityMembersInjector.create(fragmentInjectorProvider).injectMembers(instance);
        }
    }

    private final class ForumMessageActivityBuilder extends ForumMessageActivityModule.Subcomponent.Builder {
        private ForumMessageActivity seedInstance;

        @Override
        public void seedInstance(ForumMessageActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumMessageActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ForumMessageActivity.class);
            // The message activity likewise gets just the fragment injector.
            return instance -> ForumMessageActivityMembersInjector.create(fragmentInjectorProvider).injectMembers(instance);
        }
    }

    private final class ForumCommentMessageActivityBuilder extends ForumCommentMessageActivityModule.Subcomponent.Builder {
        private ForumCommentMessageActivity seedInstance;

        @Override
        public void seedInstance(ForumCommentMessageActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumCommentMessageActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ForumCommentMessageActivity.class);
            // Only the fragment injector, as for the other message activities.
            return instance -> ForumCommentMessageActivityMembersInjector.create(fragmentInjectorProvider)
                    .injectMembers(instance);
        }
    }

    private final class ForumLikeMessageActivityBuilder extends ForumLikeMessageActivityModule.Subcomponent.Builder {
        private ForumLikeMessageActivity seedInstance;

        @Override
        public void seedInstance(ForumLikeMessageActivity arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumLikeMessageActivityModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ForumLikeMessageActivity.class);
            // Only the fragment injector, the same as the comment-message activity.
            return instance -> ForumLikeMessageActivityMembersInjector.create(fragmentInjectorProvider)
                    .injectMembers(instance);
        }
    }

    // ---- fragments ----

    /** The post-list views PostListModule binds from the list a fragment's own module gives it. */
    private Provider<PostContract.PostContractView> reportView(Provider<PostListFragment> list) {
        // Each call wraps the list in a new DoubleCheck, so the report view is cached per builder
        // and never shared between two builders.
        return DoubleCheck.provider(PostListModule_ProvideActionViewFactory.create(list));
    }

    /**
     * Same pattern for the list view that the topic-list presenter pushes pages into; the
     * recommended and topic-post builders call both helpers on one list provider.
     */
    private Provider<PostListContract.PostListView> postListView(Provider<PostListFragment> list) {
        return DoubleCheck.provider(PostListModule_ProvidePostListViewFactory.create(list));
    }

    private final class ForumIndexFragmentBuilder extends ForumIndexFragmentModule.Subcomponent.Builder {
        private ForumIndexFragment seedInstance;

        @Override
        public void seedInstance(ForumIndexFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumIndexFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ForumIndexFragment.class);
            // Like the index activity, the index fragment receives only the child-fragment
            // injector.
            return instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
        }
    }

    private final class PostListFragmentBuilder extends PostListFragmentModule.Subcomponent.Builder {
        private PostListFragment seedInstance;

        @Override
        public void seedInstance(PostListFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public PostListFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PostListFragment.class);
            // The seed is already a base PostListFragment, so it goes to reportView directly
            // through InstanceFactory, with no module method in between.
            Provider<PostContract.PostContractView> reportView = reportView(InstanceFactory.create(seedInstance));
            // Only the report presenter is injected; the base list fragment gets no page presenter
            // here.
            return instance -> PostListFragment_MembersInjector.create(fragmentInjectorProvider,
                    ActionPresenterFactory.create(forumApiProvider, reportView)).injectMembers(instance);
        }
    }

    private final class PostDetailFragmentBuilder extends PostDetailFragmentModule.Subcomponent.Builder {
        private PostDetailFragment seedInstance;

        @Override
        public void seedInstance(PostDetailFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public PostDetailFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PostDetailFragment.class);
            Provider<PostDetailFragment> fragment = InstanceFactory.create(seedInstance);
            // The comment, like and report views are three separately cached providers over the
            // same fragment, each taken from its own PostDetailModule factory.
            Provider<CommentFragment> commentView =
                    DoubleCheck.provider(PostDetailModule_ProvideCommentViewFactory.create(fragment));
            Provider<PostActionContract.ActionView> likeView =
                    DoubleCheck.provider(PostDetailModule_ProvideLikeViewFactory.create(fragment));
            Provider<PostContract.PostContractView> reportView =
                    DoubleCheck.provider(PostDetailModule_ProvideReportViewFactory.create(fragment));
            // The arguments follow PostDetailFragment_MembersInjector.create: fragment injector,
            // then the comment, like and report presenters.
            return instance -> PostDetailFragment_MembersInjector.create(fragmentInjectorProvider,
                    CommentPresenter_Factory.create(forumApiProvider, commentView),
                    ActionPresenterImpl_Factory.create(forumApiProvider, likeView),
                    ActionPresenterFactory.create(forumApiProvider, reportView)).injectMembers(instance);
        }
    }

    /**
     * Registered under RecommendedPostListFragment.class in the fragment map.
     */
    private final class RecommendedPostListFragmentBuilder extends RecommendedPostListFragmentModule.Subcomponent.Builder {
        private RecommendedPostListFragment seedInstance;

        @Override
        public void seedInstance(RecommendedPostListFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public RecommendedPostListFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, RecommendedPostListFragment.class);
            // Both module methods return the seed itself, so list and bannerView resolve to this
            // fragment, each cached once per subcomponent.
            Provider<PostListFragment> list =
                    DoubleCheck.provider(() -> RecommendedPostListModule.provideFragment(seedInstance));
            Provider<MomentsBannerContract.BannerView> bannerView =
                    DoubleCheck.provider(() -> RecommendedPostListModule.provideBannerView(seedInstance));
            // Both post-list views come from the same cached list provider, so the report
            // presenter and the topic-list presenter address the same fragment.
            Provider<PostContract.PostContractView> reportView = reportView(list);
            Provider<PostListContract.PostListView> postListView = postListView(list);
            // Each _Factory provider creates a new presenter on every get(), so each inject call
            // gets new presenters while the views stay cached.
            return instance -> RecommendedPostListFragment_MembersInjector.create(fragmentInjectorProvider,
                    ActionPresenterFactory.create(forumApiProvider, reportView),
                    TopicPostListPresenter_Factory.create(forumApiProvider, postListView),
                    BannerPresenterImpl_Factory.create(forumApiProvider, bannerView)).injectMembers(instance);
        }
    }

    /**
     * Registered under AllPostsFragment.class, though the subcomponent type it builds is
     * HotPostListFragmentModule's.
     */
    private final class AllPostsFragmentBuilder extends HotPostListFragmentModule.Subcomponent.Builder {
        private AllPostsFragment seedInstance;

        @Override
        public void seedInstance(AllPostsFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public HotPostListFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AllPostsFragment.class);
            // This provider is used twice: adapted by AllPostsModuleProvideFragmentFactory into
            // the list type for the report view, and passed unchanged as the all-posts presenter's
            // view.
            Provider<AllPostsFragment> fragment = InstanceFactory.create(seedInstance);
            Provider<PostContract.PostContractView> reportView =
                    reportView(DoubleCheck.provider(AllPostsModuleProvideFragmentFactory.create(fragment)));
            return instance -> AllPostsFragmentMembersInjector.create(fragmentInjectorProvider,
                    ActionPresenterFactory.create(forumApiProvider, reportView),
                    AllPostsPresenterFactory.create(forumApiProvider, fragment)).injectMembers(instance);
        }
    }

    /**
     * Serves the feed package's PostListFragment, written fully qualified because the base
     * PostListFragment is the imported one.
     */
    private final class FeedPostListFragmentBuilder extends FeedPostListFragmentModule.Subcomponent.Builder {
        private com.landavo.social.post.feed.PostListFragment seedInstance;

        @Override
        public void seedInstance(com.landavo.social.post.feed.PostListFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public FeedPostListFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, com.landavo.social.post.feed.PostListFragment.class);
            Provider<com.landavo.social.post.feed.PostListFragment> fragment = InstanceFactory.create(seedInstance);
            // PostListModule_ProvideBasePresenterFactory maps the feed fragment to the base list
            // type that reportView takes, and the result is cached.
            Provider<PostContract.PostContractView> reportView =
                    reportView(DoubleCheck.provider(PostListModule_ProvideBasePresenterFactory.create(fragment)));
            // The feed presenter takes the seeded fragment directly as its view, next to the
            // report presenter.
            return instance -> com.landavo.social.post.feed.PostListFragment_MembersInjector.create(fragmentInjectorProvider,
                    ActionPresenterFactory.create(forumApiProvider, reportView),
                    PostListPresenterImpl_Factory.create(forumApiProvider, fragment)).injectMembers(instance);
        }
    }

    /**
     * Registered under UserPostsFragment.class while building FollowedPostListFragmentModule's
     * subcomponent, with the same report-plus-list-presenter wiring as the all-posts builder.
     */
    private final class UserPostsFragmentBuilder extends FollowedPostListFragmentModule.Subcomponent.Builder {
        private UserPostsFragment seedInstance;

        @Override
        public void seedInstance(UserPostsFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public FollowedPostListFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UserPostsFragment.class);
            // Used both for the adapted report-view list and, unchanged, as the user-posts
            // presenter's view.
            Provider<UserPostsFragment> fragment = InstanceFactory.create(seedInstance);
            Provider<PostContract.PostContractView> reportView =
                    reportView(DoubleCheck.provider(UserPostsModuleProvideFragmentFactory.create(fragment)));
            return instance -> UserPostsFragmentMembersInjector.create(fragmentInjectorProvider,
                    ActionPresenterFactory.create(forumApiProvider, reportView),
                    UserPostsPresenterFactory.create(forumApiProvider, fragment)).injectMembers(instance);
        }
    }

    private final class TopicListFragmentBuilder extends TopicListFragmentModule.Subcomponent.Builder {
        private TopicListFragment seedInstance;

        @Override
        public void seedInstance(TopicListFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public TopicListFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TopicListFragment.class);
            // One presenter, whose view is the seeded fragment itself.
            Provider<TopicListFragment> fragment = InstanceFactory.create(seedInstance);
            return instance -> TopicListFragment_MembersInjector.create(fragmentInjectorProvider,
                    TopicListPresenter_Factory.create(forumApiProvider, fragment)).injectMembers(instance);
        }
    }

    /**
     * Topic post list: the same list wiring as the recommended builder, without the banner
     * presenter.
     */
    private final class TopicPostListFragmentBuilder extends TopicPostListFragmentModule.Subcomponent.Builder {
        private TopicPostListFragment seedInstance;

        @Override
        public void seedInstance(TopicPostListFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public TopicPostListFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TopicPostListFragment.class);
            // The module adapts the topic fragment to the base list type; both views below share
            // that one cached list.
            Provider<PostListFragment> list = DoubleCheck.provider(
                    TopicPostListModule_ProvideBaseFragmentFactory.create(InstanceFactory.create(seedInstance)));
            Provider<PostContract.PostContractView> reportView = reportView(list);
            Provider<PostListContract.PostListView> postListView = postListView(list);
            return instance -> TopicPostListFragment_MembersInjector.create(fragmentInjectorProvider,
                    ActionPresenterFactory.create(forumApiProvider, reportView),
                    TopicPostListPresenter_Factory.create(forumApiProvider, postListView)).injectMembers(instance);
        }
    }

    private final class FollowUsersFragmentBuilder extends FollowUsersFragmentModule.Subcomponent.Builder {
        private FollowUsersFragment seedInstance;

        @Override
        public void seedInstance(FollowUsersFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public FollowUsersFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FollowUsersFragment.class);
            Provider<FollowUsersFragment> fragment = InstanceFactory.create(seedInstance);
            // Written fully qualified because the imported FollowContract is the follow-action
            // one; the list view and the follow callback are two cached views of the same
            // fragment.
            Provider<com.landavo.social.modules.user.follow.list.FollowContract.View> listView =
                    DoubleCheck.provider(FollowUsersModule_ProvideViewFactory.create(fragment));
            Provider<FollowContract.FollowView> followView =
                    DoubleCheck.provider(FollowUsersModule_ProvideFollowCallbackFactory.create(fragment));
            // FollowPresenter_Factory is also used for the user home activity; here it is fed the
            // fragment's follow callback instead of an activity view.
            return instance -> FollowUsersFragmentMembersInjector.create(fragmentInjectorProvider,
                    FollowUsersPresenter_Factory.create(forumApiProvider, listView),
                    FollowPresenter_Factory.create(forumApiProvider, followView)).injectMembers(instance);
        }
    }

    private final class CommentMessageFragmentBuilder extends ForumCommentMessageFragmentModule.Subcomponent.Builder {
        private CommentMessageFragment seedInstance;

        @Override
        public void seedInstance(CommentMessageFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumCommentMessageFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CommentMessageFragment.class);
            // The seeded fragment is the comment-message presenter's view, with no caching wrapper
            // because it is used unchanged.
            Provider<CommentMessageFragment> fragment = InstanceFactory.create(seedInstance);
            return instance -> CommentMessageFragmentMembersInjector.create(fragmentInjectorProvider,
                    CommentMessagePresenterImpl_Factory.create(forumApiProvider, fragment)).injectMembers(instance);
        }
    }

    private final class LikeMessageFragmentBuilder extends ForumLikeMessageFragmentModule.Subcomponent.Builder {
        private LikeMessageFragment seedInstance;

        @Override
        public void seedInstance(LikeMessageFragment arg0) {
            seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ForumLikeMessageFragmentModule.Subcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, LikeMessageFragment.class);
            // The like-message presenter likewise takes the seeded fragment as its view, so this
            // builder needs no cached providers.
            Provider<LikeMessageFragment> fragment = InstanceFactory.create(seedInstance);
            return instance -> LikeMessageFragmentMembersInjector.create(fragmentInjectorProvider,
                    LikeMessagePresenterImpl_Factory.create(forumApiProvider, fragment)).injectMembers(instance);
        }
    }
}

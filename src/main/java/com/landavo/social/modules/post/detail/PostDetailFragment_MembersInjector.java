/*
 * Dagger members injector for PostDetailFragment. It keeps one provider per dependency, and
 * injectMembers fills four fields in a fixed order. The child fragment injector goes through
 * BaseFragmentInjector. The comment presenter goes through CommentFragment_MembersInjector,
 * because that field belongs to the parent class. The like and report presenters go through this
 * class's own static setters.
 */
package com.landavo.social.modules.post.detail;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.landavo.social.modules.comment.CommentFragment_MembersInjector;
import com.landavo.social.modules.comment.CommentPresenter;
import com.landavo.social.post.action.ActionPresenterImpl;
import com.landavo.social.posts.action.ActionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostDetailFragment_MembersInjector implements MembersInjector<PostDetailFragment> {
  /**
   * Supplies the injector that BaseFragmentInjector attaches for child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<CommentPresenter> commentPresenterProvider;

  private final Provider<ActionPresenterImpl> likeServiceProvider;

  private final Provider<ActionPresenter> reportServiceProvider;

  public PostDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CommentPresenter> commentPresenterProvider,
      Provider<ActionPresenterImpl> likeServiceProvider,
      Provider<ActionPresenter> reportServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.commentPresenterProvider = commentPresenterProvider;
    this.likeServiceProvider = likeServiceProvider;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static MembersInjector<PostDetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CommentPresenter> commentPresenterProvider,
      Provider<ActionPresenterImpl> likeServiceProvider,
      Provider<ActionPresenter> reportServiceProvider) {
    return new PostDetailFragment_MembersInjector(childFragmentInjectorProvider, commentPresenterProvider, likeServiceProvider, reportServiceProvider);
  }

  @Override
  public void injectMembers(PostDetailFragment instance) {
    // Parent-class fields are set before this class's own fields, and each provider is asked once
    // per injection.
    BaseFragmentInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    CommentFragment_MembersInjector.injectPresenter(instance, commentPresenterProvider.get());
    injectLikeService(instance, likeServiceProvider.get());
    injectReportService(instance, reportServiceProvider.get());
  }

  /**
   * Public and static, so a caller can set the like presenter without building this injector.
   */
  public static void injectLikeService(PostDetailFragment instance,
      ActionPresenterImpl likeService) {
    instance.likeService = likeService;
  }

  /**
   * Same pattern as injectLikeService, for the report presenter field.
   */
  public static void injectReportService(PostDetailFragment instance,
      ActionPresenter reportService) {
    instance.reportService = reportService;
  }
}

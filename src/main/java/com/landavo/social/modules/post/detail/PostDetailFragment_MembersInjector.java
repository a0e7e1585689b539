package com.landavo.social.modules.post.detail;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector2;
import com.landavo.social.modules.comment.CommentFragment_MembersInjector;
import com.landavo.social.modules.comment.CommentPresenter;
import com.landavo.social.post.action.ActionPresenterImpl;
import com.landavo.social.post.action.report.ActionPresenter;

import dagger.android.j_2;

import javax.inject.Provider;

public final class PostDetailFragment_MembersInjector implements g.g_2<PostDetailFragment> {
  private final Provider<j_2<Fragment>> childFragmentInjectorProvider;

  private final Provider<CommentPresenter> commentPresenterProvider;

  private final Provider<ActionPresenterImpl> likeServiceProvider;

  private final Provider<ActionPresenter> reportServiceProvider;

  public PostDetailFragment_MembersInjector(
      Provider<j_2<Fragment>> childFragmentInjectorProvider,
      Provider<CommentPresenter> commentPresenterProvider,
      Provider<ActionPresenterImpl> likeServiceProvider,
      Provider<ActionPresenter> reportServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.commentPresenterProvider = commentPresenterProvider;
    this.likeServiceProvider = likeServiceProvider;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static g.g_2<PostDetailFragment> create(
      Provider<j_2<Fragment>> childFragmentInjectorProvider,
      Provider<CommentPresenter> commentPresenterProvider,
      Provider<ActionPresenterImpl> likeServiceProvider,
      Provider<ActionPresenter> reportServiceProvider) {
    return new PostDetailFragment_MembersInjector(childFragmentInjectorProvider, commentPresenterProvider, likeServiceProvider, reportServiceProvider);
  }

  @Override
  public void injectMembers(PostDetailFragment instance) {
    BaseFragmentInjector2.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    CommentFragment_MembersInjector.injectPresenter(instance, commentPresenterProvider.get());
    injectLikeService(instance, likeServiceProvider.get());
    injectReportService(instance, reportServiceProvider.get());
  }

  public static void injectLikeService(PostDetailFragment instance,
      ActionPresenterImpl likeService) {
    instance.likeService = likeService;
  }

  public static void injectReportService(PostDetailFragment instance,
      ActionPresenter reportService) {
    instance.reportService = reportService;
  }
}

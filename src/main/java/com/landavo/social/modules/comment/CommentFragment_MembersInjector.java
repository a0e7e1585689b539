/*
 * Injects a CommentFragment's fields for Dagger. The child DispatchingAndroidInjector goes in
 * first through BaseFragmentInjector, and the presenter follows. Each injectMembers call reads
 * both providers again.
 */
package com.landavo.social.modules.comment;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<CommentPresenter> presenterProvider;

  public CommentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<CommentPresenter> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<CommentPresenter> presenterProvider) {
    return new CommentFragment_MembersInjector(childInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // The base-class injector is set before the presenter, following the order of the providers.
    BaseFragmentInjector.injectAndroidInjector(instance, childInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentFragment instance, CommentPresenter presenter) {
    // Writes the package-private @Inject field directly, which requires this class to share the
    // fragment's package.
    instance.presenter = presenter;
  }
}

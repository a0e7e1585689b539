/*
 * Injects a reply list fragment in two steps: first the fragment-dispatching injector through
 * BaseFragmentInjector, then a presenter from presenterProvider into the fragment's presenter
 * field. Both providers are read on every injectMembers call. Because injectPresenter is static,
 * it can set that one field without a full injection.
 */
package com.landavo.social.modules.user.message.comment;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CommentMessageFragmentMembersInjector implements MembersInjector<CommentMessageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<CommentMessagePresenterImpl> presenterProvider;

  public CommentMessageFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<CommentMessagePresenterImpl> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentMessageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<CommentMessagePresenterImpl> presenterProvider) {
    return new CommentMessageFragmentMembersInjector(androidInjector, presenterProvider);
  }

  @Override
  public void injectMembers(CommentMessageFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentMessageFragment instance,
      CommentMessagePresenterImpl presenter) {
    // A direct write works because the field is package-private and this class sits in the same
    // package.
    instance.presenter = presenter;
  }
}

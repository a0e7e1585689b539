/*
 * Fills a WebViewFragment's injected fields. When Dagger calls injectMembers, it first gives the
 * fragment its DispatchingAndroidInjector through BaseFragmentInjector, then sets the presenter
 * field from the ProfileUploader provider. The static injectPresenter lets the presenter be set on
 * its own.
 */
package com.sydara.tech.modules.browser;

import androidx.fragment.app.Fragment;

import com.sydara.tech.shared.profile.upload.ProfileUploader;
import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<ProfileUploader> presenterProvider;

  public WebViewFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<ProfileUploader> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<ProfileUploader> presenterProvider) {
    return new WebViewFragmentMembersInjector(androidInjector, presenterProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjector.get());
    // Each provider is read at injection time, so the fragment gets whatever instance the graph
    // supplies for that call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class sits in the same package as
   * the fragment.
   */
  public static void injectPresenter(WebViewFragment instance, ProfileUploader presenter) {
    instance.presenter = presenter;
  }
}

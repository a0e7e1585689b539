/*
 * Supplies BrowserContract.UploadView to Dagger. get takes the current WebViewFragment from the
 * provider and passes it through WebViewFragmentModule.provideContract, which returns that same
 * fragment. The result is checked for null, so a missing fragment fails here with a clear message
 * instead of later.
 */
package com.sydara.tech.modules.browser;

import com.sydara.tech.shared.profile.upload.BrowserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewFragmentModule_ProvideContractFactory implements Factory<BrowserContract.UploadView> {
  private final Provider<WebViewFragment> fragmentProvider;

  public WebViewFragmentModule_ProvideContractFactory(Provider<WebViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BrowserContract.UploadView get() {
    // The provider is read on every get, so the factory returns whichever fragment the graph holds
    // at that moment.
    return proxyProvideContract(fragmentProvider);
  }

  public static WebViewFragmentModule_ProvideContractFactory create(
      Provider<WebViewFragment> fragmentProvider) {
    return new WebViewFragmentModule_ProvideContractFactory(fragmentProvider);
  }

  public static BrowserContract.UploadView proxyProvideContract(Provider<WebViewFragment> fragmentProvider) {
    return provideContract(fragmentProvider.get());
  }

  public static BrowserContract.UploadView provideContract(WebViewFragment fragment) {
    // checkNotNull throws with this message when the module returns null.
    return Preconditions.checkNotNull(WebViewFragmentModule.provideContract(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

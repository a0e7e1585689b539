/*
 * Builds BannerPresenterImpl instances from a ForumApi provider and a BannerView provider. get and
 * provideInstance ask both providers for a value on every call, so each call yields a new
 * presenter. newInstance skips the providers and takes the two values directly.
 */
package com.landavo.social.moments.banner;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerPresenterImpl_Factory implements Factory<BannerPresenterImpl> {
  private final Provider<ForumApi> repositoryProvider;

  private final Provider<MomentsBannerContract.BannerView> viewProvider;

  public BannerPresenterImpl_Factory(Provider<ForumApi> repositoryProvider,
      Provider<MomentsBannerContract.BannerView> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BannerPresenterImpl get() {
    // Delegates to the static provideInstance, so the instance path and the static path build
    // presenters the same way.
    return provideInstance(repositoryProvider, viewProvider);
  }

  public static BannerPresenterImpl_Factory create(Provider<ForumApi> repositoryProvider,
      Provider<MomentsBannerContract.BannerView> viewProvider) {
    return new BannerPresenterImpl_Factory(repositoryProvider, viewProvider);
  }

  public static BannerPresenterImpl provideInstance(Provider<ForumApi> repositoryProvider,
      Provider<MomentsBannerContract.BannerView> viewProvider) {
    return new BannerPresenterImpl(repositoryProvider.get(), viewProvider.get());
  }

  public static BannerPresenterImpl newInstance(ForumApi repository, MomentsBannerContract.BannerView view) {
    return new BannerPresenterImpl(repository, view);
  }
}

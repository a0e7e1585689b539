/*
 * Builds UploadPresenter instances for Dagger from a ForumApi provider and an UploadView provider.
 * get reads both providers on each call and returns a new presenter. newInstance builds one from
 * dependencies already in hand.
 */
package com.landavo.social.upload;

import javax.inject.Provider;

import com.landavo.social.net.ForumApi;

import dagger.internal.Factory;

public final class UploadPresenter_Factory implements Factory<UploadPresenter> {
  private final Provider<ForumApi> apiProvider;

  private final Provider<UploadContract.UploadView> viewProvider;

  public UploadPresenter_Factory(Provider<ForumApi> apiProvider,
      Provider<UploadContract.UploadView> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UploadPresenter get() {
    return provideInstance(apiProvider, viewProvider);
  }

  public static UploadPresenter_Factory create(Provider<ForumApi> apiProvider,
      Provider<UploadContract.UploadView> viewProvider) {
    return new UploadPresenter_Factory(apiProvider, viewProvider);
  }

  public static UploadPresenter newInstance(ForumApi api, UploadContract.UploadView view) {
    return new UploadPresenter(api, view);
  }

  public static UploadPresenter provideInstance(Provider<ForumApi> apiProvider,
      Provider<UploadContract.UploadView> viewProvider) {
    // Fetches api before view, matching the constructor order, and caches nothing between calls.
    return new UploadPresenter(apiProvider.get(), viewProvider.get());
  }
}

/*
 * Builds VersionPresenter instances for Dagger from an ApiService provider and a View2 provider.
 */
package com.sydara.tech.modules.version;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<ApiService> apiManagerProvider;

  private final Provider<VersionContract.View2> viewProvider;

  public VersionPresenter_Factory(Provider<ApiService> apiManagerProvider,
      Provider<VersionContract.View2> viewProvider) {

    this.apiManagerProvider = apiManagerProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call asks both providers again and returns a new presenter; nothing here caches the
   * result.
   */
  @Override
  public VersionPresenter get() {
    return provideInstance(apiManagerProvider, viewProvider);
  }

  /**
   * Only wraps the providers; neither is called until get.
   */
  public static VersionPresenter_Factory create(Provider<ApiService> apiManagerProvider,
      Provider<VersionContract.View2> viewProvider) {
    return new VersionPresenter_Factory(apiManagerProvider, viewProvider);
  }

  /**
   * For callers that already hold both dependencies and need no providers.
   */
  public static VersionPresenter newInstance(ApiService apiManager, VersionContract.View2 view) {
    return new VersionPresenter(apiManager, view);
  }

  public static VersionPresenter provideInstance(Provider<ApiService> apiManagerProvider,
      Provider<VersionContract.View2> viewProvider) {
    return new VersionPresenter(apiManagerProvider.get(), viewProvider.get());
  }
}

/*
 * Builds MasterListPresenterImpl instances for dependency injection from an ApiService2 provider
 * and a MasterListFragment provider. get and provideInstance ask both providers for a value and
 * create a new presenter each time; newInstance takes ready values instead.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterListPresenterImpl_Factory implements Factory<MasterListPresenterImpl> {
  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<MasterListFragment> viewProvider;

  public MasterListPresenterImpl_Factory(Provider<ApiService2> apiServiceProvider,
      Provider<MasterListFragment> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MasterListPresenterImpl get() {
    // No caching happens here, so each get returns a separate presenter.
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static MasterListPresenterImpl provideInstance(Provider<ApiService2> apiServiceProvider,
      Provider<MasterListFragment> viewProvider) {
    return new MasterListPresenterImpl(apiServiceProvider.get(), viewProvider.get());
  }

  public static MasterListPresenterImpl_Factory create(Provider<ApiService2> apiServiceProvider,
      Provider<MasterListFragment> viewProvider) {
    return new MasterListPresenterImpl_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both arguments.
   */
  public static MasterListPresenterImpl newInstance(ApiService2 apiService,
      MasterListFragment view) {
    return new MasterListPresenterImpl(apiService, view);
  }
}

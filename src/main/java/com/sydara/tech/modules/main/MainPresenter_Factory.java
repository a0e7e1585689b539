/*
 * Builds MainPresenter objects for dependency injection: get asks the two providers for an
 * ApiService and a MainView on every call and passes them to the presenter's constructor, so this
 * factory holds no presenter of its own. create only wraps the providers, and newInstance takes
 * values already in hand.
 */
package com.sydara.tech.modules.main;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MainView> viewProvider;

  public MainPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<MainView> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static MainPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<MainView> viewProvider) {
    return new MainPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static MainPresenter newInstance(ApiService apiService, MainView view) {
    return new MainPresenter(apiService, view);
  }

  public static MainPresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<MainView> viewProvider) {
    // Both providers are read on every call, the api service first and the view second.
    return new MainPresenter(apiServiceProvider.get(), viewProvider.get());
  }
}

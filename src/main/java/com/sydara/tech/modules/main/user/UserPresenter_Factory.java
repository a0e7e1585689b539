/*
 * Creates UserPresenter instances for Dagger. get() pulls one ApiService and one view from the
 * stored providers on every call and hands them to the constructor through provideInstance, so
 * each call yields a new presenter. create wraps the two providers in a factory, and
 * newUserPresenter builds a presenter straight from dependencies that are already resolved.
 */
package com.sydara.tech.modules.main.user;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserPresenter from an ApiService provider and a view provider.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserContract.UserView> viewProvider;

  public UserPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<UserContract.UserView> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static UserPresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<UserContract.UserView> viewProvider) {
    // The providers are resolved in argument order, ApiService first and then the view, each time
    // this runs.
    return new UserPresenter(apiServiceProvider.get(), viewProvider.get());
  }

  public static UserPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<UserContract.UserView> viewProvider) {
    return new UserPresenter_Factory(apiServiceProvider, viewProvider);
  }

  public static UserPresenter newUserPresenter(ApiService apiService, UserContract.UserView view) {
    return new UserPresenter(apiService, view);
  }
}

/*
 * Lets Dagger build UserInfoPresenter from two providers: create() stores them, and get() reads
 * both and passes them to the constructor.
 */
package com.sydara.tech.modules.account.userinfo;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserInfoPresenter on every get(), from the API and the view its providers give.
 */
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<ApiService> apiProvider;

  private final Provider<UserInfoContract.View2> viewProvider;

  public UserInfoPresenter_Factory(Provider<ApiService> apiProvider,
      Provider<UserInfoContract.View2> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return new UserInfoPresenter(apiProvider.get(), viewProvider.get());
  }

  /**
   * Static factory matching the constructor; the providers are not read until get().
   */
  public static UserInfoPresenter_Factory create(Provider<ApiService> apiProvider,
      Provider<UserInfoContract.View2> viewProvider) {
    return new UserInfoPresenter_Factory(apiProvider, viewProvider);
  }
}

/*
 * Builds SettingPresenter from an ApiService provider and a SettingActivity provider; get()
 * constructs a new presenter on each call.
 */
package com.sydara.tech.modules.setting;

import com.sydara.tech.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SettingActivity> viewProvider;

  public SettingPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SettingActivity> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingPresenter get() {
    return provideInstance(apiServiceProvider, viewProvider);
  }

  public static SettingPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SettingActivity> viewProvider) {
    return new SettingPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * For callers that already hold the service and the activity.
   */
  public static SettingPresenter newInstance(ApiService apiService, SettingActivity view) {
    return new SettingPresenter(apiService, view);
  }

  public static SettingPresenter provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<SettingActivity> viewProvider) {
    // The providers are read in constructor order: the service first, then the activity.
    return new SettingPresenter(apiServiceProvider.get(), viewProvider.get());
  }
}

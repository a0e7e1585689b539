/*
 * Builds the settings presenter for injection from an API service provider and an activity
 * provider.
 */
package com.sydara.tech.modules.trade.follow.setting;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowOrderSettingPresenter_Factory implements Factory<FollowOrderSettingPresenter> {
  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<FollowOrderSettingActivity> activityProvider;

  public FollowOrderSettingPresenter_Factory(Provider<ApiService2> apiServiceProvider,
      Provider<FollowOrderSettingActivity> activityProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public FollowOrderSettingPresenter get() {
    // Each get call builds a new presenter from the providers' current values; nothing here caches
    // the instance.
    return provideNewInstance(apiServiceProvider, activityProvider);
  }

  public static FollowOrderSettingPresenter_Factory create(
      Provider<ApiService2> apiServiceProvider,
      Provider<FollowOrderSettingActivity> activityProvider) {
    return new FollowOrderSettingPresenter_Factory(apiServiceProvider, activityProvider);
  }

  /**
   * Takes ready values for callers that already hold them, while provideNewInstance pulls them
   * from providers.
   */
  public static FollowOrderSettingPresenter newInstance(ApiService2 apiService,
      FollowOrderSettingActivity view) {
    return new FollowOrderSettingPresenter(apiService, view);
  }

  public static FollowOrderSettingPresenter provideNewInstance(
      Provider<ApiService2> apiServiceProvider,
      Provider<FollowOrderSettingActivity> activityProvider) {
    return new FollowOrderSettingPresenter(apiServiceProvider.get(), activityProvider.get());
  }
}

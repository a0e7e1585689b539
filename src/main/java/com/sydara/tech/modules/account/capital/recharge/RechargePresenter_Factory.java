/*
 * get passes the capital API, the API service and the view to the presenter constructor in that
 * order, so a change to the constructor's parameters needs the same change here. newInstance
 * builds a presenter from given values without going through any provider.
 */
package com.sydara.tech.modules.account.capital.recharge;

import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.CapitalApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new RechargePresenter on every get(), pulling the services and the view from their
 * providers each time.
 */
public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final Provider<CapitalApi> capitalApiProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RechargeContract.RechargeView> viewProvider;

  public RechargePresenter_Factory(Provider<CapitalApi> capitalApiProvider,
      Provider<ApiService> apiServiceProvider, Provider<RechargeContract.RechargeView> viewProvider) {
    this.capitalApiProvider = capitalApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RechargePresenter get() {
    // Each call asks all three providers again, so whether the services or the view are shared
    // depends on how the component scopes them.
    return new RechargePresenter(capitalApiProvider.get(), apiServiceProvider.get(), viewProvider.get());
  }

  public static RechargePresenter_Factory create(Provider<CapitalApi> capitalApiProvider,
      Provider<ApiService> apiServiceProvider, Provider<RechargeContract.RechargeView> viewProvider) {
    return new RechargePresenter_Factory(capitalApiProvider, apiServiceProvider, viewProvider);
  }

  public static RechargePresenter newInstance(CapitalApi capitalApi, ApiService apiService,
      RechargeContract.RechargeView view) {
    return new RechargePresenter(capitalApi, apiService, view);
  }
}

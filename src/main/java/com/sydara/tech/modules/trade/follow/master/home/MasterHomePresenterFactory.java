/*
 * Dagger factory that builds a MasterHomePresenter from an ApiService2 and the MasterHomeFragment.
 * get calls providePresenter, which draws from both providers at that moment, so every get returns
 * a new presenter. newPresenter does the same from instances the caller already has.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import com.sydara.tech.api.ApiService2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterHomePresenterFactory implements Factory<MasterHomePresenter> {
  private final Provider<ApiService2> serviceProvider;

  private final Provider<MasterHomeFragment> viewProvider;

  public MasterHomePresenterFactory(Provider<ApiService2> serviceProvider, Provider<MasterHomeFragment> viewProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MasterHomePresenter get() {
    return providePresenter(serviceProvider, viewProvider);
  }

  public static MasterHomePresenterFactory create(Provider<ApiService2> serviceProvider, Provider<MasterHomeFragment> viewProvider) {
    return new MasterHomePresenterFactory(serviceProvider, viewProvider);
  }

  public static MasterHomePresenter providePresenter(Provider<ApiService2> serviceProvider, Provider<MasterHomeFragment> viewProvider) {
    // The service is drawn before the view, matching the constructor's argument order.
    return new MasterHomePresenter(serviceProvider.get(), viewProvider.get());
  }

  public static MasterHomePresenter newPresenter(ApiService2 service, MasterHomeFragment view) {
    return new MasterHomePresenter(service, view);
  }
}

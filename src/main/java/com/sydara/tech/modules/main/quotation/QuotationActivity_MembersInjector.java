/*
 * Injects a QuotationActivity with one dependency: the fragment dispatching injector, handed to
 * the base-activity helper so the activity can inject its child fragments.
 */
package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import javax.inject.Provider;

public final class QuotationActivity_MembersInjector implements dagger.MembersInjector<QuotationActivity> {
  private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public QuotationActivity_MembersInjector(
      Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static dagger.MembersInjector<QuotationActivity> create(
      Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new QuotationActivity_MembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(QuotationActivity instance) {
    // The provider is read on every call, so the activity gets whatever instance the provider's
    // scope yields at that moment.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjector.get());
  }
}

/*
 * Fills the injected members of QuotationOrderFormDialog. It first installs the child fragment
 * injector through BaseActivityInjector, then assigns a presenter from the provider to the
 * dialog's tradePresenter field. Each injectMembers call fetches fresh values from both providers.
 * The static injectPresenter writes the field directly, so tradePresenter must stay visible to
 * this class in the same package.
 */
package com.sydara.tech.modules.quotation.detail;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationOrderFormDialog_MembersInjector implements MembersInjector<QuotationOrderFormDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<OrderFormPresenter> presenterProvider;

  public QuotationOrderFormDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<OrderFormPresenter> presenterProvider) {
    this.childFragmentInjector = childFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuotationOrderFormDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<OrderFormPresenter> presenterProvider) {
    return new QuotationOrderFormDialog_MembersInjector(childFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(QuotationOrderFormDialog instance) {
    BaseActivityInjector.injectAndroidInjector(instance, childFragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuotationOrderFormDialog instance,
      OrderFormPresenter presenter) {
    instance.tradePresenter = presenter;
  }
}

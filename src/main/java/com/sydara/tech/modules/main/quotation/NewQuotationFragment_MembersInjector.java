/*
 * Fills the three injected fields of a NewQuotationFragment from the providers it is built with.
 * The base-fragment injector is set first, then the QuotationPresenter, then the OrderPresenter.
 * Each injectMembers call asks every provider for a value again.
 */
package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.sydara.tech.business.trade.order.OrderPresenter;
import com.landavo.base.app.BaseFragmentInjector;

import javax.inject.Provider;

public final class NewQuotationFragment_MembersInjector implements dagger.MembersInjector<NewQuotationFragment> {
  private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<QuotationPresenter> presenterProvider;

  /**
   * Although named as a repository source, this provider yields an OrderPresenter, which
   * injectRepository stores in the fragment's orderPresenter field.
   */
  private final Provider<OrderPresenter> repositoryProvider;

  public NewQuotationFragment_MembersInjector(
      Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<QuotationPresenter> presenterProvider,
      Provider<OrderPresenter> repositoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Wraps the three providers without reading them; nothing is resolved until injectMembers runs.
   */
  public static dagger.MembersInjector<NewQuotationFragment> create(
      Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<QuotationPresenter> presenterProvider,
      Provider<OrderPresenter> repositoryProvider) {
    return new NewQuotationFragment_MembersInjector(fragmentInjectorProvider, presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NewQuotationFragment instance) {
    // The Android injector is assigned before the presenters, so the base fragment's injection
    // support is in place before the quotation-specific fields are set.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectPresenter(NewQuotationFragment instance,
      QuotationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(NewQuotationFragment instance,
      OrderPresenter repository) {
    instance.orderPresenter = repository;
  }
}

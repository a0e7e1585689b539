/*
 * Fills the injectable fields of an OrderQuotationDialog from three providers. injectMembers first
 * hands the dialog a fragment injector through BaseActivityInjector, then sets orderPresenter,
 * then quotationPresenter. The two static setters can also be called on their own to set just one
 * field.
 */
package com.sydara.tech.modules.trade.dialog;

import androidx.fragment.app.Fragment;

import com.sydara.tech.business.trade.order.OrderPresenter;
import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderQuotationDialog_MembersInjector implements MembersInjector<OrderQuotationDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<OrderPresenter> dialogServiceProvider;

  private final Provider<OrderQuotationPresenter> quotationPresenterProvider;

  public OrderQuotationDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<OrderPresenter> service,
      Provider<OrderQuotationPresenter> quotationPresenter) {
    this.fragmentInjector = fragmentInjector;
    this.dialogServiceProvider = service;
    this.quotationPresenterProvider = quotationPresenter;
  }

  public static MembersInjector<OrderQuotationDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<OrderPresenter> service,
      Provider<OrderQuotationPresenter> quotationPresenter) {
    return new OrderQuotationDialog_MembersInjector(fragmentInjector, service, quotationPresenter);  }

  /**
   * Each provider's get() runs when a dialog is injected, so a provider that builds a new object
   * per call gives each dialog its own presenter.
   */
  @Override
  public void injectMembers(OrderQuotationDialog instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjector.get());
    injectService(instance, dialogServiceProvider.get());
    injectPresenter(instance, quotationPresenterProvider.get());
  }

  /**
   * The field is written directly, so orderPresenter must not be private in OrderQuotationDialog;
   * the same holds for quotationPresenter below.
   */
  public static void injectService(OrderQuotationDialog instance, OrderPresenter service) {
    instance.orderPresenter = service;
  }


  public static void injectPresenter(OrderQuotationDialog instance, OrderQuotationPresenter presenter) {
    instance.quotationPresenter = presenter;
  }
}

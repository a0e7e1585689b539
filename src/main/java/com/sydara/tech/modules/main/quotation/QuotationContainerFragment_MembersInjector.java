/*
 * Fills the two injected fields of a QuotationContainerFragment. The base-fragment injector is set
 * first from its provider, then the QuotationNotifyPresenter is written into the fragment's
 * presenter field. create and injectPresenter let the same steps be called without an instance of
 * this class.
 */
package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuotationContainerFragment_MembersInjector implements MembersInjector<QuotationContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<QuotationNotifyPresenter> presenterProvider;

  public QuotationContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<QuotationNotifyPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuotationContainerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<QuotationNotifyPresenter> presenterProvider) {
    return new QuotationContainerFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(QuotationContainerFragment instance) {
    // The base injector must be set before the fragment's own fields, matching the order used by
    // the other fragment injectors here.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field must be reachable from this
   * package.
   */
  public static void injectPresenter(QuotationContainerFragment instance,
      QuotationNotifyPresenter presenter) {
    instance.presenter = presenter;
  }
}

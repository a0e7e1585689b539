/*
 * Gives a NewQuotationWebFragment its fragment injector. When Dagger calls injectMembers, it takes
 * a DispatchingAndroidInjector from the provider and passes it with the fragment to
 * BaseFragmentInjector, so the fragment's own child fragments can be injected through it.
 */
package com.sydara.tech.modules.browser;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewQuotationWebFragmentMembersInjector implements MembersInjector<NewQuotationWebFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  public NewQuotationWebFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    this.androidInjector = androidInjector;
  }

  public static MembersInjector<NewQuotationWebFragment> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjector) {
    return new NewQuotationWebFragmentMembersInjector(androidInjector);
  }

  @Override
  public void injectMembers(NewQuotationWebFragment instance) {
    // The provider is read only here, at injection time, so each injection uses whatever value the
    // graph supplies at that moment.
    BaseFragmentInjector.injectAndroidInjector(instance, androidInjector.get());
  }
}

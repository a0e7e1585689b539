/*
 * Sets the fragment's injected fields from two providers: first the base class's Android injector,
 * then the capital API. create builds the injector, and each injectMembers call reads each
 * provider once.
 */
package com.sydara.tech.modules.account.capital.record;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.api.CapitalApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CapitalRecordFragment. It fills the base fragment injector and the
 * capital API.
 */
public final class CapitalRecordFragment_MembersInjector implements MembersInjector<CapitalRecordFragment> {
  /**
   * Supplies the dispatching fragment injector that the base fragment needs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CapitalApi> capitalApiProvider;

  public CapitalRecordFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.capitalApiProvider = capitalApiProvider;
  }

  /**
   * Static factory taking the same providers as the constructor.
   */
  public static MembersInjector<CapitalRecordFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CapitalApi> capitalApiProvider) {
    return new CapitalRecordFragment_MembersInjector(fragmentInjectorProvider, capitalApiProvider);
  }

  @Override
  public void injectMembers(CapitalRecordFragment instance) {
    // The base class's injector is set before this class's own field.
    BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectCapitalApi(instance, capitalApiProvider.get());
  }

  public static void injectCapitalApi(CapitalRecordFragment instance, CapitalApi capitalApi) {
    // Writes the package-visible field directly, which is why capitalApi is not private.
    instance.capitalApi = capitalApi;
  }
}

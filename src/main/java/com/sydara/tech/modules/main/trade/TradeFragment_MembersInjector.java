/*
 * Sets up a TradeFragment with two members: the child fragment injector and a TradeOrderCounter,
 * each taken from its provider at injection time. create builds the injector from the two
 * providers. injectOrderCounter can also be called on its own to set only the counter.
 */
package com.sydara.tech.modules.main.trade;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TradeFragment_MembersInjector implements MembersInjector<TradeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<TradeOrderCounter> orderCounterProvider;

  public TradeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<TradeOrderCounter> orderCounterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.orderCounterProvider = orderCounterProvider;
  }

  public static MembersInjector<TradeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<TradeOrderCounter> orderCounterProvider) {
    return new TradeFragment_MembersInjector(childInjectorProvider, orderCounterProvider);
  }

  /**
   * Writes the package-visible field directly, which only classes in this package can do.
   */
  public static void injectOrderCounter(TradeFragment instance, TradeOrderCounter orderCounter) {
    instance.orderCounter = orderCounter;
  }

  @Override
  public void injectMembers(TradeFragment instance) {
    BaseFragmentInjector.injectAndroidInjector(instance, childInjectorProvider.get());
    // The counter is taken from its provider after the child injector is set, and a new provider
    // result is used for each fragment injected.
    injectOrderCounter(instance, orderCounterProvider.get());
  }
}

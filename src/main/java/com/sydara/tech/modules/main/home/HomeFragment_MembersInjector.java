/*
 * Dagger member injector for HomeFragment: injectMembers sets the base fragment's Android injector
 * first, then the presenter and the OrderPresenter, taking each from one of three providers fixed
 * at construction.
 */
package com.sydara.tech.modules.main.home;

import androidx.fragment.app.Fragment;

import com.sydara.tech.business.trade.order.OrderPresenter;
import com.landavo.base.app.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {

  private final Provider<DispatchingAndroidInjector<Fragment>> activityInjector;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<OrderPresenter> sceneHelperProvider;

  public HomeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> activityInjector,
      Provider<HomePresenter> presenterProvider,
      Provider<OrderPresenter> sceneHelperProvider) {
    this.activityInjector = activityInjector;
    this.presenterProvider = presenterProvider;
    this.sceneHelperProvider = sceneHelperProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> activityInjector,
      Provider<HomePresenter> presenterProvider,
      Provider<OrderPresenter> sceneHelperProvider) {
    return new HomeFragment_MembersInjector(activityInjector, presenterProvider, sceneHelperProvider);
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    // Writes the field directly, which works because HomeFragment declares presenter and
    // sceneHelper without private access in the same package.
    instance.presenter = presenter;
  }

  public static void injectSceneHelper(HomeFragment instance, OrderPresenter sceneHelper) {
    instance.sceneHelper = sceneHelper;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each injection calls get() on every provider, so the fragment receives whatever instances
    // those providers hand out at that moment.
    BaseFragmentInjector.injectAndroidInjector(instance, activityInjector.get());
    injectPresenter(instance, presenterProvider.get());
    injectSceneHelper(instance, sceneHelperProvider.get());
  }
}

/*
 * Fills MainActivity's injected members from three providers that create and the constructor only
 * store. injectMembers takes one value from each provider. It passes the fragment injector to
 * BaseActivityInjector first, then sets the main presenter and the version presenter on the
 * activity. Nothing is fetched from a provider until injectMembers runs.
 */
package com.sydara.tech.modules.main;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.sydara.tech.modules.version.VersionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<VersionPresenter> versionPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<VersionPresenter> versionPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.versionPresenterProvider = versionPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<VersionPresenter> versionPresenterProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, versionPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() happens at injection time, so what an activity receives is whatever its provider
    // returns at that moment.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectVersionPresenter(instance, versionPresenterProvider.get());
  }

  /**
   * Direct field writes, so MainActivity.presenter and versionPresenter must stay non-private and
   * in this package.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVersionPresenter(MainActivity instance, VersionPresenter versionPresenter) {
    instance.versionPresenter = versionPresenter;
  }
}

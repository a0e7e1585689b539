/*
 * On each injectMembers call, takes the fragment injector and a UserInfoPresenter from their
 * providers, hands the first to BaseActivityInjector and stores the second in the activity's
 * presenter field.
 */
package com.sydara.tech.modules.account.userinfo.edit;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.sydara.tech.modules.account.userinfo.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for EditUserInfoActivity. It fills the base fragment injector and the
 * presenter.
 */
public final class EditUserInfoActivity_MembersInjector implements MembersInjector<EditUserInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserInfoPresenter> presenterProvider;

  public EditUserInfoActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserInfoPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditUserInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserInfoPresenter> presenterProvider) {
    return new EditUserInfoActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    // Base injector first, then the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a ready presenter can be set without a provider; it writes the field directly, so
   * presenter must stay non-private.
   */
  public static void injectPresenter(EditUserInfoActivity instance, UserInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills UserInfoActivity's injected members. The base-class fragment injector goes in first, then
 * the presenter, then the uploader, each taken fresh from its Provider on every injectMembers
 * call. The static inject methods assign the package-private fields directly, so those fields must
 * stay non-private in this package.
 */
package com.sydara.tech.modules.account.userinfo;

import androidx.fragment.app.Fragment;

import com.sydara.tech.shared.profile.upload.ProfileUploader;
import com.landavo.base.app.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserInfoPresenter> presenterProvider;

  private final Provider<ProfileUploader> uploaderProvider;

  public UserInfoActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserInfoPresenter> presenterProvider, Provider<ProfileUploader> uploaderProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.uploaderProvider = uploaderProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserInfoPresenter> presenterProvider, Provider<ProfileUploader> uploaderProvider) {
    return new UserInfoActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, uploaderProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // The base injector is set before the activity's own fields, matching the order of the class
    // hierarchy.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUploader(instance, uploaderProvider.get());
  }

  public static void injectPresenter(UserInfoActivity instance, UserInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUploader(UserInfoActivity instance, ProfileUploader uploader) {
    instance.uploader = uploader;
  }
}

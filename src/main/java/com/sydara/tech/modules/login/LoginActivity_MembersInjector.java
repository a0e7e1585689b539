/*
 * Supplies LoginActivity's injected dependencies from three providers that create or the
 * constructor only store. injectMembers takes one value from each provider. It hands the fragment
 * injector to BaseActivityInjector first, then writes the presenter and the code sender into the
 * activity. The static inject methods each do one of those writes and can also be called on their
 * own.
 */
package com.sydara.tech.modules.login;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.sydara.tech.service.verify.code.VerificationCodeSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for LoginActivity. It fills the base fragment injector, the presenter
 * and the code sender.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<VerificationCodeSender> codeSenderProvider;

  public LoginActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LoginPresenter> presenterProvider, Provider<VerificationCodeSender> codeSenderProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.codeSenderProvider = codeSenderProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LoginPresenter> presenterProvider, Provider<VerificationCodeSender> codeSenderProvider) {
    return new LoginActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, codeSenderProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider is asked here and not when the injector is built, so every injected activity
    // gets what its provider returns at that moment. The base class's part goes in before the
    // screen's own fields.
    BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCodeSender(instance, codeSenderProvider.get());
  }

  /**
   * Writes the field directly, so LoginActivity.presenter and codeSender must stay non-private and
   * in this package.
   */
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCodeSender(LoginActivity instance, VerificationCodeSender codeSender) {
    instance.codeSender = codeSender;
  }
}

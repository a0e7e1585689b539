/*
 * Makes VerificationCodeActivity injectable. Its subcomponent installs VerificationCodeModule, and
 * the builder is keyed under the activity's class.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.account.security.verificationCode.VerificationCodeActivity;
import com.sydara.tech.modules.account.security.verificationCode.VerificationCodeModule;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.class)
public abstract class VerificationCodeActivityModule {

	private VerificationCodeActivityModule() {

	}

	@Binds
	@IntoMap
	@ClassKey(VerificationCodeActivity.class)
	abstract AndroidInjector.Factory<?> bindVerificationCodeActivity(VerificationCodeActivitySubcomponent.VerificationCodeActivitySubcomponentBuilder builder);

	/**
	 * VerificationCodeModule bindings exist only inside this subcomponent. They may use the
	 * activity instance, which the builder seeds before building.
	 */
	@PerApp
	@Subcomponent(modules = VerificationCodeModule.class)
	public interface VerificationCodeActivitySubcomponent extends AndroidInjector<VerificationCodeActivity> {

		/**
		 * Builder create calls seedInstance and then build, so the seeded activity is available to
		 * VerificationCodeModule.
		 */
		@Subcomponent.Builder
		abstract class VerificationCodeActivitySubcomponentBuilder extends AndroidInjector.Builder<VerificationCodeActivity> {
		}

	}
}

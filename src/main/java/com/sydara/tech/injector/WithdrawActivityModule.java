/*
 * Makes WithdrawActivity injectable by storing a module-less subcomponent's builder as the factory
 * under the activity's class.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WithdrawActivityModule.WithdrawActivitySubcomponent.class)
public abstract class WithdrawActivityModule {

	private WithdrawActivityModule() {

	}

	/**
	 * The map key must be the exact runtime class; a subclass of WithdrawActivity would not be
	 * injected through this entry.
	 */
	@Binds
	@IntoMap
	@ClassKey(WithdrawActivity.class)
	abstract AndroidInjector.Factory<?> bindWithdrawActivity(WithdrawActivitySubcomponent.WithdrawActivitySubcomponentBuilder builder);

	@PerApp
	@Subcomponent
	public interface WithdrawActivitySubcomponent extends AndroidInjector<WithdrawActivity> {

		@Subcomponent.Builder
		abstract class WithdrawActivitySubcomponentBuilder extends AndroidInjector.Builder<WithdrawActivity> {
		}

	}
}

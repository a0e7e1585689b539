/*
 * Registers PayeeDataFragment for injection through a module-less subcomponent whose builder is
 * stored under the fragment's class key.
 */
package com.sydara.tech.injector;

import com.sydara.tech.feature.account.payee.PayeeDataFragment;
import com.landavo.base.inject.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PayeeDataModule.PayeeDataSubcomponent.class)
public abstract class PayeeDataModule {

	private PayeeDataModule() {

	}

	/**
	 * AppComponent registers PayeeDataFragment too. Install only one of the two, since a
	 * class-keyed map rejects a repeated key.
	 */
	@Binds
	@IntoMap
	@ClassKey(PayeeDataFragment.class)
	abstract AndroidInjector.Factory<?> bindPayeeData(PayeeDataSubcomponent.PayeeDataSubcomponentBuilder builder);

	@PerActivity
	@Subcomponent
	public interface PayeeDataSubcomponent extends AndroidInjector<PayeeDataFragment> {

		@Subcomponent.Builder
		abstract class PayeeDataSubcomponentBuilder extends AndroidInjector.Builder<PayeeDataFragment> {
		}

	}
}

/*
 * Makes FinanceDataDetailActivity injectable through a module-less subcomponent. The
 * subcomponent's builder is aliased as the injector factory and keyed by the activity's exact
 * class.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.calendar.finance.detail.FinanceDataDetailActivity;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FinanceDataDetailActivityModule.FinanceDataDetailActivitySubcomponent.class)
public abstract class FinanceDataDetailActivityModule {

	private FinanceDataDetailActivityModule() {

	}

	/**
	 * The parameter type must extend the return type. AndroidInjector.Builder satisfies this, so
	 * no provider method is needed.
	 */
	@Binds
	@IntoMap
	@ClassKey(FinanceDataDetailActivity.class)
	abstract AndroidInjector.Factory<?> bindFinanceDataDetailActivity(FinanceDataDetailActivitySubcomponent.FinanceDataDetailActivitySubcomponentBuilder builder);

	/**
	 * The builder's create call seeds the activity and then builds this subcomponent, which is
	 * discarded after injection.
	 */
	@PerApp
	@Subcomponent
	public interface FinanceDataDetailActivitySubcomponent extends AndroidInjector<FinanceDataDetailActivity> {

		@Subcomponent.Builder
		abstract class FinanceDataDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<FinanceDataDetailActivity> {
		}

	}
}

/*
 * Makes FinanceCalendarActivity injectable by binding its subcomponent's builder into the
 * class-keyed injector factory map. The subcomponent installs no modules, so the activity gets
 * only what enclosing components provide, plus itself.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.calendar.finance.FinanceCalendarActivity;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FinanceCalendarActivityModule.FinanceCalendarActivitySubcomponent.class)
public abstract class FinanceCalendarActivityModule {

	private FinanceCalendarActivityModule() {

	}

	@Binds
	@IntoMap
	@ClassKey(FinanceCalendarActivity.class)
	abstract AndroidInjector.Factory<?> bindFinanceCalendarActivity(FinanceCalendarActivitySubcomponent.FinanceCalendarActivitySubcomponentBuilder builder);

	@PerApp
	@Subcomponent
	public interface FinanceCalendarActivitySubcomponent extends AndroidInjector<FinanceCalendarActivity> {

		@Subcomponent.Builder
		abstract class FinanceCalendarActivitySubcomponentBuilder extends AndroidInjector.Builder<FinanceCalendarActivity> {
		}

	}
}

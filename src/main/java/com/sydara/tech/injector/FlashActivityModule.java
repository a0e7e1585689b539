/*
 * Makes FlashActivity injectable by putting a module-less subcomponent's builder into the
 * class-keyed injector factory map.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.information.flash.FlashActivity;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FlashActivityModule.FlashActivitySubcomponent.class)
public abstract class FlashActivityModule {

	private FlashActivityModule() {

	}

	@Binds
	@IntoMap
	@ClassKey(FlashActivity.class)
	abstract AndroidInjector.Factory<?> bindFlashActivity(FlashActivitySubcomponent.FlashActivitySubcomponentBuilder builder);

	@PerApp
	@Subcomponent()
	public interface FlashActivitySubcomponent extends AndroidInjector<FlashActivity> {

		@Subcomponent.Builder
		abstract class FlashActivitySubcomponentBuilder extends AndroidInjector.Builder<FlashActivity> {
		}

	}
}

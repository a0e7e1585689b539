/*
 * Makes FlashFragment injectable by keying a module-less subcomponent's builder under
 * FlashFragment's class in the injector factory map.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.information.flash.FlashFragment;
import com.landavo.base.inject.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FlashInformationModule.FlashInformationSubcomponent.class)
public abstract class FlashInformationModule {

	private FlashInformationModule() {

	}

	/**
	 * Only the ClassKey decides which object this serves; the method name plays no part.
	 * AppComponent also keys FlashFragment, so only one of the two registrations may be in a
	 * component.
	 */
	@Binds
	@IntoMap
	@ClassKey(FlashFragment.class)
	abstract AndroidInjector.Factory<?> bindFlashInformation(FlashInformationSubcomponent.FlashInformationSubcomponentBuilder builder);

	@PerActivity
	@Subcomponent
	public interface FlashInformationSubcomponent extends AndroidInjector<FlashFragment> {

		@Subcomponent.Builder
		abstract class FlashInformationSubcomponentBuilder extends AndroidInjector.Builder<FlashFragment> {
		}

	}
}

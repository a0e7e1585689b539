/*
 * Registers FirstFragment for injection with a hand-written subcomponent whose builder becomes the
 * factory stored under FirstFragment's class key.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.main.first.FirstFragment;
import com.landavo.base.inject.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FirstFragmentModule.FirstFragmentSubcomponent.class)
public abstract class FirstFragmentModule {

	private FirstFragmentModule() {

	}

	/**
	 * AppComponent also declares FirstFragment. Only one of the two registrations may be installed
	 * in a component, because duplicate class keys are rejected.
	 */
	@Binds
	@IntoMap
	@ClassKey(FirstFragment.class)
	abstract AndroidInjector.Factory<?> bindFirstFragment(FirstFragmentSubcomponent.FirstFragmentSubcomponentBuilder builder);

	@PerActivity
	@Subcomponent
	public interface FirstFragmentSubcomponent extends AndroidInjector<FirstFragment> {

		@Subcomponent.Builder
		abstract class FirstFragmentSubcomponentBuilder extends AndroidInjector.Builder<FirstFragment> {
		}

	}
}

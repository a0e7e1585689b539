/*
 * Makes RestingOrderListFragment injectable. Its subcomponent installs HoldPositionModule, and the
 * subcomponent's builder is stored under the fragment's class key.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.trade.holdposition.HoldPositionModule;
import com.sydara.tech.modules.trade.resting.list.RestingOrderListFragment;
import com.landavo.base.inject.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RestingOrderListFragmentModule.RestingOrderListFragmentSubcomponent.class)
public abstract class RestingOrderListFragmentModule {

	private RestingOrderListFragmentModule() {

	}

	/**
	 * AppComponent also registers RestingOrderListFragment with HoldPositionModule. Only one of
	 * the two may be installed per component.
	 */
	@Binds
	@IntoMap
	@ClassKey(RestingOrderListFragment.class)
	abstract AndroidInjector.Factory<?> bindRestingOrderListFragment(RestingOrderListFragmentSubcomponent.RestingOrderListFragmentSubcomponentBuilder builder);

	/**
	 * This subcomponent gets its own copy of HoldPositionModule's bindings, shared with no other
	 * fragment's subcomponent.
	 */
	@PerActivity
	@Subcomponent(modules = HoldPositionModule.class)
	public interface RestingOrderListFragmentSubcomponent extends AndroidInjector<RestingOrderListFragment> {

		@Subcomponent.Builder
		abstract class RestingOrderListFragmentSubcomponentBuilder extends AndroidInjector.Builder<RestingOrderListFragment> {
		}

	}
}

/*
 * Makes AccountBindingFragment injectable. It declares a subcomponent that installs
 * BankBindingModule and puts that subcomponent's builder into the class-keyed map of injector
 * factories, under the fragment's exact class.
 */
package com.sydara.tech.injector;

import com.sydara.tech.feature.account.bank.binding.AccountBindingFragment;
import com.sydara.tech.feature.account.bank.binding.BankBindingModule;
import com.landavo.base.inject.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountBindingModule.AccountBindingSubcomponent.class)
public abstract class AccountBindingModule {

	/**
	 * Dagger never creates an instance of this module, since its only binding is abstract.
	 */
	private AccountBindingModule() {

	}

	/**
	 * This alias works because AndroidInjector.Builder is itself a factory: its create call seeds
	 * the fragment, then builds the subcomponent.
	 */
	@Binds
	@IntoMap
	@ClassKey(AccountBindingFragment.class)
	abstract AndroidInjector.Factory<?> bindAccountBinding(AccountBindingSubcomponent.AccountBindingSubcomponentBuilder builder);

	@PerActivity
	@Subcomponent(modules = BankBindingModule.class)
	public interface AccountBindingSubcomponent extends AndroidInjector<AccountBindingFragment> {

		@Subcomponent.Builder
		abstract class AccountBindingSubcomponentBuilder extends AndroidInjector.Builder<AccountBindingFragment> {
		}

	}
}

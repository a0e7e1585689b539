/*
 * Makes RechargePayeeDialog injectable by keying a module-less subcomponent's builder under the
 * dialog's class.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.account.capital.recharge.dialog.RechargePayeeDialog;
import com.landavo.base.inject.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RechargePayeeDialogModule.RechargePayeeDialogSubcomponent.class)
public abstract class RechargePayeeDialogModule {

	private RechargePayeeDialogModule() {

	}

	/**
	 * AppComponent also declares RechargePayeeDialog. Keep just one of the two registrations in
	 * any component, because duplicate map keys fail.
	 */
	@Binds
	@IntoMap
	@ClassKey(RechargePayeeDialog.class)
	abstract AndroidInjector.Factory<?> bindRechargePayeeDialog(RechargePayeeDialogSubcomponent.RechargePayeeDialogSubcomponentBuilder builder);

	@PerActivity
	@Subcomponent
	public interface RechargePayeeDialogSubcomponent extends AndroidInjector<RechargePayeeDialog> {

		/**
		 * create seeds the dialog and then builds, so the dialog itself is bindable inside the
		 * subcomponent.
		 */
		@Subcomponent.Builder
		abstract class RechargePayeeDialogSubcomponentBuilder extends AndroidInjector.Builder<RechargePayeeDialog> {
		}

	}
}

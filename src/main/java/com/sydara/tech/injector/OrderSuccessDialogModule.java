/*
 * Makes OrderSuccessDialog injectable by aliasing a module-less subcomponent's builder as its
 * injector factory, keyed by the dialog's class.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.trade.dialog.OrderSuccessDialog;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderSuccessDialogModule.OrderSuccessDialogSubcomponent.class)
public abstract class OrderSuccessDialogModule {

	private OrderSuccessDialogModule() {

	}

	@Binds
	@IntoMap
	@ClassKey(OrderSuccessDialog.class)
	abstract AndroidInjector.Factory<?> bindOrderSuccessDialog(OrderSuccessDialogSubcomponent.OrderSuccessDialogSubcomponentBuilder builder);

	@PerApp
	@Subcomponent
	public interface OrderSuccessDialogSubcomponent extends AndroidInjector<OrderSuccessDialog> {

		@Subcomponent.Builder
		abstract class OrderSuccessDialogSubcomponentBuilder extends AndroidInjector.Builder<OrderSuccessDialog> {
		}

	}
}

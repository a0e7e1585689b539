/*
 * Makes OrderQuotationDialog injectable. Its subcomponent installs OrderQuotationModule, and the
 * subcomponent's builder is stored as the factory under the dialog's class.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.trade.dialog.OrderQuotationDialog;
import com.sydara.tech.modules.trade.dialog.OrderQuotationModule;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderQuotationDialogModule.OrderQuotationDialogSubcomponent.class)
public abstract class OrderQuotationDialogModule {

	private OrderQuotationDialogModule() {

	}

	@Binds
	@IntoMap
	@ClassKey(OrderQuotationDialog.class)
	abstract AndroidInjector.Factory<?> bindOrderQuotationDialog(OrderQuotationDialogSubcomponent.OrderQuotationDialogSubcomponentBuilder builder);

	/**
	 * OrderQuotationModule is visible only here. It may depend on the dialog instance, because the
	 * builder seeds it before building.
	 */
	@PerApp
	@Subcomponent(modules = OrderQuotationModule.class)
	public interface OrderQuotationDialogSubcomponent extends AndroidInjector<OrderQuotationDialog> {

		@Subcomponent.Builder
		abstract class OrderQuotationDialogSubcomponentBuilder extends AndroidInjector.Builder<OrderQuotationDialog> {
		}

	}
}

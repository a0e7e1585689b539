/*
 * Makes PermissionTipsDialog injectable by binding a module-less subcomponent's builder into the
 * class-keyed injector factory map.
 */
package com.sydara.tech.injector;

import com.sydara.tech.modules.main.Permissions.PermissionTipsDialog;
import com.landavo.base.inject.PerApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PermissionTipsDialogModule.PermissionTipsDialogSubcomponent.class)
public abstract class PermissionTipsDialogModule {

	private PermissionTipsDialogModule() {

	}

	/**
	 * The dialog must be injected as exactly PermissionTipsDialog; a subclass instance would find
	 * no factory under this key.
	 */
	@Binds
	@IntoMap
	@ClassKey(PermissionTipsDialog.class)
	abstract AndroidInjector.Factory<?> bindPermissionTipsDialog(PermissionTipsDialogSubcomponent.PermissionTipsDialogSubcomponentBuilder builder);

	@PerApp
	@Subcomponent
	public interface PermissionTipsDialogSubcomponent extends AndroidInjector<PermissionTipsDialog> {

		@Subcomponent.Builder
		abstract class PermissionTipsDialogSubcomponentBuilder extends AndroidInjector.Builder<PermissionTipsDialog> {
		}

	}
}

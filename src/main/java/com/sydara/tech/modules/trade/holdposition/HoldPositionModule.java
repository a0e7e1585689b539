package com.sydara.tech.modules.trade.holdposition;

import dagger.Module;

/**
 * Installed for the trade tab's position and resting-order lists (AppComponent,
 * RestingOrderListFragmentModule). Both take what they use (ApiService2, the managers) from the
 * root component, so the module binds nothing of its own.
 */
@Module
public abstract class HoldPositionModule {
}

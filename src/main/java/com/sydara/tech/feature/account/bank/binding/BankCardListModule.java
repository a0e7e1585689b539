package com.sydara.tech.feature.account.bank.binding;

import dagger.Module;

/**
 * BankCardListFragment's module: the list takes only the capital API from the app's graph, so it
 * binds nothing of its own.
 */
@Module
public abstract class BankCardListModule {
}

package com.sydara.tech.feature.account.bank.binding;

import dagger.Module;

/**
 * AccountBindingFragment's module: the page takes only the capital API from the app's graph, so it
 * binds nothing of its own.
 */
@Module
public abstract class BankBindingModule {
}

package com.sydara.tech.modules.account.capital.withdraw.dialog;

import dagger.Module;

/** WithdrawCheckCodeDialog's module: the dialog takes only the capital API, which the root provides. */
@Module
public abstract class WithdrawCheckCodeModule {
}

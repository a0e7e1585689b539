package com.sydara.tech.modules.trade.order.create;

import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.base.BaseCommonDialog;

/**
 * 余额不足: shown to a user who has recharged before when an order costs more than the balance;
 * the positive button opens the recharge screen.
 */
public class NotEnoughBalanceDialog extends BaseCommonDialog {

    public static void show(FragmentManager fm) {
        new NotEnoughBalanceDialog().show(fm, "NotEnoughBalanceDialog");
    }

    @Override
    protected CharSequence getTitleText() {
        return "余额不足";
    }

    @Override
    protected CharSequence getMessageText() {
        return "您当前可用余额不足\n请充值后继续下单";
    }

    @Override
    protected CharSequence getPositiveText() {
        return getString(R.string.recharge);
    }

    @Override
    protected void onPositiveClick() {
        dismiss();
        RechargeActivity.launch();
    }
}

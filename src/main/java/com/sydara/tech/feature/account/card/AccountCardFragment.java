package com.sydara.tech.feature.account.card;

import androidx.fragment.app.Fragment;

import com.sydara.tech.R;
import com.sydara.tech.feature.account.bank.binding.AccountBindingFragment;
import com.sydara.tech.feature.account.bank.binding.BankInfoFragment;
import com.sydara.tech.feature.account.payee.PayeeDataFragment;
import com.sydara.tech.modules.base.BaseTabFragment;

/**
 * The accounts withdrawals are paid to, one tab each: the bound bank card, binding another card,
 * and the Alipay payee.
 */
public class AccountCardFragment extends BaseTabFragment {

    @Override
    public String[] getTitles() {
        return new String[]{getString(R.string.bank_tab_info), getString(R.string.bank_tab_binding),
                getString(R.string.bank_tab_payee)};
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new BankInfoFragment();
        }
        return position == 1 ? new AccountBindingFragment() : new PayeeDataFragment();
    }
}

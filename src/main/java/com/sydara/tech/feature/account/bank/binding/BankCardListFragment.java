package com.sydara.tech.feature.account.bank.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.beans.BankInfo;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.base.WholeListFragment;
import com.sydara.tech.net.beans.Result;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The banks whose cards can be bound for withdrawals (account/banklist), one name a row. The list
 * comes whole, in one page.
 */
public class BankCardListFragment extends WholeListFragment<BankInfo> {

    @Inject
    CapitalApi capitalApi;

    @Override
    protected RecyclerView.Adapter createAdapter(List<BankInfo> data) {
        return new TextRowAdapter<>(data, BankInfo::getBankName);
    }

    @Override
    protected Observable<Result<List<BankInfo>>> request() {
        return capitalApi.getBankList();
    }
}

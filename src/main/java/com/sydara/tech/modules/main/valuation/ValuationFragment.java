package com.sydara.tech.modules.main.valuation;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.base.WholeListFragment;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.CommodityPriceInfo;

import java.util.List;

import io.reactivex.Observable;

/**
 * The valuation tab, shown instead of the quotation and transaction tabs while nobody is logged
 * in: what each commodity is worth now, one row a commodity with its latest price.
 */
public class ValuationFragment extends WholeListFragment<CommodityPriceInfo> {

    @Override
    protected Observable<Result<List<CommodityPriceInfo>>> request() {
        return App.getAppComponent().getMarketApi().getCommodityQuotationList();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<CommodityPriceInfo> data) {
        return new TextRowAdapter<>(data, price -> getString(R.string.valuation_row,
                price.getContractName(), price.getLatestPriceDisplay()));
    }
}

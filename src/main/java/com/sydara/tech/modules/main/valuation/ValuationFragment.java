package com.sydara.tech.modules.main.valuation;


import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.CommodityPriceInfo;

import java.util.List;

/**
 * The valuation tab, shown instead of the quotation and transaction tabs while nobody is logged
 * in: what each commodity is worth now, one row a commodity with its latest price.
 */
public class ValuationFragment extends BaseListFragment<CommodityPriceInfo> {

    @Override
    protected void loadData(int page) {
        App.getAppComponent().getMarketApi().getCommodityQuotationList()
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onSuccess(List<CommodityPriceInfo> prices) {
                        onLoadSuccess(false, prices);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        onLoadFailed(errorMessage);
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<CommodityPriceInfo> data) {
        return new TextRowAdapter<>(data, price -> getString(R.string.valuation_row,
                price.getContractName(), price.getLatestPriceDisplay()));
    }
}

package com.sydara.tech.modules.main.valuation;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.R;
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
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int padding = getResources().getDimensionPixelSize(R.dimen.quotation_nav_row_padding);
                row.setPadding(padding, padding, padding, padding);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333));
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CommodityPriceInfo price = data.get(position);
                ((TextView) holder.itemView).setText(getString(R.string.valuation_row,
                        price.getContractName(), price.getLatestPriceDisplay()));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
    }
}

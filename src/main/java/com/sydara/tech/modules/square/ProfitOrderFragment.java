package com.sydara.tech.modules.square;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.app.App;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.modules.main.home.adapter.GainSquareAdapter;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * "盈利订单" page of a symbol's navigation pager: the closed winning orders on the commodity, drawn
 * as the home tab's gain square draws them.
 */
public class ProfitOrderFragment extends SymbolPageFragment<GainSquareInfo> {

    public static ProfitOrderFragment newInstance() {
        return new ProfitOrderFragment();
    }

    @Override
    protected Observable<Result<PageResult<GainSquareInfo>>> request(Map<String, String> params) {
        return App.getAppComponent().getApiService().getGainSquare(params);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<GainSquareInfo> data) {
        return new GainSquareAdapter(getContext(), data);
    }
}

/*
 * Supplies the symbol pager's expert-view page. The base class calls request with its params to
 * fetch a page of views, and calls createAdapter to show them in an AnalysisAdapter whose row taps
 * open the tapped view.
 */
package com.sydara.tech.modules.analysis;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.app.App;
import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.modules.main.home.adapter.viewholder.AnalysisViewHolder;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * "专家解读" page of a symbol's navigation pager: the experts' views on the commodity, by title; a
 * row opens its view.
 */
public class AnalysisFragment extends SymbolPageFragment<AnalysisInfo> {

    public static AnalysisFragment newInstance() {
        return new AnalysisFragment();
    }

    @Override
    protected Observable<Result<PageResult<AnalysisInfo>>> request(Map<String, String> params) {
        return App.getAppComponent().getApiService().getExpertViews(params);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<AnalysisInfo> data) {
        // No follow rates are set on this adapter, so every row's rate line stays hidden.
        AnalysisAdapter rows = new AnalysisAdapter(getContext());
        rows.setItems(data);
        // Opens through the home list's AnalysisViewHolder, a different class from the adapter's
        // own holder; position indexes the same data list.
        rows.setClickListener((view, position) -> AnalysisViewHolder.open(getContext(), data.get(position)));
        return rows;
    }
}

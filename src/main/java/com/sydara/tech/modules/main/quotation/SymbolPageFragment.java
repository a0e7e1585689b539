package com.sydara.tech.modules.main.quotation;


import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.Observable;

/**
 * A page of QuotationNavigationFragment's pager: a paged list of what the server has for one
 * symbol (the commodity id), one line a row unless the page draws its rows with an adapter of its
 * own (createAdapter). Without a symbol it lists what the server has for all.
 */
public abstract class SymbolPageFragment<T> extends BaseListFragment<T> {

    private String symbol;

    /** The page's request: the list page asked for by params (pageNo, pageSize, commodityId). */
    protected abstract Observable<Result<PageResult<T>>> request(Map<String, String> params);

    /** The line a row shows, on a page of text rows. */
    protected CharSequence rowText(T item) {
        return null;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /** Loads the first page again, for the symbol set last; a page without its view loads when it gets one. */
    public void refresh() {
        if (getView() != null) {
            requestData(true);
        }
    }

    @Override
    protected void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(getPageSize()));
        String asked = symbol;
        if (asked != null) {
            params.put("commodityId", asked);
        }
        request(params)
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(new ApiCallback<PageResult<T>>() {
                    @Override
                    public void onSuccess(PageResult<T> result) {
                        // An answer for a symbol set before the last one is dropped: the later request ends the load.
                        if (!Objects.equals(asked, symbol)) {
                            countOffRequest();
                            return;
                        }
                        onLoadSuccess(result.isHaveNext(), result.getList());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        if (!Objects.equals(asked, symbol)) {
                            countOffRequest();
                            return;
                        }
                        onLoadFailed(errorMessage);
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<T> data) {
        return new TextRowAdapter<>(data, this::rowText);
    }
}

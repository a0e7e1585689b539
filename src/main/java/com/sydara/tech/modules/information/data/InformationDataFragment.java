/*
 * Builds a list of financial data releases in two steps. It fetches the entry list, then requests
 * each entry's detail in turn. It keeps the details that are present and, when the arguments hold
 * a category, only those of that category. The collected list goes to the base list fragment once
 * every request has finished. Without a category, each row opens DataDetailActivity, which shows
 * this same fragment with that category set.
 */
package com.sydara.tech.modules.information.data;

import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.modules.information.data.detail.DataDetailActivity;
import com.sydara.tech.net.beans.Result;

import java.util.List;

/**
 * The financial data list (app/news/finDataList), each entry by its release
 * (app/news/finDataDetail), in the list's order; a tap opens the releases of its category. With a
 * category in the arguments, it lists that category's releases only.
 */
public class InformationDataFragment extends BaseListFragment<DataDetailInfo> {

    /**
     * This key is used by newInstance and category(); a null stored under it means no category
     * filter.
     */
    private static final String ARG_CATEGORY = "category";

    public static InformationDataFragment newInstance(String category) {
        InformationDataFragment fragment = new InformationDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    private String category() {
        // Returns null both when there are no arguments and when the stored category is null.
        return getArguments() == null ? null : getArguments().getString(ARG_CATEGORY);
    }

    @Override
    protected void loadData(int page) {
        String category = category();
        // concatMap runs the detail requests one at a time in entry order, so rows follow the
        // list's order. A single failing request ends the whole stream in onLoadFailed. The
        // category filter uses equals, so a release whose category is null is dropped when
        // filtering. toList emits only after the last detail answers; no entries give an empty
        // list. The page argument is not used, because everything loads in one pass.
        App.getAppComponent().getApiService().getFinDataList()
                .map(Result::getData)
                .flatMapIterable(list -> list)
                .concatMap(data -> App.getAppComponent().getApiService().getFinDataDetail(data.getId()))
                .filter(result -> result.getData() != null
                        && (category == null || category.equals(result.getData().getCategory())))
                .map(Result::getData)
                .toList()
                .toObservable()
                .compose(bindToLifecycle())
                .compose(ioScheduler())
                .subscribe(list -> onLoadSuccess(false, list), e -> onLoadFailed(e.getMessage()));
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<DataDetailInfo> data) {
        TextRowAdapter<DataDetailInfo> adapter = new TextRowAdapter<>(data, info -> getString(R.string.home_data_release,
                info.getCategoryName(), DateFormat.format("yyyy/MM/dd HH:mm", info.getPublicationTime()),
                display(info.getPreviousValue()), display(info.getPredictiveValue()), display(info.getActualValue())));
        // Only the unfiltered list links rows to a category screen. Inside a category screen rows
        // have no tap action, so a tap cannot reopen the same category.
        return category() == null ? adapter.setOnRowClick(info -> DataDetailActivity.start(info.getCategory())) : adapter;
    }

    private static String display(DataDetailInfo.ValueInfo value) {
        // Shows "--" when the value object is null or its display text is null.
        return value == null || value.getValueDisplay() == null ? "--" : value.getValueDisplay();
    }
}

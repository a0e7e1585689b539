/*
 * Lists the finance calendar's data releases for one date. newInstance stores the date in the
 * arguments, request reads it back and asks the calendar API for type 1, and the base whole-list
 * fragment hands the returned list to createAdapter. Each row shows the time of day, country, name
 * and the previous, predicted and actual values. A tap opens the detail screen by the release's
 * id. display is also imported by the detail activity, so both screens show missing values the
 * same way.
 */
package com.sydara.tech.modules.calendar.finance.data;

import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.base.WholeListFragment;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.modules.calendar.beans.FinanceDataInfo;
import com.sydara.tech.modules.calendar.finance.detail.FinanceDataDetailActivity;

import java.util.List;

import io.reactivex.Observable;

/** The data releases of the day in the arguments (app/rili/list, type 1); a tap opens the release. */
public class FinanceDataFragment extends WholeListFragment<FinanceDataInfo> {

    /** The type code of data releases on app/rili/list. */
    private static final int TYPE_DATA = 1;

    /**
     * This key is shared by newInstance and request. Build the fragment through newInstance,
     * because requireArguments throws when no arguments were set.
     */
    private static final String ARG_DATE = "date";

    public static FinanceDataFragment newInstance(String date) {
        FinanceDataFragment fragment = new FinanceDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<Result<List<FinanceDataInfo>>> request() {
        return App.getAppComponent().getApiService().getFinanceData(requireArguments().getString(ARG_DATE), TYPE_DATA);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<FinanceDataInfo> data) {
        // The row string resource takes six arguments in this order: time as hour:minute in the
        // device zone, country, name, previous, predicted, actual.
        return new TextRowAdapter<>(data, info -> getString(R.string.finance_data_row,
                DateFormat.format("HH:mm", info.getPublicationTime()), info.getCountry(), info.getName(),
                display(info.getPreviousValue()), display(info.getPredictiveValue()), display(info.getActualValue())))
                .setOnRowClick(info -> FinanceDataDetailActivity.start(info.getId()));
    }

    /** A value as shown, "--" while it is not known. */
    public static String display(String value) {
        // Only null becomes "--"; an empty string is returned as it is.
        return value == null ? "--" : value;
    }
}

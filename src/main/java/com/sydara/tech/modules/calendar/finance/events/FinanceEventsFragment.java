/*
 * Lists the finance calendar's events for one date. newInstance stores the date in the arguments,
 * and request asks the same calendar API for type 2 on that date. The base whole-list fragment
 * then passes the list to createAdapter. Rows show only the time of day, country and name, and
 * unlike the data releases they have no tap action.
 */
package com.sydara.tech.modules.calendar.finance.events;

import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.modules.base.WholeListFragment;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.modules.calendar.beans.FinanceEventInfo;

import java.util.List;

import io.reactivex.Observable;

/** The events of the day in the arguments (app/rili/list, type 2). */
public class FinanceEventsFragment extends WholeListFragment<FinanceEventInfo> {

    /** The type code of events on app/rili/list. */
    private static final int TYPE_EVENTS = 2;

    /**
     * This key is shared by newInstance and request; requireArguments throws if the fragment was
     * built without newInstance.
     */
    private static final String ARG_DATE = "date";

    public static FinanceEventsFragment newInstance(String date) {
        FinanceEventsFragment fragment = new FinanceEventsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<Result<List<FinanceEventInfo>>> request() {
        return App.getAppComponent().getApiService().getFinanceEvents(requireArguments().getString(ARG_DATE), TYPE_EVENTS);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<FinanceEventInfo> data) {
        // The event row resource takes three arguments: time as hour:minute in the device zone,
        // country and name.
        return new TextRowAdapter<>(data, info -> getString(R.string.finance_event_row,
                DateFormat.format("HH:mm", info.getPublicationTime()), info.getCountry(), info.getName()));
    }
}

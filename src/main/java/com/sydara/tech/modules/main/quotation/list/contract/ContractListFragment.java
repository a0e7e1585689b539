/*
 * Shows one channel's contract price list in a RecyclerView and keeps it current. While the
 * fragment is visible, a timer reloads the list each QUOTATION_REFRESH_PERIOD seconds through
 * ContractPresenter, which reports to onLoadSuccess or onLoadFailed. Each successful load copies
 * the rows into contracts. The sort methods then reorder dataList in place, and refreshList can
 * put back the loaded order. A tap on a row opens that contract's detail screen.
 */
package com.sydara.tech.modules.main.quotation.list.contract;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.HtContractPriceInfo;
import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.modules.main.quotation.list.ContractPriceAdapter;
import com.sydara.tech.modules.quotation.detail.QuotationDetailActivity;
import com.sydara.tech.utils.ContractComparators;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ContractListFragment
        extends BaseListFragment<HtContractPriceInfo>
        implements ItemClickListener {

    /**
     * Argument key under which newInstance stores the channel and onCreate reads it back.
     */
    public static final String KEY_CHANNEL = "key_quotation_channel";
    @Inject
    ContractPresenter presenter;
    private Listener listener;
    private String channel;
    /**
     * Rows in the order of the last load; sorting changes dataList but not this list.
     */
    private List<HtContractPriceInfo> contracts = new ArrayList<>();
    private ContractPriceAdapter adapter;
    /**
     * Null until the fragment is first shown. It is disposed when the fragment is hidden but kept,
     * so startTimer can see that it is no longer running.
     */
    private Disposable refreshTimer;


    public static ContractListFragment newInstance(String channel) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL, channel);
        ContractListFragment fragment = new ContractListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<HtContractPriceInfo> data) {
        // One full-width price row per contract; a tap opens its detail (onItemClick).
        adapter = new ContractPriceAdapter(getContext());
        adapter.setItemWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        adapter.setItems(data);
        adapter.setClickListener(this);
        return adapter;
    }


    /**
     * Each tick asks the base list to request the data again.
     */
    private void onTimerTick(Long interval) throws Exception {
        requestData(true);
    }


    // Reloads the list periodically on the main thread; does nothing while a timer is still running.
    private void startTimer() {
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            return;
        }

        // The first tick fires at once, so showing the page loads immediately. With a 3-second
        // period, loads would run at 0, 3, 6 seconds and so on.
        refreshTimer = Observable.interval(0L, ApiConfig.QUOTATION_REFRESH_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onTimerTick)
                .subscribe();
    }


    private void stopTimer() {
        // Disposing stops further ticks; the next onVisible then creates a new timer.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
        }
    }

    public int getContractCount() {

        // Returns 0 before the base class has a data list.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * contracts mirrors dataList after each load. The listener, when one is set (the reference
     * quotation sets one, the quotation tabs do not), is told.
     */
    @Override
    public void onLoadSuccess(boolean hasNext, List<HtContractPriceInfo> items) {
        super.onLoadSuccess(hasNext, items);
        // The snapshot is taken after the base class has applied items, so contracts matches what
        // is on screen.
        if (dataList != null) {
            contracts.clear();
            contracts.addAll(dataList);
            // The listener is told only when dataList exists, after contracts has been refilled.
            if (listener != null) listener.onDataChanged();
        }
    }

    /** The change amount sort (the amount arrows): ascending for up (true), descending for down. */
    public void setRefreshEnabled(boolean enabled) {
        if (enabled) ContractComparators.sortByChangeAmountAsc(rows()); else ContractComparators.sortByChangeAmountDesc(rows());
        adapter.notifyDataSetChanged();
    }

    /** The change rate sort (the rate arrows): ascending for up (true), descending for down. */
    public void setLoadMoreEnabled(boolean enabled) {
        if (enabled) ContractComparators.sortByChangeRateAsc(rows()); else ContractComparators.sortByChangeRateDesc(rows());
        adapter.notifyDataSetChanged();
    }

    /** The rows shown (dataList), as the comparators take them: they sort it in place. */
    @SuppressWarnings("unchecked")
    private List<ContractPriceInfo> rows() {
        return (List<ContractPriceInfo>) (List<?>) dataList;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes dataList, which holds the order on screen, including any sort.
        HtContractPriceInfo info=dataList.get(position);

        QuotationDetailActivity.startWithChannel(info.getContractCode(), info.getChannel());
        UmengEventReporter.reportEvent(getContext(), "quote_item_click");

    }

    /**
     * Undoes any sort. For example, if rows loaded as A, B, C were sorted to B, A, C, they return
     * to A, B, C.
     */
    public void refreshList() {
        List<HtContractPriceInfo> list = new ArrayList<>();
        list.addAll(contracts);
        // Back to the order of the last load.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The channel is read before super.onCreate, so it is already set for anything the base
        // class starts there.
        if (getArguments() != null) {
            channel = getArguments().getString(KEY_CHANNEL);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        recyclerView.setBackgroundColor(Color.WHITE);
        // Adds dividers in the divider colour and height, inset by the large horizontal margin.
        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_height)
                .marginResId(R.dimen.activity_horizontal_margin_large)
                .build());
    }

    @Override
    protected void loadData(int index) {
        // The whole channel list comes in one request, which the presenter reports as having no
        // next page.
        presenter.load(channel);
    }


    @Override
    public void onVisible() {
        // Polling runs only while the fragment is visible; onInvisible stops it.
        startTimer();
    }

    @Override
    public void onInvisible() {
        stopTimer();
    }

    /**
     * Callback for whoever needs to know that a load has refilled the list.
     */
    public interface Listener {
        void onDataChanged();
    }
}

/*
 * Paged, refreshable list of the weekly profit ranking, built on BaseRefreshListFragment. loadData
 * puts pageSize and pageNo into a map, adding lastWeek when the fragment is not embedded, and
 * passes it to the injected WeekProfitPresenter. Loaded pages arrive in onLoadSuccess. In the
 * embedded current-week list, the first page's first entry supplies an end time that drives a
 * once-per-second countdown in stopTimeTv. The isFragment argument, read in initView, chooses
 * between that mode with clickable rows and the last-week mode with neither. The countdown
 * subscription lives in countdownDisposable until onDestroy disposes it.
 */
package com.sydara.tech.modules.main.chance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.follow.master.list.MasterAdapter;
import com.sydara.tech.modules.trade.follow.master.list.MasterListContract;
import com.landavo.base.date.DateUtils;
import com.landavo.base.app.BaseRefreshListFragment;
import com.landavo.base.util.rx.SchedulerUtils;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WeekProfitFragment extends BaseRefreshListFragment<MasterInfo> implements MasterListContract.MasterListView, ItemClickListener {
    @Inject
    WeekProfitPresenter presenter;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.function_layout)
    ConstraintLayout functionLayout;

    private List<MasterInfo> masterList;
    /**
     * Stays true unless initView reads isFragment false. True means current week, countdown and
     * clickable rows.
     */
    private boolean fromFragment = true;
    /**
     * Non-null while a countdown subscription exists; startCountdown uses it to avoid starting a
     * second timer.
     */
    private Disposable countdownDisposable;
    /**
     * Page last requested by loadData. onLoadSuccess uses it to tell a first page from a later
     * one.
     */
    private int currentPage;

    /**
     * isFragment true gives the embedded current-week list; MasterWeekListActivity passes false.
     */
    public static WeekProfitFragment newInstance(boolean isFragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFragment", isFragment);
        WeekProfitFragment fragment = new WeekProfitFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_week_profit_layout;
    }

    private void startCountdown() {
        // A running countdown makes this return, so reloading the first page never stacks a second
        // timer.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            return;
        }
        // Only the first entry's end time is used. masterList is the page just received, which
        // onLoadSuccess has already checked to be non-empty.
        MasterInfo masterInfo = masterList.get(0);
        if (masterInfo != null) {
            // Remaining time in milliseconds. If the week has already ended, no timer starts and
            // stopTimeTv keeps its previous text.
            final long endTime = masterInfo.getEndTime() - System.currentTimeMillis();
            if (endTime <= 0) {
                return;
            }
            // Emits values 0 through endTime/1000, the first immediately and then one per second.
            // For endTime 5500 ms that is 6 ticks, 0 to 5, displaying 5500, 4500 and so on down to
            // 500 ms.
            countdownDisposable = Observable
                    .intervalRange(0, endTime / 1000 + 1, 0, 1, TimeUnit.SECONDS)
                    .compose(SchedulerUtils.ioToMain())
                    .subscribe(aLong -> {
                        showStopTime(endTime, aLong);
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }
    }

    /**
     * Remaining time comes from the tick count, not the clock. For example, tick 3 with a start of
     * 5500 ms shows 2500 ms.
     */
    private void showStopTime(long date, Long aLong) throws Exception {
        stopTimeTv.setText(getString(R.string.week_stop_time, DateUtils.formatCountDown(date - aLong * 1000)));
    }

    @Override
    public void onLoadSuccess(boolean loadMore, List<MasterInfo> items) {
        // Stored before any branch so that startCountdown reads the page just delivered.
        masterList = items;
        // A later page appended to a non-empty list goes straight to the base class without
        // touching the countdown.
        if (dataList != null && dataList.size() > 0 && currentPage != 1) {
            super.onLoadSuccess(loadMore, items);
            return;
        }
        // An empty first page ends the load with the empty message and leaves the countdown untouched.
        if (items != null && items.size() > 0) {
            if (items.size() > 0) {
                super.onLoadSuccess(loadMore, items);
            }
            // Only the embedded current-week list runs the countdown.
            if (fromFragment) {
                startCountdown();
            }
        } else {
            super.onLoadSuccess(loadMore, items);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (fromFragment) {
            // Only the embedded list opens a master's home page; the last-week screen ignores row
            // taps.
            MasterHomeActivity.launch(dataList.get(position).getUserId());
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments the fragment keeps the default of true.
        if (getArguments() != null) {
            fromFragment = getArguments().getBoolean("isFragment");
        }
        // Rows are separated by divider_height lines in color_F7F8FB.
        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext())
                .sizeResId(R.dimen.divider_height)
                .colorResId(R.color.color_F7F8FB)
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer writes to stopTimeTv once the fragment is gone.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @OnClick({R.id.rules_tv, R.id.last_week_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rules_tv:
                // Opens the weekly rank rules page in BrowserActivity.
                BrowserActivity.start(ApiConfig.AppLinks.WEEK_RANK_RULES_URL, null, true);
                break;
            case R.id.last_week_tv:
                // Both modes offer this link, so the last-week screen can open another copy of
                // itself.
                MasterWeekListActivity.start();
                break;
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<MasterInfo> items) {
        MasterAdapter adapter = new MasterAdapter(getContext(), items);
        // The fragment itself receives row clicks through onItemClick.
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        Map<String, Object> map = new HashMap<>();
        // Only the last-week screen adds the lastWeek flag; the embedded list leaves it out and
        // gets the current week.
        if (!fromFragment) {
            map.put("lastWeek", true);
        }
        map.put("pageSize", getPageSize());
        // pageNo is sent as a string, while pageSize is passed as getPageSize returns it.
        map.put("pageNo", String.valueOf(page));
        // Recorded before the request so that onLoadSuccess can tell whether the reply is page 1.
        currentPage = page;
        presenter.loadData(map);
    }
}

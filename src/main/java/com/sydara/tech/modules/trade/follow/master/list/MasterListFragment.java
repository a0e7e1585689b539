/*
 * Shows the hall-of-fame screen, with a day tab and a week tab that each hold their own ranking
 * fragment, and a countdown to the end of the selected period. initData asks the presenter for one
 * page of size one. The presenter fetches the master list and the day-profit top in parallel, and
 * the two callbacks keep the results in masterInfo and dayProfitInfo. The countdowns run on RxJava
 * timers, started either when data arrives for the tab already shown or when the user switches
 * tabs, and onDestroy disposes them. isWeek tracks the current tab and also decides what the
 * right-hand button opens.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.chance.DayProfitFragment;
import com.sydara.tech.modules.main.chance.DayProfitRulesDialog;
import com.sydara.tech.modules.main.chance.WeekProfitFragment;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.utils.DateUtils;
import com.sydara.tech.utils.NotchUtils;
import com.sydara.tech.utils.indicator.LineIndicatorFactory;
import com.sydara.tech.utils.indicator.TabFactory;
import com.landavo.base.util.rx.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MasterListFragment extends BaseTabFragment implements MasterListContract.DayProfitView, MasterListContract.MasterListView {

    @BindView(R.id.state_view)
    View stateVew;

    @BindView(R.id.tv_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_master_tips)
    TextView masterTipsTv;

    @BindView(R.id.tv_master_day_tips)
    TextView dayMasterTipsTv;

    @BindView(R.id.tv_right)
    TextView rightTv;

    @Inject
    MasterListPresenterImpl presenter;

    DayProfitInfo dayProfitInfo;
    MasterInfo masterInfo;

    /**
     * Read from the arguments in initView and afterwards changed by the page listener; it is false
     * until then.
     */
    private boolean isWeek = false;

    /**
     * Once started, each timer keeps ticking until it ends or onDestroy disposes it, even while
     * its tab is not shown.
     */
    private Disposable dayTimer, weekTimer;


    @Override
    public String[] getTitles() {
        // Index 0 is the day list and index 1 the week list, matching createFragment and the page
        // indices used in initView.
        return new String[]{"日榜", "周榜"
        };
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return DayProfitFragment.newInstance(true, "");
            case 1:
                return WeekProfitFragment.newInstance(true);
            default:
                return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_list_layout;
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // Only the first entry is needed, because onLoadSuccess keeps resultList.get(0) for its
        // end time.
        map.put("pageSize", "1");
        map.put("pageNo", "1");
        presenter.loadData(map);
    }

    @Override
    public void onLoadFailed(String msg) {

    }

    /**
     * An empty or null list leaves masterInfo unchanged, so no week countdown can start from it.
     * When the week tab is not shown yet, the page listener starts the countdown later.
     */
    @Override
    public void onLoadSuccess(boolean haveNext, List<MasterInfo> resultList) {
        if (resultList != null && resultList.size() > 0) {
            masterInfo = resultList.get(0);
            if (isWeek) {
                startWeekCountdown(masterInfo);
            }
        }
    }

    /**
     * Called with null when the request fails, which replaces any earlier value.
     */
    @Override
    public void showDayProfit(DayProfitInfo dayProfitInfo) {
        this.dayProfitInfo = dayProfitInfo;
        // On the week tab the week tip stays; the day countdown starts when the day tab is shown.
        if (!isWeek) {
            startDayCountdown(dayProfitInfo);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        NotchUtils.adjustViewHeightForNotch(getContext(), stateVew);
        stateVew.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        toolbarTitle.setText(R.string.hall_of_fame);

        // Without arguments, isWeek stays false and the current page is left as it is.
        if (getArguments() != null) {
            this.isWeek = getArguments().getBoolean("isWeek");
            if (isWeek) {
                // If setCurrentItem triggers onPageSelected, the listener has not been added yet
                // below, so no countdown starts from here.
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
            if (isWeek) {
                rightTv.setText(R.string.follow_order_rules);
            } else {
                rightTv.setText(R.string.day_list_rules);
            }
        }

        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching tabs swaps which tip text is visible and starts that tab's countdown.
                // While dayProfitInfo or masterInfo is still null, the switch only swaps the
                // visibility.
                if (position == 0) {
                    isWeek = false;
                    startDayCountdown(dayProfitInfo);
                    rightTv.setText(R.string.day_list_rules);
                } else {
                    isWeek = true;
                    rightTv.setText(R.string.follow_order_rules);
                    startWeekCountdown(masterInfo);
                }
            }
        });
    }


    //每秒执行一次
    private void startDayCountdown(DayProfitInfo dayProfitInfo) {
        // Visibility is switched before the early returns, so the day tip shows even when no timer
        // starts.
        dayMasterTipsTv.setVisibility(View.VISIBLE);
        masterTipsTv.setVisibility(View.GONE);
        // A running timer is kept rather than restarted, so returning to the day tab continues the
        // same countdown.
        if (dayTimer != null && !dayTimer.isDisposed()) return;
        if (dayProfitInfo == null) {
            return;
        }
        // endTime holds the milliseconds left, measured once. Each tick subtracts whole seconds
        // from this fixed value instead of reading the clock again.
        long endTime = dayProfitInfo.getEndTime() - System.currentTimeMillis();
        if (endTime <= 0) {
            return;
        }
        // The first tick comes at once and then one per second, the last one at the end time.
        dayTimer = Observable.intervalRange(0, endTime / 1000 + 1, 0, 1, TimeUnit.SECONDS)
                .compose(SchedulerUtils.mainThread())
                .subscribe(aLong -> updateDayCountdown(endTime, aLong), throwable -> throwable.printStackTrace());
    }

    private void updateDayCountdown(long endTime, Long aLong) throws Exception {
        dayMasterTipsTv.setText(getString(R.string.day_stop_time, DateUtils.formatDayCountdown(endTime - aLong * 1000)));
    }

    //每秒执行一次
    private void startWeekCountdown(MasterInfo masterInfo) {
        dayMasterTipsTv.setVisibility(View.GONE);
        masterTipsTv.setVisibility(View.VISIBLE);
        // A running week timer is likewise left alone, so it is not restarted on return to the
        // week tab.
        if (weekTimer != null && !weekTimer.isDisposed()) return;
        if (masterInfo != null) {
            // Uses the same countdown arithmetic as startDayCountdown, with the end time of the
            // first master entry.
            long endTime = masterInfo.getEndTime() - System.currentTimeMillis();
            if (endTime <= 0) {
                return;
            }
            weekTimer = Observable.intervalRange(0, endTime / 1000 + 1, 0, 1, TimeUnit.SECONDS)
                    .compose(SchedulerUtils.mainThread())
                    .subscribe(aLong -> updateWeekCountdown(endTime, aLong), throwable -> throwable.printStackTrace());
        }
    }

    private void updateWeekCountdown(long endTime, Long aLong) throws Exception {
        // formatWeekCountdown turns the milliseconds left into text for the week_stop_time string.
        masterTipsTv.setText(getString(R.string.week_stop_time, DateUtils.formatWeekCountdown(endTime - aLong * 1000)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any further ticks from writing to views that are gone.
        if (dayTimer != null && !dayTimer.isDisposed()) {
            dayTimer.dispose();
            dayTimer = null;
        }
        if (weekTimer != null && !weekTimer.isDisposed()) {
            weekTimer.dispose();
            weekTimer = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // Both clickable views are routed here by their binding, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_right:
                // isWeek reflects the tab shown, so the week tab opens the follow-rules page in
                // the browser and the day tab opens the day-profit rules dialog.
                if (isWeek) {
                    BrowserActivity.launch(ApiConfig.AppLinks.FOLLOW_RULES_URL, null, true);
                } else {
                    DayProfitRulesDialog.start(getContext());
                }
                break;
        }
    }

    /**
     * The flag travels in the arguments bundle, which survives fragment recreation, and initView
     * reads it back.
     */
    public static MasterListFragment newInstance(boolean isWeek) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWeek", isWeek);
        MasterListFragment fragment = new MasterListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index, String title) {
        return TabFactory.createNormalSelectedTab(context, index, title, this);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return LineIndicatorFactory.createRoundBackgroundIndicator(context);
    }
}

/*
 * Shows the follow-order index screen: a horizontal strip with a day tab and a week tab, a ranking
 * list of masters, a header with sort and commodity filters, and a child OrderListFragment.
 * loadData, refreshData and a tab change all ask the presenter for the selected tab's list. The
 * presenter answers through showMasters or showDayProfits, and each of these swaps the adapter on
 * masterRv. Header changes set the child list's sort type, filter or size and then refresh it.
 */
package com.sydara.tech.modules.trade.follow.index;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.DayProfitListInfo;
import com.sydara.tech.enums.HomeModuleType;
import com.sydara.tech.model.entity.cattle.sort.CattleSelectType;
import com.sydara.tech.ui.trade.follow.list.OrderListFragment;
import com.sydara.tech.modules.base.BaseFragment2;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.chance.ProfitTitleAdapter;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.follow.master.list.MasterListActivity;
import com.sydara.tech.modules.trade.follow.views.FollowOrderListHeaderView;
import com.sydara.tech.utils.NotchUtils;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 跟单索引页
 */

public class FollowOrderIndexFragment extends BaseFragment2 implements FollowOrderIndexContract.FollowOrderIndexView , FollowOrderListHeaderView.OnSortFilterChangeListener {

    @BindView(R.id.master_rv)
    RecyclerView masterRv;
    @BindView(R.id.master_title_rv)
    RecyclerView masterTitleRv;
    @BindView(R.id.header_view)
    FollowOrderListHeaderView headerView;
    @BindView(R.id.state_view)
    View stateView;
    @Inject
    FollowOrderIndexPresenter presenter;

    private MasterWeekListAdapter weekAdapter;

    private ProfitTitleAdapter titleAdapter;
    private MasterDayListAdapter dayAdapter;
    /**
     * Set by addOrderListFragment during initView; the header callbacks and onSizeChanged use it
     * without a null check, so they depend on initView having run first.
     */
    private OrderListFragment orderListFragment;

    /**
     * Order matters: index 0 is DAY_PROFIT and index 1 is WEEK_PROFIT, and selectedPosition and
     * onViewClicked both rely on those indexes.
     */
    private List<HomeModuleType> periodTypes = new ArrayList<>();
    /**
     * Index into periodTypes of the tab whose data was last requested; it starts on the day tab.
     */
    private int selectedPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow_order_index;
    }

    /**
     * Reuses a child fragment already in the container, for example one the FragmentManager
     * restored after a configuration change, so a second copy is not added on top of it.
     */
    private void addOrderListFragment() {
        FragmentManager fm = getChildFragmentManager();
        orderListFragment = (OrderListFragment) fm.findFragmentById(R.id.frag_container_layout);
        if (orderListFragment == null) {
            orderListFragment = OrderListFragment.newInstance();
            fm.beginTransaction().add(R.id.frag_container_layout, orderListFragment)
                    .commit();
        }
    }


    private void onTitleSelected(View view, int position) {
        // Tapping the tab that is already selected returns early, so no duplicate request is sent.
        if (position == titleAdapter.getSelectedPosition()) {
            return;
        }
        selectedPosition = position;
        titleAdapter.selectPosition(selectedPosition);
        requestMasters(selectedPosition);
    }

    private void onMasterClicked(View view, int position) {
        // The position indexes weekAdapter, which is only attached while week data is shown; the
        // day list has its own click listener, set in initView.
        MasterHomeActivity.launch(weekAdapter.getItem(position).getUserId());
        EventKeyMapper.reportTimes("master_rank_times");
    }

    private void requestMasters(int position) {
        presenter.onTabChanged(position);
    }

    @Override
    protected void initView() {
        NotchUtils.adjustViewHeightForNotch(getContext(), stateView);

        addOrderListFragment();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        masterTitleRv.setLayoutManager(linearLayoutManager);

        titleAdapter = new ProfitTitleAdapter(getContext());
        periodTypes.add(HomeModuleType.DAY_PROFIT);
        periodTypes.add(HomeModuleType.WEEK_PROFIT);
        titleAdapter.setItems(periodTypes);
        // Highlights the day tab, matching the starting selectedPosition of 0.
        titleAdapter.selectPosition(0);
        masterTitleRv.setAdapter(titleAdapter);
        titleAdapter.setClickListener((view, position) -> onTitleSelected(view, position));

        // setup main list
        masterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list scrolls with its parent rather than on its own.
        masterRv.setNestedScrollingEnabled(false);
        DividerDecorationBuilder dividerDecorationBuilder = new DividerDecorationBuilder(getContext());
        masterRv.addItemDecoration(dividerDecorationBuilder
                .sizeResId(R.dimen.divider_height)
                .colorResId(R.color.color_F7F8FB)
                .build());

        weekAdapter = new MasterWeekListAdapter(getContext());
        weekAdapter.setClickListener((view, position) -> onMasterClicked(view, position));

        masterRv.setAdapter(weekAdapter);

        // The day adapter is built here, but it is attached to masterRv only when showDayProfits
        // receives data.
        dayAdapter = new MasterDayListAdapter(getContext());
        dayAdapter.setClickListener((view, position) -> MasterHomeActivity.launch(dayAdapter.getItem(position).getUserId()));

        headerView.setOnSortFilterChangeListener(this);
        headerView.setSort(CattleSelectType.OVERALL);

    }

    @Override
    protected void loadData() {
        requestMasters(selectedPosition);
    }

    @Override
    public void showCommodityPrices(List<CommodityPriceInfo> commodityPriceInfos) {
        // unbind sets headerView to null, so price data that arrives afterwards is dropped instead
        // of causing a crash.
        if (headerView != null) {
            headerView.setProductList(commodityPriceInfos);
        }
    }

    @Override
    public void showMasters(List<MasterInfo> data) {
        // A list with two or fewer masters is ignored and the previous rows stay on screen. With
        // three or more, the full list is shown and masterRv switches to the week adapter.
        if (data != null && data.size() > 2) {
            weekAdapter.setItems(data);
            weekAdapter.notifyDataSetChanged();
            masterRv.setAdapter(weekAdapter);
        }
    }

    @Override
    public void showDayProfits(List<DayProfitListInfo> data){

        // Uses the same threshold as showMasters. For example, 10 day entries are cut to the first
        // 3 by subList(0, 3), which is a view over the list and not a copy.
        if (data != null && data.size() > 2) {
            List<DayProfitListInfo> data2 = data.subList(0, 3);
            dayAdapter.setItems(data2);
            dayAdapter.notifyDataSetChanged();
            masterRv.setAdapter(dayAdapter);
        }
    }


    @Override
    protected void refreshData() {
        requestMasters(selectedPosition);
    }

    @Override
    public void onEmptyState() {

    }

    @OnClick({R.id.master_ranking_list_tv, R.id.follow_rules_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_ranking_list_tv:
                // selectedPosition 0 (day) passes false and 1 (week) passes true.
                MasterListActivity.launch(selectedPosition != 0);
                UmengEventReporter.reportEvent(view.getContext(),"follow_order_rank_click");
                break;
            case R.id.follow_rules_btn:
                BrowserActivity.launch(ApiConfig.AppLinks.FOLLOW_RULES_URL, null, true);
                UmengEventReporter.reportEvent(view.getContext(),"follow_order_rule_click");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSizeChanged(Integer size) {
        // Changing the size keeps the current sort and filter and then reloads the child list.
        orderListFragment.setSize(size);
        orderListFragment.refresh();
    }

    @Override
    public void onCommodityFilterChanged(String sql) {
        // A commodity filter resets the sort to TIME before the filter text is applied.
        orderListFragment.setSortType("TIME");
        orderListFragment.setFilter(sql);
        orderListFragment.refresh();
    }

    @Override
    public void refreshIfStale() {
        if (orderListFragment != null) {
            // Refreshes only if the child list has loaded at least once (its last time is not 0)
            // and that load was more than 2 * 60 * 1000 = 120000 ms ago. A load 90 s ago does
            // nothing, while one 150 s ago triggers a refresh.
            if (orderListFragment.getLastRefreshTime() != 0 && System.currentTimeMillis() - orderListFragment.getLastRefreshTime() > 2 * 60 * 1000) {
                orderListFragment.refresh();
            }
        }
    }

    @Override
    public void onSortChanged(@NonNull CattleSelectType type) {
        // A new sort clears any commodity filter by setting it to an empty string, so the filter
        // chosen earlier is dropped.
        orderListFragment.setSortType(type.getValue());
        orderListFragment.setFilter("");
        orderListFragment.refresh();
    }

    public interface OrderChangeListener {
        void onOrderChanged();
    }
}

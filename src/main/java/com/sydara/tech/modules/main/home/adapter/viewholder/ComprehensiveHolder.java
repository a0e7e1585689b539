/*
 * Holds a horizontal row of category tabs backed by CategoryTabAdapter, plus a "more" link.
 * Tapping a tab other than the selected one saves its position, informs the outside listener,
 * moves the adapter's selection and reports the tab. The link is hidden while the mall tab is
 * selected; otherwise it opens the listing screen for the selected tab. setTabs replaces the items
 * and the selection, and the constructor's tab list only sets the link's first visibility.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.data.TabPreference;
import com.sydara.tech.enums.HomeModuleType;
import com.sydara.tech.modules.analysis.AnalysisListActivity;
import com.sydara.tech.modules.information.InformationActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.main.home.adapter.CategoryTabAdapter;
import com.sydara.tech.modules.square.GainSquareActivity;

import java.util.List;

public class ComprehensiveHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.more_setting)
    TextView moreSetting;

    private CategoryTabAdapter adapter;

    /**
     * tabSelectListener is captured by the click lambda and called on every tab change, so it must
     * not be null.
     */
    public ComprehensiveHolder(@NonNull View itemView, OnTabSelectListener tabSelectListener, List<HomeModuleType> tabs) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new CategoryTabAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener((view, position) -> onTabClick(tabSelectListener, view, position));
        // The first tab decides the link's initial visibility. With a null or empty list, the link
        // keeps the visibility set in the layout.
        if(tabs!=null && tabs.size()>0){
            if(tabs.get(0) == HomeModuleType.HOME_MALL){
                moreSetting.setVisibility(View.GONE);
            }else{
                moreSetting.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onTabClick(OnTabSelectListener tabSelectListener, View view, int position) {
        // Tapping the selected tab again does nothing: no save, no callback and no report.
        if (position == adapter.getSelectedPosition()) {
            return;
        }

        // The position is saved before the listener runs, so the listener sees the stored value
        // already updated.
        TabPreference.getInstance().saveTabPosition(position);
        tabSelectListener.onTabSelected(position);
        adapter.selectPosition(position);
        HomeModuleType tab = adapter.getItem(position);
        // Visibility follows the new tab. For example, moving to HOME_MALL hides the link, and
        // moving to any other tab shows it again.
        if(tab == HomeModuleType.HOME_MALL){
            moreSetting.setVisibility(View.GONE);
        }else{
            moreSetting.setVisibility(View.VISIBLE);
        }
        EventKeyMapper.reportHomeTab(tab);
    }

    @OnClick(R.id.more_setting)
    void startPage() {
        // A switch on a null tab throws, so a valid selection must exist. Tabs with no case below,
        // such as HOME_MALL, do nothing.
        HomeModuleType tab = adapter.getItem(adapter.getSelectedPosition());
        switch (tab) {
            case FOLLOW_ORDER:
                MainActivity.startTab("tab_follow_order");
                UmengEventReporter.reportEvent(itemView.getContext(), "index_follow_order_more_click");
                break;
            case ANALYSIS:
                AnalysisListActivity.start();
                UmengEventReporter.reportEvent(itemView.getContext(), "index_analysis_more_click");
                break;
            case NEWS:
                InformationActivity.start();
                UmengEventReporter.reportEvent(itemView.getContext(), "index_news_more_click");
                break;
            case GAIN_SQUARE:
                GainSquareActivity.launch();
                UmengEventReporter.reportEvent(itemView.getContext(), "index_gain_square_more_click");
                break;
            default:
                break;
        }
    }

    /**
     * The selection is set before notifyDataSetChanged so the redraw shows it. The more link's
     * visibility is not updated here.
     */
    public void setTabs(List<HomeModuleType> tabs, int position) {
        adapter.setItems(tabs);
        adapter.selectPosition(position);
        adapter.notifyDataSetChanged();
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}

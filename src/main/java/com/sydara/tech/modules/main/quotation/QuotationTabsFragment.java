/*
 * Tab screen for quotations: a fixed first tab followed by one tab per market channel, built once
 * showMarketChannels supplies the list. getTitles and createFragment both read marketChannels with
 * the same offset of one, so title i and page i always describe the same channel. Page selections
 * are reported to the analytics helper under the selected tab title.
 */
package com.sydara.tech.modules.main.quotation;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.MarketChannel;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment;
import com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment;

import java.util.List;

public class QuotationTabsFragment extends BaseTabFragment implements QuotationContract2.View2 {

    /**
     * Null until showMarketChannels runs; getTitles and createFragment both read it, so tabs must
     * not be built earlier.
     */
    private List<MarketChannel> marketChannels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation;
    }

    @Override
    public String[] getTitles() {
        // One slot more than the channel count: with 3 channels, titles has length 4 and titles[3]
        // is the third channel's name.
        String[] titles = new String[marketChannels.size() + 1];
        titles[0] = getResources().getString(R.string.hot);
        for (int i = 0, size = marketChannels.size(); i < size; i++) {
            titles[i + 1] = marketChannels.get(i).getChannelName();
        }
        return titles;
    }

    @Override
    protected void onVisible() {
        onTabsReady();
    }

    @Override
    protected void onInvisible() {
        onTabsReady();
    }

    private void onTabsReady() {
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) rootView.findViewById(R.id.title_tv)).setText(R.string.main_tab_quotation);

        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public  void onPageSelected(int currentPage) {
                // Sends the event name, the key "name" and the title of the newly selected page.
                UmengEventReporter.reportEventWithParam(getContext(),"quote_tab_click","name",getPageTitle(currentPage));
            }
        });
    }

    @Override
    public void showMarketChannels(List<MarketChannel> channelBeans) {
        // A null list is ignored, so any tabs already built stay as they are.
        if (channelBeans == null) {
            return;
        }
        this.marketChannels = channelBeans;
        initTabs();
        // Keeps up to 3 pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        // The titles come with showMarketChannels, which builds the tabs.
        return true;
    }

    @Override
    public Fragment createFragment(int page) {
        // Page 0 is the fixed list; page n maps to channel n - 1, matching the title offset in
        // getTitles.
        if (page == 0) {
            return QuotationListFragment.newInstance();
        } else {
            return ContractListFragment.newInstance(marketChannels.get(page - 1).getChannelCode());
        }
    }

}

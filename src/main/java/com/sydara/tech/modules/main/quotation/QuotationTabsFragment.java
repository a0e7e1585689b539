package com.sydara.tech.modules.main.quotation;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.beans.MarketChannel;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment;
import com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment;

import java.util.List;

/**
 * Tab pager with a fixed first tab followed by one tab per market channel.
 */
public class QuotationTabsFragment extends BaseTabFragment implements QuotationContract2.View2 {

    private List<MarketChannel> marketChannels;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quotation;
    }

    @Override
    protected boolean showsTabs() {
        return true;
    }

    @Override
    public String[] getPageTitles() {
        // Titles are one more than the channels. For example, 3 channels give 4 titles, with index
        // 0 holding the hot tab. showMarketChannels must have run first.
        String[] titles = new String[marketChannels.size() + 1];
        titles[0] = getResources().getString(R.string.hot);
        for (int i = 0, size = marketChannels.size(); i < size; i++) {
            titles[i + 1] = marketChannels.get(i).getChannelName();
        }
        return titles;
    }

    @Override
    protected void onPageShown() {
        onTabsReady();
    }

    @Override
    protected void onPageHidden() {
        onTabsReady();
    }

    private void onTabsReady() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.main_tab_quotation);
        initTabLayout();

        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public  void onPageSelected(int currentPage) {
                // Reports the selected page's title, not its index.
                EventReporter.reportEventWithParam(getContext(),"quote_tab_click","name",getPageTitle(currentPage));
            }
        });
    }

    @Override
    public void showMarketChannels(List<MarketChannel> channelBeans) {
        // A null list is ignored, and the previous channels stay in place.
        if (channelBeans == null) {
            return;
        }
        // Channels are stored before the refresh, so titles and page fragments read the new list.
        this.marketChannels = channelBeans;
        refreshPages();
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public Fragment createFragmentForPage(int page) {
        if (page == 0) {
            return QuotationListFragment.newInstance();
        } else {
            // Pages are shifted by one against the channel list: page 2 maps to channel 1. This
            // must stay in step with getPageTitles.
            return ContractListFragment.newInstance(marketChannels.get(page - 1).getChannelCode());
        }
    }

}

/*
 * Hosts two pages of resting-order lists inside BaseTabFragment by overriding its hooks. The hooks
 * supply the titles, a page fragment per position, a clip-white tab view per title from
 * TabFactory, and a pill indicator from LineIndicatorFactory. createFragment builds a new list
 * fragment on every call through the pages' newInstance factories.
 */
package com.sydara.tech.modules.trade.resting.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.main.trade.TradeFragment;
import com.sydara.tech.modules.trade.resting.list.RestingOrderListFragment;
import com.sydara.tech.modules.trade.resting.record.RestingRecordListFragment;
import com.sydara.tech.utils.indicator.LineIndicatorFactory;
import com.sydara.tech.utils.indicator.TabFactory;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Two-tab container for resting orders. The title order in getTitles must match the page order in
 * createFragment, or tabs show the wrong list.
 */
public class RestingTabsFragment extends BaseTabFragment {

    private TradeFragment tradeFragment;

    /**
     * No arguments Bundle is set. Android recreates fragments through the implicit public no-arg
     * constructor, so any state added later must travel in arguments, not constructor parameters.
     */
    public static RestingTabsFragment newInstance() {
        return new RestingTabsFragment();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index, String title) {
        // The index and title come straight from the hook's caller and are passed through
        // unchanged, together with this fragment.
        return TabFactory.createClipWhiteTab(context, index, title, this);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String[] getTitles() {
        // Index 0 is the title for RestingOrderListFragment and index 1 for
        // RestingRecordListFragment, matching createFragment.
        return new String[]{"订购明细","预订明细"};
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        return LineIndicatorFactory.createPillIndicator(context);
    }

    public void setTradeFragment(TradeFragment tradeFragment) {
        this.tradeFragment = tradeFragment;
    }

    /**
     * Positions 0 and 1 map to the pages named by getTitles, and any other position returns null.
     * The number of titles must therefore stay at two.
     */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return RestingOrderListFragment.newInstance();
            case 1:
                return RestingRecordListFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resting;
    }

    @Override
    protected void initView() {
        super.initView();
    }

}

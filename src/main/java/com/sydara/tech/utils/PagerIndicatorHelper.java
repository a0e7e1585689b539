/*
 * Connects a MagicIndicator tab strip and, optionally, a ViewPager to one titles array taken from
 * a TabProvider. The constructor builds a CommonNavigator whose adapter asks the provider for each
 * tab view and for the indicator, so it runs before bindViewPager, which hands the same array to a
 * FragmentPagerAdapter and links pager and indicator. Title edits made through updateTitle or by
 * writing titles directly need the navigator adapter notified, which updateTitle and refresh do.
 */
package com.sydara.tech.utils;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 协助绑定tab指示器和ViewPager到MagicIndicator中
 */
public class PagerIndicatorHelper {
    /**
     * Public and shared by reference with the pager adapter, so element writes show in both;
     * assigning a new array changes only what the navigator adapter reads, not the pager adapter.
     */
    public String[] titles;

    private final CommonNavigatorAdapter navigatorAdapter;
    private MagicIndicator indicator;
    private TabProvider provider;

    public PagerIndicatorHelper(Context context, MagicIndicator magicIndicator, TabProvider tabProvider) {
        indicator = magicIndicator;
        provider = tabProvider;
        titles = tabProvider.getTitles();
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(context);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles.length. Both updateTitle and refresh end in
                // navigatorAdapter.notifyDataSetChanged().
                return titles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                return provider.createIndicatorView(context);
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                // The index stays within 0 to titles.length - 1, as counted by getCount().
                return provider.createTabView(context, index, titles[index]);
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        // Adjust mode comes from the provider and is set once; the navigator is only a local here,
        // so the helper cannot change it later.
        commonNavigator.setAdjustMode(tabProvider.isAdjustMode());
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside titles.
     */
    public String getTitle(int index) {
        return titles[index];
    }

    /**
     * Call after writing titles directly so the navigator recounts and rebuilds its tab views; the
     * pager adapter is not notified.
     */
    public void refresh(){
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Slots are fixed by keyword: 持有订单 goes to 0, 挂单 to 1, 历史订单 to 2, so titles needs at least
     * three entries. The first match wins. An equal title returns early, while an unmatched title
     * changes nothing but still reaches navigatorAdapter.notifyDataSetChanged(). A null argument
     * throws.
     */
    public void updateTitle(String titString) {
        if (titString.contains("持有订单")) {
            if (titles[0].equals(titString)) {
                return;
            } else {
                titles[0] = titString;
            }
        } else if (titString.contains("挂单")) {
            if (titles[1].equals(titString)) {
                return;
            } else {
                titles[1] = titString;
            }
        } else if (titString.contains("历史订单")) {
            if (titles[2].equals(titString)) {
                return;
            } else {
                titles[2] = titString;
            }
        }

        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a new pager adapter on each call, sharing titles by reference; ViewPagerHelper.bind
     * forwards the pager's scroll and selection events to the indicator.
     */
    public void bindViewPager(ViewPager viewPager, FragmentProvider fragmentProvider, FragmentManager fragmentManager) {
        // bind view pager
        TabFragmentPagerAdapter viewPagerAdapter = new TabFragmentPagerAdapter(fragmentManager, titles, fragmentProvider);
        viewPager.setAdapter(viewPagerAdapter);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private class TabFragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private FragmentProvider fragmentProvider;
        private String[] titles;

        public TabFragmentPagerAdapter(FragmentManager fm, String[] titles, FragmentProvider fragmentProvider) {
            super(fm);
            this.titles = titles;
            this.fragmentProvider = fragmentProvider;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet, so fragments already created are reused rather than requested again.
            return fragmentProvider.createFragment(position);
        }

        @Override
        public int getCount() {
            // Reads the array captured at construction, which is the helper's titles object unless
            // that field is later reassigned.
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    /**
     * Supplies the titles, a tab view for each index, the selection indicator and the adjust-mode
     * setting; createTabView receives each title as the navigator builds its tabs.
     */
    public interface TabProvider {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView createTabView(Context context, int index, String title);

        boolean isAdjustMode();

        String[] getTitles();

        net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator createIndicatorView(Context context);
    }

    /**
     * Supplies the page for each position from 0 to titles.length - 1.
     */
    public interface FragmentProvider {
        Fragment createFragment(int position);
    }

}

package com.sydara.tech.modules.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landavo.base.app.BaseFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.R;
import com.sydara.tech.utils.indicator.TabFactory;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.Arrays;

/**
 * A fragment of pages under a tab strip: one page a title of getTitles(), each made by
 * createFragment(position). Its layout (getLayoutId(), base_fragment_tabs unless overridden) holds
 * the ids base_magic_indicator (a MagicIndicator) and base_view_pager. The tabs are built in
 * initView from getTitles(); a subclass whose titles come from a request returns true from
 * isLazyLoadEnabled() and calls initTabs() itself once they are in. Only the page in sight is
 * resumed, so each page's onVisible/onInvisible follow the pager.
 */
public abstract class BaseTabFragment extends BaseFragment implements TabFactory.TabClickListener {

    protected ViewPager viewPager;

    /** The tab strip (the MagicIndicator). */
    protected View indicatorView;

    /** Supplies the tab strip its titles; notifyDataSetChanged() draws them again. */
    protected CommonNavigatorAdapter navigatorAdapter;

    private String[] titles = new String[0];

    /** Raised when a rebuild changes the titles, so the pager makes its pages anew. */
    private int tabsVersion;

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return R.layout.base_fragment_tabs;
    }

    public abstract String[] getTitles();

    public abstract Fragment createFragment(int position);

    /** The title view of tab index: an underlined title unless overridden. */
    public IPagerTitleView getTitleView(Context context, int index, String title) {
        return TabFactory.createUnderlineTab(context, index, title, this);
    }

    /** The indicator under the titles, none unless overridden. */
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /** True: the titles share the strip's width; false: they keep their own and the strip scrolls. */
    public boolean isAdjustMode() {
        return true;
    }

    /** True when the titles come later: the subclass then calls initTabs() itself. */
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = rootView.findViewById(R.id.base_view_pager);
        indicatorView = rootView.findViewById(R.id.base_magic_indicator);
        MagicIndicator magicIndicator = (MagicIndicator) indicatorView;
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(isAdjustMode());
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return BaseTabFragment.this.getTitleView(context, index, titles[index]);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return BaseTabFragment.this.getIndicator(context);
            }
        };
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        if (!isLazyLoadEnabled()) {
            initTabs();
        }
    }

    /** Builds the tabs and the pages from getTitles() (again, when called anew). */
    protected void initTabs() {
        String[] oldTitles = titles;
        titles = getTitles();
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return createFragment(position);
                }

                @Override
                public int getCount() {
                    return titles.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles[position];
                }

                @Override
                public long getItemId(int position) {
                    return ((long) tabsVersion << 32) | position;
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    return POSITION_NONE;
                }
            });
        } else if (!Arrays.equals(oldTitles, titles)) {
            tabsVersion++;
            viewPager.getAdapter().notifyDataSetChanged();
        }
        navigatorAdapter.notifyDataSetChanged();
    }

    /** The title of the page at this position. */
    public String getPageTitle(int position) {
        return titles[position];
    }

    protected void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** A tap on a tab shows its page. */
    @Override
    public void onTabClick(int index) {
        viewPager.setCurrentItem(index);
    }

    /** Shows the progress dialog until hideLoading(). */
    public void showLoading() {
        showLoading(R.string.waiting, true);
    }

    /** Tells the user the load failed. */
    public void showLoadError() {
        hideLoading();
        ToastUtils.show(R.string.quotation_base_load_failed);
    }
}

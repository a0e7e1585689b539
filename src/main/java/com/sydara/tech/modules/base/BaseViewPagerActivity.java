package com.sydara.tech.modules.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landavo.base.R;
import com.landavo.base.app.BaseActivity;

/**
 * An activity of pages under tabs, one page a title of getTabTitles(), each made by
 * getFragment(position), below a toolbar with a back arrow. Its layout must hold the ids
 * base_toolbar, base_tab_layout and base_view_pager.
 */
public abstract class BaseViewPagerActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_view_pager;
    }

    public abstract String[] getTabTitles();

    public abstract Fragment getFragment(int position);

    /** Whether the tab strip shows; the pages are there either way. */
    public boolean isTabLayoutVisible() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        tabLayout = findViewById(R.id.base_tab_layout);
        viewPager = findViewById(R.id.base_view_pager);
        final String[] titles = getTabTitles();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(isTabLayoutVisible() ? View.VISIBLE : View.GONE);
    }

    /** Sets the toolbar as the action bar, with a back arrow that closes the screen. */
    protected void initToolbar() {
        toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}

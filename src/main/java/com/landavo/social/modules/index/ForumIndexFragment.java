/*
 * Builds the forum index as four swipeable pages under a tab strip. TAB_TITLES sets the page
 * count, the offscreen limit and the tab labels, and getItem picks each page's fragment by
 * position. The tab strip reads its labels from the pager adapter. The toolbar is optional:
 * initToolbar looks it up, and setToolbarTitle needs that lookup first.
 */
package com.landavo.social.modules.index;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landavo.base.app.BaseFragment;
import com.landavo.social.R;
import com.landavo.social.feed.list.posts.recommended.RecommendedPostListFragment;
import com.landavo.social.modules.topic.list.TopicListFragment;
import com.landavo.social.post.feed.PostListFragment;
import com.landavo.social.posts.all.AllPostsFragment;

/**
 * 论坛首页: the tabs 精选 (recommended posts with the banners), 全部 (all posts), 关注 (posts of the
 * followed users) and 话题 (topic ranking). A toolbar is used when the layout has one (the main
 * tab's layout does; initToolbar finds it).
 */
public class ForumIndexFragment extends BaseFragment {

    /**
     * The order must match the cases in getItem: index 0 is the recommended list and 3 is the
     * topic list.
     */
    private static final String[] TAB_TITLES = {"精选", "全部", "关注", "话题"};

    protected Toolbar toolbar;

    /**
     * Subclasses can override this to use another layout; getLayoutResId only passes on this
     * value.
     */
    protected int getLayoutId() {
        return R.layout.fragment_forum_index;
    }

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected void initView() {
        super.initView();
        ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        // With a limit of 4 and only 4 pages, every page that has been created stays alive when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        // Child pages belong to this fragment's own manager. With this behaviour only the visible
        // page reaches RESUMED; the other pages stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Every position from 3 up falls to default, so a new tab needs its own case
                // before default.
                switch (position) {
                    case 0:
                        return new RecommendedPostListFragment();
                    case 1:
                        return AllPostsFragment.newInstance();
                    case 2:
                        return PostListFragment.newInstance();
                    default:
                        return TopicListFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        // Creates one tab per page, labelled from getPageTitle, and keeps the selected tab in step
        // with the pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Call this before setToolbarTitle. If the layout has no R.id.toolbar, toolbar is null and
     * setting the title throws.
     */
    protected void initToolbar() {
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    protected void setToolbarTitle(@StringRes int titleResId) {
        toolbar.setTitle(titleResId);
    }
}

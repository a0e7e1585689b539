/*
 * Hosts the tabs of this screen on BaseTabFragment and keeps a count of new expert analyses in
 * step with them. lazyLoad and each return from hidden ask the presenter for the analysis flag;
 * showAnalysisFlag either forwards the new count straight to the open analysis list or parks it in
 * pendingNewNums and TabFactory's static hint fields, then redraws the tab titles. Selecting tab 1
 * later pushes the parked count into the list and clears the hint. getTitles and createFragment
 * both branch on UserManager2's expert-tab flag, so they agree only while that flag stays the
 * same.
 */
package com.sydara.tech.modules.main.chance;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.beans.AnalysisFlagInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.modules.base.BaseTabFragment;
import com.sydara.tech.modules.analysis.AnalysisListFragment;
import com.sydara.tech.modules.information.InformationListFragment;
import com.sydara.tech.modules.trade.follow.index.FollowOrderIndexFragment;
import com.sydara.tech.utils.NotchUtils;
import com.sydara.tech.utils.indicator.TabFactory;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import javax.inject.Inject;

/**
 * Tab host. The titles from getTitles and the pages from createFragment must stay in the same order,
 * and that order shifts when the expert tab is hidden.
 */
public class ChanceFragment extends BaseTabFragment implements ChanceContract.ChanceView {
    @BindView(R.id.status_bar_view)
    View statusBarView;

    /**
     * Injected presenter; its results come back through ChanceView.showAnalysisFlag.
     */
    @Inject
    ChancePresenter presenter;
    /**
     * Count from the last flag that had isNewPubFlag set, reset to 0 when a flag without it, or a
     * null one, arrives; onPageSelected reads it when tab 1 is chosen.
     */
    private int pendingNewNums;
    /**
     * Assigned only in the three-tab branch of createFragment, so it stays null while the expert
     * tab is hidden.
     */
    private AnalysisListFragment analysisListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chance_layout;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index, String title) {
        // Tab views are built by TabFactory with the current login state, which onPageSelected
        // also requires before it clears the hint.
        return TabFactory.createChanceTab(context, index, title, this, UserManager.getInstance().isLogin());
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied; initView also hides indicatorView.
        return null;
    }

    @Override
    public String[] getTitles() {
        // Two tabs when the expert tab is hidden, three otherwise. createFragment checks the same flag so
        // the indexes line up.
        if (UserManager2.getInstance().isExpertTabHidden()) {
            return new String[]{"牛人", "资讯"};
        } else {
            return new String[]{"牛人", "专家解读", "资讯"};
        }
    }

    @Override
    public void showAnalysisFlag(AnalysisFlagInfo info) {
        boolean newPubFlag = false;
        // A null info is treated the same as one without new publications.
        if (info != null && info.isNewPubFlag()) {
            newPubFlag = true;
        }

        if (newPubFlag) {
            pendingNewNums = info.getNewNums();

            // When page 1 is already showing, the count goes directly to the list and the tab hint
            // fields are left unchanged.
            if (viewPager.getCurrentItem() == 1) {
                if (analysisListFragment != null) {
                    analysisListFragment.showNewCount(pendingNewNums);
                }
            } else {
                // mark the expert tab until it is opened
                TabFactory.expertHintEnabled = true;
                TabFactory.expertHintShown = pendingNewNums;
                // Redraws the tab titles so TabFactory picks up the changed static hint fields.
                navigatorAdapter.notifyDataSetChanged();
            }
        } else {
            pendingNewNums = 0;
        }
    }

    @Override
    protected void lazyLoad() {
        // Fetches the flag the first time the fragment becomes visible; onHiddenChanged repeats
        // this on each reshow.
        presenter.requestAnalysisFlag();
    }

    @Override
    protected void initView() {
        super.initView();
        NotchUtils.adjustViewHeightForNotch(getContext(), statusBarView);
        // 0xffffffff is opaque white in ARGB.
        statusBarView.setBackgroundColor(0xffffffff);

        indicatorView.setVisibility(View.GONE);
        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // All four checks must pass: with pendingNewNums 3 and the hint set by
                // showAnalysisFlag, a logged-in user opening tab 1 sees 3 in the list and the hint
                // is cleared, while a logged-out user keeps the hint.
                if (position == 1 && TabFactory.expertHintEnabled && UserManager.getInstance().isLogin() && pendingNewNums > 0) {
                    if (analysisListFragment != null) {
                        analysisListFragment.showNewCount(pendingNewNums);
                    }
                    TabFactory.expertHintEnabled = false;
                    TabFactory.expertHintShown = 0;
                }

                // Reports each tab switch with the selected page's title as the name parameter.
                UmengEventReporter.reportEventWithParam(getContext(), "change_tab_click", "name", getPageTitle(position));
            }
        });
    }

    @Override
    protected void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.addPageChangeListener(listener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.requestAnalysisFlag();
        }
    }

    @Override
    public Fragment createFragment(int postion) {
        if (UserManager2.getInstance().isExpertTabHidden()) {
            switch (postion) {
                case 0:
                    return new FollowOrderIndexFragment();
                case 1:
                    return InformationListFragment.newInstance(false);
            }
        } else {
            switch (postion) {
                case 0:
                    return new FollowOrderIndexFragment();
                case 1:
                    analysisListFragment = AnalysisListFragment.newInstance();
                    return analysisListFragment;
                case 2:
                    return InformationListFragment.newInstance(false);
            }
        }
        return null;
    }
}

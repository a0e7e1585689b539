/*
 * Adds a banner pager to the shared post list. initView attaches a BannerAdapter whose taps open
 * each banner's link through RouteNavigator. initData asks the banner presenter for moments
 * banners, and showBanners pushes the result into the adapter. Post pages come from the topic-list
 * presenter, called with paging parameters only. initView has to run before showBanners, since the
 * adapter is created there.
 */
package com.landavo.social.feed.list.posts.recommended;

import androidx.viewpager.widget.ViewPager;

import com.landavo.social.R;
import com.landavo.social.beans.ForumBannerInfo;
import com.landavo.social.modules.post.list.base.PostListFragment;
import com.landavo.social.modules.post.list.topic.TopicPostListPresenter;
import com.landavo.social.moments.banner.BannerAdapter;
import com.landavo.social.moments.banner.BannerPresenterImpl;
import com.landavo.social.moments.banner.MomentsBannerContract;
import com.sydara.tech.route.RouteNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 精选: the moments banners above the post list of moments/article/list without a topic. A banner
 * tap follows its link.
 */
public class RecommendedPostListFragment extends PostListFragment implements MomentsBannerContract.BannerView {

    /**
     * Requests post pages for loadData; its view is this fragment's list, wired in ForumInjectors.
     */
    @Inject
    TopicPostListPresenter postsPresenter;
    /**
     * Its view is this fragment, through RecommendedPostListModule.provideBannerView.
     */
    @Inject
    BannerPresenterImpl bannerPresenter;

    private BannerAdapter bannerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forum_recommended_posts;
    }

    @Override
    protected void initView() {
        super.initView();
        bannerAdapter = new BannerAdapter();
        bannerAdapter.setClickListener(banner -> RouteNavigator.navigatePath(banner.getLinkUrl()));
        ViewPager bannerPager = findView(R.id.banner_pager);
        bannerPager.setAdapter(bannerAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        bannerPresenter.loadBanners(MomentsBannerContract.BANNER_TYPE_MOMENTS);
    }

    @Override
    public void showBanners(List<ForumBannerInfo> banners) {
        bannerAdapter.setBanners(banners);
        // Makes the ViewPager re-read the adapter's page count after the banner list is replaced.
        bannerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData(int page) {
        // Only pageSize and pageNum are sent, with no topic id; page 2 with a page size of 20
        // sends pageNum=2 and pageSize=20.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNum", String.valueOf(page));
        postsPresenter.requestData(params);
    }
}

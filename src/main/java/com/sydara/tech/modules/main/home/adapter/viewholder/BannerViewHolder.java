/*
 * Hosts an auto-scrolling UltraViewPager banner backed by BannerPagerAdapter. The constructor
 * binds the pager, sets its margins and a bottom-centred indicator, and wires page taps. A tap
 * navigates to the banner's link, reports the title to two analytics reporters, and bumps the
 * "banner_times" counter. setBanners hides the pager for a null or empty list, and otherwise
 * loads, refreshes, shows and starts auto-scrolling it.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.modules.main.home.adapter.BannerPagerAdapter;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.device.DisplayUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    /**
     * The auto-scroll interval in milliseconds, which is five seconds per page.
     */
    private static final int AUTO_SCROLL_MS = 5000;

    @BindView(R.id.banner)
    UltraViewPager mBanner;
    private BannerPagerAdapter adapter;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        // This must run before any use of mBanner, because the binding is what assigns it.
        ButterKnife.bind(this, itemView);

        // The margins are 15dp on the left and right, 10dp on top, and none at the bottom.
        mBanner.setItemMargin(
                DisplayUtils.dpToPx(15.0F),
                DisplayUtils.dpToPx(10.0F),
                DisplayUtils.dpToPx(15.0F),
                0
        );
        // The indicator has to exist before getIndicator configures it, and build applies the
        // chained settings.
        mBanner.initIndicator();
        mBanner.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setGravity(Gravity.CENTER | Gravity.BOTTOM)
                .setFocusColor(ContextCompat.getColor(itemView.getContext(), R.color.tab_text))
                .setNormalColor(-1)
                .setMargin(0, 0, 20, 40)
                .setRadius(6)
                .build();
        adapter = new BannerPagerAdapter();
        mBanner.setAdapter(adapter);
        // A tap sends the link to the router, then reports the title twice under different event
        // names, then increments a counter.
        adapter.setClickListener(bannerInfo -> {
            RouteNavigator.navigatePath(bannerInfo.getLinkUrl());
            UmengEventReporter.reportEventWithParam(itemView.getContext(), "index_banner_click", "title", bannerInfo.getTitle());
            EventReporter.reportEventWithParam("横幅", "banner_id", bannerInfo.getTitle());

            EventKeyMapper.reportTimes("banner_times");
        });
    }

    private boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public void setBanners(List<BannerInfo> list) {
        // A null or empty list only hides the pager and does not stop auto-scroll that is already
        // running.
        if (isEmptyList(list)) {
            mBanner.setVisibility(View.GONE);
        } else {
            adapter.setBanners(list);
            // refresh after setting the new data makes the pager redraw its pages and indicator.
            mBanner.refresh();

            mBanner.setVisibility(View.VISIBLE);
            // Any non-empty update turns auto-scroll back on, overriding an earlier
            // setAutoPlay(false).
            setAutoPlay(true);
        }
    }

    /**
     * false stops scrolling, and true restarts it at AUTO_SCROLL_MS per page.
     */
    public void setAutoPlay(boolean enable) {
        if (!enable) {
            mBanner.disableAutoScroll();
        } else {
            mBanner.setAutoScroll(AUTO_SCROLL_MS);
        }
    }

}

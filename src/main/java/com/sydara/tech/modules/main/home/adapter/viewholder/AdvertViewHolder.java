/*
 * Hosts an auto-scrolling UltraViewPager banner whose pages come from ActBannerPagerAdapter. The
 * constructor binds the pager view, sets its margins and a bottom-centred indicator, and wires
 * page taps to route navigation plus an analytics event carrying the banner's title. setBanners
 * hides the pager for a null or empty list. Otherwise it loads the list, refreshes the pager,
 * shows it and starts auto-scroll.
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
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.modules.main.home.adapter.ActBannerPagerAdapter;
import com.sydara.tech.route.RouteNavigator;
import com.landavo.base.device.DisplayUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class AdvertViewHolder extends RecyclerView.ViewHolder {

    /**
     * The auto-scroll interval in milliseconds, which is five seconds per page.
     */
    private static final int AUTO_SCROLL_MS = 5000;

    @BindView(R.id.banner)
    UltraViewPager mBanner;

    private ActBannerPagerAdapter adapter;

    public AdvertViewHolder(@NonNull View itemView) {
        super(itemView);
        // This must run first, because mBanner is only assigned by the binding and every line
        // below uses it.
        ButterKnife.bind(this, itemView);

        // The margins are 10dp on the left, top and right, and none at the bottom.
        mBanner.setItemMargin(
                DisplayUtils.dpToPx(10.0F),
                DisplayUtils.dpToPx(10.0F),
                DisplayUtils.dpToPx(10.0F),
                0
        );
        // initIndicator must come before getIndicator, which configures the indicator it creates.
        // build applies those settings.
        mBanner.initIndicator();
        mBanner.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setGravity(Gravity.CENTER | Gravity.BOTTOM)
                .setFocusColor(ContextCompat.getColor(itemView.getContext(), R.color.tab_text))
                .setNormalColor(-1)
                .setMargin(0, 0, 10, 20)
                .setRadius(6)
                .build();
        adapter = new ActBannerPagerAdapter();
        mBanner.setAdapter(adapter);
        // The listener gets the tapped BannerInfo. Its link goes to the router and its title goes
        // into the analytics event.
        adapter.setClickListener(bannerInfo -> {
            RouteNavigator.navigatePath(bannerInfo.getLinkUrl());
            UmengEventReporter.reportEventWithParam(itemView.getContext(), "index_banner_click", "title", bannerInfo.getTitle());
        });
    }

    private boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public void setBanners(List<BannerInfo> list) {
        // An empty or null list only hides the pager. Any auto-scroll already running is left as
        // it was.
        if (isEmptyList(list)) {
            mBanner.setVisibility(View.GONE);
        } else {
            adapter.setBanners(list);
            // refresh runs after new data is set so the pager redraws its pages and indicator for
            // the new list.
            mBanner.refresh();

            mBanner.setVisibility(View.VISIBLE);
            // Every non-empty update restarts auto-scroll, even if setAutoPlay(false) was called
            // earlier.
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

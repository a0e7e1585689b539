/*
 * Supplies ViewPager pages for the home-screen image banner. Each page shows a banner's main
 * photo, loaded with Glide over a placeholder, and reports taps to an optional listener. Pages are
 * keyed by their own root view: it is added in instantiateItem, removed in destroyItem, and
 * compared by identity in isViewFromObject. Unlike ActBannerPagerAdapter, no crop or corner
 * transform is applied.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import com.sydara.tech.R;
import com.sydara.tech.beans.BannerInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.util.List;

/**
 * 首页图片滚动条适配器
 */
public class BannerPagerAdapter extends PagerAdapter {
    private List<BannerInfo> banners;
    private OnBannerClickListener clickListener;

    /**
     * Stores the reference only; the pager re-reads getCount only after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
        ImageView imageView = view.findViewById(R.id.image_iv);
        container.addView(view);

        // Captured as final so each page's click handler reports the banner it was built for,
        // whatever page is current later.
        final BannerInfo banner = banners.get(position);
        GlideCacheHelper.with(container.getContext())
                .load(banner.getMainPhoto())
                .placeholder(R.drawable.corner_placeholder)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the null check runs at click time, the listener can be set after pages
                // are built.
                if (clickListener != null) {
                    clickListener.onBannerClick(banner);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerInfo info);
    }
}

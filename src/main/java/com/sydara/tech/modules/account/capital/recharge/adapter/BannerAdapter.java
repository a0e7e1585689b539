/*
 * setBanners replaces the list and redraws the pager. instantiateItem builds one ImageView per
 * page and loads the banner's main photo into it through GlideCacheHelper. destroyItem removes
 * that view. The page view itself serves as the page key, so isViewFromObject compares identity.
 */
package com.sydara.tech.modules.account.capital.recharge.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavo.base.utils.glide.GlideCacheHelper;
import com.sydara.tech.beans.BannerInfo;

import java.util.List;

/**
 * The recharge page's banners for UltraViewPager (a support-library PagerAdapter): one image each,
 * a tap hands its banner to the listener.
 */
public class BannerAdapter extends PagerAdapter {

    private List<BannerInfo> banners;
    private OnBannerClickListener onBannerClickListener;

    public BannerAdapter() {
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, and instantiateItem is then never asked for one.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The banner is captured when the page is built, so a tap reports the banner the page was
        // built with.
        BannerInfo banner = banners.get(position);
        GlideCacheHelper.with(image.getContext()).load(banner.getMainPhoto()).into(image);
        image.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after the pages exist still receives
            // taps.
            if (onBannerClickListener != null) {
                onBannerClickListener.onBannerClick(banner);
            }
        });
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerInfo bannerInfo);
    }
}

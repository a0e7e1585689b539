/*
 * Shows one full-size ImageView page for each ForumBannerInfo in the list given to setBanners,
 * loading the banner's main photo with Glide and passing taps to an optional listener. The pager
 * gets the page count from getCount, builds and attaches a page with instantiateItem, matches it
 * with isViewFromObject and detaches it with destroyItem.
 */
package com.landavo.social.moments.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.social.beans.ForumBannerInfo;

import java.util.List;

/**
 * 广告Banner Adapter
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * Read on every getCount and instantiateItem call; setBanners only swaps the reference and
     * does not notify the pager.
     */
    private List<ForumBannerInfo> banners;
    private OnBannerClickListener clickListener;

    public BannerAdapter() {
    }

    public void setBanners(List<ForumBannerInfo> banners) {
        this.banners = banners;
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void loadBannerImage(ImageView imageView, ForumBannerInfo forumBannerInfo) {
        GlideCacheHelper.with(imageView.getContext())
                .load(forumBannerInfo.getMainPhoto())
                .centerInside()
                .into(imageView);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem never reaches banners.get while the
        // list is null.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check
        // matches each page to its view.
        return arg0 == arg1;
    }

    /*** 添加对应position的view到我们的container中***/
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//在container中添加我们对应位置的view
        image.setScaleType(ImageView.ScaleType.FIT_XY);

        // Held in a final local so the click listener reports this page's banner rather than a
        // later position's.
        final ForumBannerInfo banner = banners.get(position);

        loadBannerImage(image, banner);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after pages exist still receives
                // taps; with none set, taps do nothing.
                if (clickListener != null) {
                    clickListener.onBannerClick(banner);
                }
            }
        });
        return image;
    }

    public interface OnBannerClickListener {
        void onBannerClick(ForumBannerInfo bannerInfo);
    }

    /**
     * 这里负责移除视图
     ***/
    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int pos, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, hence the cast.
        viewGroup.removeView((View) object);
    }
}

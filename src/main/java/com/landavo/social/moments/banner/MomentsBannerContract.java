/*
 * Pairs a banner view that displays a list with a presenter that loads one by scope string.
 */
package com.landavo.social.moments.banner;

import com.landavo.base.app.mvp.BaseView;
import com.landavo.social.beans.ForumBannerInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface MomentsBannerContract {
    /**
     * SOURCE retention drops this annotation during compilation, and because it declares no
     * members it only marks which String parameters take a scope.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BannerScope {

    }

    /**
     * 发现页banner
     */
    String BANNER_TYPE_FIND = "MOMENTS_FIND_BANNER";

    /**
     * 动态页banner
     */
    String BANNER_TYPE_MOMENTS = "MOMENTS_BANNER";

    interface BannerView extends BaseView {
        void showBanners(List<ForumBannerInfo> banners);
    }

    interface BannerPresenter {
        void loadBanners(@BannerScope String type);
    }
}

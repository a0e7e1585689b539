/*
 * Fetches the banner list for one scope string from ForumApi and hands it to the view's
 * showBanners. The request runs on the io scheduler and its result comes back on the Android main
 * thread, after the view's bindToLifecycle transformer is applied. Only a successful response
 * reaches the view.
 */
package com.landavo.social.moments.banner;

import com.sydara.tech.api.ApiCallback;
import com.landavo.social.beans.ForumBannerInfo;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BannerPresenterImpl implements MomentsBannerContract.BannerPresenter {
    private ForumApi repository;
    private MomentsBannerContract.BannerView view;

    @Inject
    public BannerPresenterImpl(ForumApi repository, MomentsBannerContract.BannerView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void loadBanners(@MomentsBannerContract.BannerScope String type) {
        // type goes to getBanners unchanged, for example BANNER_TYPE_FIND or BANNER_TYPE_MOMENTS.
        repository.getBanners(type)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<ForumBannerInfo>>() {
                    // Runs on the main thread because of observeOn, so showBanners can update
                    // widgets directly.
                    @Override
                    public void onSuccess(List<ForumBannerInfo> forumBannerInfos) {
                        view.showBanners(forumBannerInfos);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}

package com.landavo.social.moments.banner;

import com.sydara.tech.api.ApiCallback;
import com.landavo.social.beans.ForumBannerInfo;
import com.landavo.social.net.ForumApi;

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
        repository.getBanners(type)
                .s0(view.bindToLifecycle())
                .J5(i.a.e1.b.d())
                .b4(i.a.s0.d.a.c())
                .c(new ApiCallback<List<ForumBannerInfo>>() {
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

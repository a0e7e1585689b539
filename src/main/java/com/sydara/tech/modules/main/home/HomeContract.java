/*
 * Declares the calls a home presenter makes on its view: one show method per home section, refresh
 * and load-finished notifications, and the single presenter entry point loadAll. The view is tied
 * to its presenter type through BaseContract.BaseView. HomeFragment implements View2 and passes
 * most of these lists straight to its adapter.
 */
package com.sydara.tech.modules.main.home;

import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.HomeMallInfo;
import com.sydara.tech.beans.HomeMenuInfo;
import com.sydara.tech.beans.HomeTipsInfo;
import com.sydara.tech.beans.ProfitNoticeInfo;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.landavo.base.app.BaseContract;
import com.landavo.social.beans.TopicInfo;

import java.util.List;

/**
 * Contract between the home screen and its presenter. The presenter loads every home section at
 * once (loadAll).
 */
public interface HomeContract {
    
    interface View2 extends BaseContract.BaseView<Presenter> {

        void showGainSquares(List<GainSquareInfo> gainSquareInfos);

        void showBanners(List<BannerInfo> banners);

        void showNews(List<NewsInfo> news);

        void showDataDetail(DataDetailInfo dataDetailInfo);

        void showAnalysis(List<AnalysisInfo> analysisInfos);
        
        void showTopics(List<TopicInfo> topicInfos);
        
        void showProfitNotices(List<ProfitNoticeInfo> profitNoticeInfos);

        void showMenus(List<HomeMenuInfo> homeMenuInfos);

        void showFollowRates(List<FollowRateInfo> followRateInfos);

        void showMessages(List<MessageInfo> messageInfos);

        void showCoupons(List<CouponInfo> coupons);

        void showMallItems(List<HomeMallInfo> malls);

        /**
         * The wildcard lets callers pass a list of any ContractPriceInfo subtype, but the view can
         * only read from it.
         */
        void showContractPrices(List<? extends ContractPriceInfo> contractPrices);

        void showFollowOrderList(List<FollowOrderInfo> orders);

        /**
         * HomeFragment leaves showFollowOrderList empty and renders follow orders only from this
         * method.
         */
        void showFollowOrders(List<FollowOrderInfo> orders);

        void showNewsList(List<NewsInfo> news);

        void showBannersEmpty(List<BannerInfo> banners);

        void showTips(HomeTipsInfo homeTipsInfo);

        /**
         * Called when the home tab changes; HomeFragment uses it to stop refreshing.
         */
        void onTabChanged(String tabName);

        void onPullRefresh();

        /**
         * HomeFragment marks its final checkpoints, stops its load timer and logs the loaded event
         * here.
         */
        void onDataLoaded();
    }

    interface Presenter {

        /**
         * HomeFragment calls this from loadData, right after resetting its page number.
         */
        void loadAll();
    }
}

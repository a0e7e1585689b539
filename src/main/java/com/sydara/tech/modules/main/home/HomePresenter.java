/*
 * Loads the home screen's content from several remote services, pushes each result into the
 * fragment, and tells the fragment once when every counted request of a refresh round has
 * answered. loadAll starts a round: it resets the counters, bumps the round number and issues a
 * set of requests chosen by two switches read from UserManager2. Each counted request captures the
 * round number when it is issued. On success or failure it reports through checkAllLoaded, which
 * drops answers from older rounds and calls onDataLoaded once per round. Every request is bound to
 * the fragment's lifecycle and delivers its callback through either the Schedulers.io/main-thread
 * pair or SchedulerUtils.ioToMain().
 */
package com.sydara.tech.modules.main.home;

import android.util.Log;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.MarketApi;
import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.HomeMallInfo;
import com.sydara.tech.beans.HomeMenuInfo;
import com.sydara.tech.beans.HomeTipsInfo;
import com.sydara.tech.beans.ProfitNoticeInfo;
import com.sydara.tech.event.FollowRatesEvent;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.model.entity.cattle.sort.CattleSelectType;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.modules.information.data.beans.DataInfo;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.information.news.channel.NewsChannel;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.net.beans.PageResult;
import com.landavo.base.util.rx.SchedulerUtils;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.net.ForumApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Keeps the round-counting state shared by all loaders; each loader must report exactly once per
 * issued request, on success or failure, or the round never reaches its target.
 */
public class HomePresenter implements HomeContract.Presenter {
    /**
     * Serves most home requests: banners, notices, menus, expert views, follow rates, gain square,
     * news, mall, financial data and tips.
     */
    private ApiService marketApi;
    /**
     * Used only for the commodity quotation list in loadPrices.
     */
    private MarketApi priceApi;
    /**
     * Used only by loadTopics.
     */
    private ForumApi socialApi;
    /**
     * Used for the overall follow order list and the follow gain list.
     */
    private ApiService2 followApi;
    private HomeFragment homeView;

    /**
     * Number of counted answers that completes a round. loadAll sets it to 1, 13 or 14, so the
     * initial 11 matters only if a count arrives before the first loadAll.
     */
    private int expectedCount = 11;
    /**
     * Answers counted in the current round; loadAll resets it to 0 before issuing requests.
     */
    private int completedCount = 0;
    /**
     * Latch that limits onDataLoaded to one call per round even when completedCount passes
     * expectedCount.
     */
    private boolean finished = false;
    /** Incremented by each loadAll so that answers from an earlier round are not counted. */
    private int loadRound = 0;

    // Counts a request only if it belongs to the latest loadAll round
    private void checkAllLoaded(int round) {
        // Example: a refresh starts round 3 while round 2's banner request is still in flight.
        // That request captured 2, so its late answer is ignored and cannot complete round 3
        // early.
        if (round == loadRound) {
            checkAllLoaded();
        }
    }

    // Counts finished requests and notifies the view once all expected ones are done
    private void checkAllLoaded() {
        // With expectedCount 13, the 13th counted answer fires onDataLoaded; a 14th answer finds
        // finished already true and does nothing.
        completedCount++;
        if (completedCount >= expectedCount && !finished) {
            finished = true;
            homeView.onDataLoaded();
        }
    }

    /**
     * Only stores the injected services and view; no request is made until loadAll or one of the
     * public loaders is called.
     */
    @Inject
    public HomePresenter(ApiService marketApi, MarketApi priceApi, ForumApi socialApi, ApiService2 followApi, HomeFragment homeView) {
        this.marketApi = marketApi;
        this.priceApi = priceApi;
        this.socialApi = socialApi;
        this.followApi = followApi;
        this.homeView = homeView;
    }

    private void loadBanners() {
        // Captured when the request is issued, so a newer loadAll can make this answer stale by
        // the time it returns.
        final int gen = loadRound;
        // Same endpoint as loadActivityBanners but with the BANNER type.
        marketApi.getBanners("BANNER")
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<BannerInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Both outcomes end the pull-to-refresh state, so the indicator stops even
                        // when the main banners fail.
                        homeView.onPullRefresh();
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<BannerInfo> result) {
                        homeView.showBanners(result);
                        homeView.onPullRefresh();
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadPrices() {
        final int gen = loadRound;
        // Issued only when home content is off, or when it is on and the quote switch is also on;
        // see loadAll.
        priceApi.getCommodityQuotationList()
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // As on success, a failed quote request ends the refresh indicator.
                        homeView.onPullRefresh();
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<CommodityPriceInfo> result) {
                        homeView.onPullRefresh();
                        homeView.showContractPrices(result);
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadProfitNotices() {
        final int gen = loadRound;
        // Result goes to the view only on success; a failure is still counted so the round can
        // finish.
        marketApi.getProfitNotices()
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<ProfitNoticeInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<ProfitNoticeInfo> result) {
                        homeView.showProfitNotices(result);
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadMessages() {
        final int gen = loadRound;
        marketApi.getNotices()
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<MessageInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<MessageInfo> result) {
                        homeView.showMessages(result);
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadMenu() {
        final int gen = loadRound;
        marketApi.getHomeMenus()
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<HomeMenuInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<HomeMenuInfo> result) {
                        homeView.showMenus(result);
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadAnalysis() {
        // First page of five expert views; only the page's list reaches the view.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "5");
        final int gen = loadRound;
        marketApi.getExpertViews(params)
                .compose(homeView.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<PageResult<AnalysisInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(PageResult<AnalysisInfo> result) {
                        homeView.showAnalysis(result.getList());
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadActivityBanners() {
        final int gen = loadRound;
        // Same endpoint as loadBanners with the ACT_BANNER type; the result goes to
        // showBannersEmpty and the refresh indicator is left alone.
        marketApi.getBanners("ACT_BANNER")
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<BannerInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<BannerInfo> result) {
                        homeView.showBannersEmpty(result);
                        checkAllLoaded(gen);
                    }
                });
    }

    /**
     * Public, but it still captures the current round, so a call outside loadAll adds one more
     * answer to that round's tally.
     */
    public void loadOverallFollows() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        // First page of twenty follow orders filtered by the OVERALL selection value.
        params.put("cattleSelectEnum", CattleSelectType.OVERALL.getValue());
        final int gen = loadRound;
        followApi.getFollowOrderList(params)
                .compose(homeView.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<PageResult<FollowOrderInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(PageResult<FollowOrderInfo> result) {
                        homeView.showFollowOrderList(result.getList());
                        checkAllLoaded(gen);
                    }
                });
    }

    public void loadFollowRates() {
        final int gen = loadRound;
        marketApi.getFollowRates()
                .compose(homeView.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<List<FollowRateInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<FollowRateInfo> result) {
                        homeView.showFollowRates(result);
                        checkAllLoaded(gen);
                        // Posted only on success, after the view update and the count, so other
                        // EventBus subscribers get the same rate list the view shows.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowRatesEvent(result));
                    }
                });
    }

    public void loadGainSquares() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        params.put("pageNo", "1");
        final int gen = loadRound;
        marketApi.getGainSquare(params)
                .compose(homeView.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<PageResult<GainSquareInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The failure message is handed to the view's onTabChanged, as
                        // loadLatestData also does.
                        homeView.onTabChanged(message);
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(PageResult<GainSquareInfo> result) {
                        homeView.showGainSquares(result.getList());
                        checkAllLoaded(gen);
                    }
                });
    }

    @Override
    public void loadAll() {
        // Reset before any request is issued so this round starts from zero with the latch open.
        finished = false;
        completedCount = 0;
        loadRound++;
        // Starts at 2 for banners and menu, the two requests always sent when home content is on;
        // the quote request adds one.
        expectedCount = 2;
        if (UserManager2.getInstance().isHomeContentEnabled()) {
            loadBanners();
            loadMenu();

            if (UserManager2.getInstance().isQuoteEnabled()) {
                loadPrices();
                expectedCount++;
            }

            // Coupon refresh is not counted, so its outcome never affects onDataLoaded.
            CouponManager.getInstance().refresh();

            loadLatestData();
            loadFollowRates();
            loadProfitNotices();
            loadMessages();
            loadAnalysis();
            loadActivityBanners();
            loadGainSquares();
            loadOverallFollows();
            loadFollowOrders();
            loadNews();
            loadMall();
            // Adds the eleven requests issued just above, giving 13 without quotes or 14 with
            // them. Replies arrive through the main-thread scheduler, so when loadAll runs on the
            // main thread none is counted before this target is set.
            expectedCount += 11;
        } else {
            // Only the quote request is issued here, so the round expects that one answer.
            expectedCount = 1;
            loadPrices();
        }
    }

    private void loadMall() {
        final int gen = loadRound;
        marketApi.getMallList()
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<HomeMallInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Like loadBanners and loadPrices, the mall request ends the refresh
                        // indicator on either outcome.
                        homeView.onPullRefresh();
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<HomeMallInfo> result) {
                        homeView.showMallItems(result);
                        homeView.onPullRefresh();
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadNews() {
        Map<String, String> params = new HashMap<>();
        // First five items of the GC news channel.
        params.put("type", NewsChannel.GC.getType());
        params.put("pageSize", "5");
        params.put("pageNo", "1");
        final int gen = loadRound;
        marketApi.getBigNews(params)
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<NewsInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(PageResult<NewsInfo> result) {
                        homeView.showNews(result.getList());
                        checkAllLoaded(gen);
                    }
                });
    }

    private void loadLatestData() {
        final int gen = loadRound;
        marketApi.getFinDataList()
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<DataInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        homeView.onTabChanged(message);
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<DataInfo> result) {
                        // Picks the first item flagged new and loads its detail; if none is
                        // flagged, loads futures news instead. Example: flags [0, 1, 0] load the
                        // detail of the second item and stop; flags [0, 0, 0] reach the last index
                        // and call loadFutureNews. A null or empty list triggers neither.
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).getIsNew() == 1) {
                                    loadDataDetail(result.get(i).getId());
                                    break;
                                } else {
                                    // Reached on the last item only when no earlier item was
                                    // flagged new, since a flagged item breaks out first.
                                    if (i == result.size() - 1) {
                                        loadFutureNews();
                                    }
                                }
                            }
                        }
                        // Counted once, whichever follow-up was started. loadDataDetail and
                        // loadFutureNews never report to the round, so onDataLoaded can fire
                        // before they answer.
                        checkAllLoaded(gen);
                    }
                });
    }

    /**
     * Not counted in any round; failures are ignored, and a null result shows the no-detail state
     * instead of the detail.
     */
    public void loadDataDetail(int dataId) {
        marketApi.getFinDataDetail(dataId)
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DataDetailInfo>() {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(DataDetailInfo result) {
                        if (result != null) {
                            homeView.showDataDetail(result);
                        } else {
                            homeView.showNoDataDetail();
                        }
                    }
                });

    }

    /**
     * Outside the counted round and skipped entirely when no user is logged in; failures are
     * ignored and a null result leaves the view unchanged.
     */
    public void loadHomeTips() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        marketApi.getHomeTips()
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<HomeTipsInfo>() {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(HomeTipsInfo result) {
                        Log.d("onHistoryNum", String.valueOf(result));
                        if (result != null) {
                            homeView.showTips(result);
                        }
                    }
                });

    }

    private void loadFollowOrders() {
        final int gen = loadRound;
        // Follow gain list, reported through showFollowOrders; distinct from the paged list in
        // loadOverallFollows.
        followApi.getFollowGainList()
                .compose(homeView.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<List<FollowOrderInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        checkAllLoaded(gen);
                    }

                    @Override
                    public void onSuccess(List<FollowOrderInfo> result) {
                        homeView.showFollowOrders(result);
                        checkAllLoaded(gen);
                    }
                });
    }

    /**
     * Requests one page of three FUT news items. The list is shown only when it holds more than
     * two items, so a shorter list leaves the view unchanged; nothing here is counted.
     */
    public void loadFutureNews() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "3");
        params.put("pageNo", "1");
        params.put("type", NewsChannel.FUT.getType());
        marketApi.getBigNews(params)
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<NewsInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(PageResult<NewsInfo> result) {
                        if (result != null && result.getList().size() > 2) {
                            homeView.showNewsList(result.getList());
                        }
                    }
                });
    }


    /**
     * Hot topics are requested with pageNum rather than the pageNo key the other paged requests
     * use.
     */
    private void loadTopics() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "5");
        params.put("pageNum", "1");
        socialApi.getHotTopicList(params)
                .compose(homeView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<TopicInfo>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Uses the overload without a round, so this answer is counted against
                        // whatever round is current when it arrives.
                        checkAllLoaded();
                    }

                    @Override
                    public void onSuccess(PageResult<TopicInfo> result) {
                        homeView.showTopics(result.getList());
                        checkAllLoaded();
                    }
                });
    }

}

/*
 * Drives the home screen's row view holders one at a time inside a real activity under
 * Robolectric. Each holder is fed data fetched from the test backend through the app's own API
 * services, and the test checks the texts it lays out and the screens its taps start. Each test
 * seeds the backend first, then opens a host activity through open, which follows the navigation
 * intent and builds the activity. It then binds a holder, puts its row on the host's content view
 * with show, and reads it back with texts, find and clickable. Every activity open builds is kept
 * in opened and torn down after the test. Text reading reuses HomeTest.collect, so both home tests
 * see rows the same way, skipping views that are not visible.
 */
package com.sydara.tech.modules.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.landavo.social.ForumTests;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.modules.topic.hot.HotTopicListView;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.TaskInfo;
import com.sydara.tech.enums.ModuleHeaderInfo;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.modules.analysis.AnalysisListActivity;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.information.InformationActivity;
import com.sydara.tech.modules.information.data.detail.DataDetailActivity;
import com.sydara.tech.modules.information.news.NewsListActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.home.adapter.TaskInfoAdapter;
import com.sydara.tech.modules.main.home.adapter.viewholder.AdvertViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.AnalysisViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.CouponViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.FlashEventHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.FollowOrderViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeNewCouponHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeNotLoginViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeTitleViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.ImportantEventHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.ModuleHeaderViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.RecoveryPriceViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.TaskViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.TopicViewHolder;
import com.sydara.tech.modules.message.MessageCenterActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.views.FollowOrderPageView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;
import stubs.server.CouponStandIn;
import stubs.server.HomeStandIn;
import stubs.server.MainStandIn;
import stubs.server.MessageStandIn;
import stubs.server.NavStandIn;
import stubs.server.NewsStandIn;

/**
 * The home rows with what the backend gives them, and the pages their taps open; the rules
 * they rest on: the task grid shows three tasks at most (none before its data), the logged-out
 * title flips its prompt once a turn however often it is refreshed, and the price card stands
 * before the prices come.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest {

    /**
     * Runs once for the class, so every test here talks to the same backend and sees what earlier
     * tests seeded.
     */
    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    /** The screens a test opened, closed after it so that none of them goes on answering. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
    }

    @After
    public void closeScreens() {
        // JUnit creates a new instance for each test method, so opened holds only this test's
        // screens and needs no clearing.
        for (ActivityController<? extends Activity> screen : opened) {
            // setup() left each screen resumed, so it is walked down in lifecycle order: pause,
            // then stop, then destroy.
            screen.pause().stop().destroy();
        }
        // Runs whatever the destroyed screens posted to the main thread before the next test
        // starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The content rows: an expert view, with its commodity's follow rates, opens its page; three
     * headlines open their article or, from the row, the news list; a data release opens its
     * category's releases; a section header opens the section; a hot topic opens its posts; the
     * title's message icon opens the user's messages.
     */
    @Test
    public void contentRowsShowTheBackendsDataAndOpenTheirPages() throws Exception {
        // The nickname is checked later on the title row, which shows the logged-in user's name.
        BackendServer.User user = TestServers.logInNewUser("行情控");
        // Three headlines in order; the flash row's first slot, tv_title_one, later opens the one
        // added last.
        NewsStandIn.of(TestServers.server).addNews("ROWS 白银走强", "https://news.example/1");
        NewsStandIn.of(TestServers.server).addNews("ROWS 铜价回落", "https://news.example/2");
        NewsStandIn.of(TestServers.server).addNews("ROWS 美元指数", "https://news.example/3");
        NavStandIn.of(TestServers.server).addAnalysis("100200018", "ROWS 白银的支撑位");
        // A follow rate of 60 is rendered on the analysis row as 60 up and 100 - 60 = 40 down.
        HomeStandIn.of(TestServers.server).setFollowRate("100200018", 60);
        // The expectation is null, which the event row must show as "待公布"; the release is dated
        // one hour back, and the returned id fetches its detail.
        int release = HomeStandIn.of(TestServers.server).addDataRelease("ROWS 非农就业", true, "17.5万", null,
                "20.1万", "利多美元", System.currentTimeMillis() - 3_600_000L);
        // Seeded for this user only, to be found in the message center the title's icon opens.
        MessageStandIn.of(TestServers.server).addMessage(user, "ROWS 您的订单已成交", "/app/main");

        Activity host = open(InformationActivity::start);
        // ForumTests.await polls the condition, and assertTrue fails the test if it never comes
        // true.
        assertTrue(ForumTests.await(() -> texts(ForumTests.content(host)).contains("ROWS 白银走强")));

        // One page parameter map, page 1 of 5, serves both the expert-view and the headline calls.
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "5");
        AnalysisViewHolder analysis = new AnalysisViewHolder(new RecyclerView(host));
        // blockingFirst makes each API call synchronous; the holder takes the view list and the
        // follow rates together.
        analysis.setData(App.getAppComponent().getApiService().getExpertViews(page).blockingFirst().getData().getList(),
                App.getAppComponent().getApiService().getFollowRates().blockingFirst().getData());
        // show lays the row out before find, because find skips views that are not visible.
        View analysisRow = find(show(host, analysis.itemView), "ROWS 白银的支撑位");
        assertTrue(texts(analysis.itemView).contains("看涨 60% · 看跌 40%"));
        // ForumTests.started runs the click and returns the intent it started.
        Intent web = ForumTests.started(() -> clickable(analysisRow).performClick());
        assertTrue(web.getStringExtra(BrowserActivity.EXTRA_URL).contains("analysis/detail?id="));

        // inflate gives the row layout params without attaching it, so show can add it to the
        // host.
        FlashEventHolder flash = new FlashEventHolder(inflate(host, R.layout.item_flash_event_view));
        flash.bindNews(App.getAppComponent().getApiService().getBigNews(page).blockingFirst().getData().getList());
        assertTrue(texts(show(host, flash.itemView)).containsAll(Arrays.asList("ROWS 美元指数", "ROWS 铜价回落", "ROWS 白银走强")));
        Intent article = ForumTests.started(() -> flash.itemView.findViewById(R.id.tv_title_one).performClick());
        assertEquals("https://news.example/3", article.getStringExtra(BrowserActivity.EXTRA_URL));
        // A tap on the whole row, rather than a headline, opens the news list, which must load
        // from the backend.
        Activity newsList = open(() -> flash.itemView.performClick());
        assertTrue(newsList instanceof NewsListActivity);
        assertTrue(ForumTests.await(() -> texts(ForumTests.content(newsList)).contains("ROWS 铜价回落")));

        ImportantEventHolder event = new ImportantEventHolder(inflate(host, R.layout.item_important_event_view));
        event.bindEvent(App.getAppComponent().getApiService().getFinDataDetail(release).blockingFirst().getData());
        // The previous and published values come with their labels, and the null expectation shows
        // as pending.
        assertTrue(texts(show(host, event.itemView)).containsAll(Arrays.asList("ROWS 非农就业", "前值：17.5万",
                "预期：待公布", "公布：20.1万", "利多美元")));
        Activity releases = open(() -> event.itemView.performClick());
        assertTrue(releases instanceof DataDetailActivity);
        // The texts are joined into one string so the title also matches when it is only part of a
        // longer text view, which an exact list match would miss.
        assertTrue(ForumTests.await(() -> String.join("", texts(ForumTests.content(releases))).contains("ROWS 非农就业")));

        ModuleHeaderViewHolder header = new ModuleHeaderViewHolder(inflate(host, R.layout.layout_home_module_header));
        header.bindModule(ModuleHeaderInfo.ANALYSIS);
        assertTrue(texts(show(host, header.itemView)).contains("专家解读"));
        // Only the header's more button is tapped; for ANALYSIS it must open the analysis list
        // with the seeded view.
        Activity analyses = open(() -> header.itemView.findViewById(R.id.more_btn).performClick());
        assertTrue(analyses instanceof AnalysisListActivity);
        assertTrue(ForumTests.await(() -> texts(ForumTests.content(analyses)).contains("ROWS 白银的支撑位")));

        TopicViewHolder topics = new TopicViewHolder(new HotTopicListView(host));
        // Gson builds a topic with only id and title; its tap must carry id 7 as the "topicId"
        // extra.
        topics.setTopics(Arrays.asList(new Gson().fromJson("{\"id\":7,\"title\":\"ROWS 白银话题\"}", TopicInfo.class)));
        View topic = find(show(host, topics.itemView), "ROWS 白银话题");
        Intent topicPosts = ForumTests.started(() -> clickable(topic).performClick());
        assertEquals(7, topicPosts.getIntExtra("topicId", 0));

        HomeTitleViewHolder title = new HomeTitleViewHolder(inflate(host, R.layout.layout_home_title));
        assertTrue(texts(show(host, title.itemView)).contains("行情控"));
        Activity messages = open(() -> title.itemView.findViewById(R.id.service_iv).performClick());
        assertTrue(messages instanceof MessageCenterActivity);
        assertTrue(ForumTests.await(() -> texts(ForumTests.content(messages)).contains("ROWS 您的订单已成交")));
    }

    /**
     * The personal rows: the user's coupon and its "use", the task grid and a task's page, the
     * advert carousel, the follow records (five at most) and their "follow", the visitor's header
     * with the gains marquee and its login buttons, the new-user panel.
     */
    @Test
    public void personalRowsShowTheirDataAndTheirTaps() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("券多多");
        // The coupon is valid from one minute ago to 86,400,000 ms (24 hours) ahead, and its 50.00
        // amount shows as "50".
        CouponStandIn.of(TestServers.server).give(user, "100200018", "白银体验券", null, new BigDecimal("50.00"),
                System.currentTimeMillis() - 60_000L, System.currentTimeMillis() + 86_400_000L);
        // A task with a target of 5 and none done, shown as "0/5" in its cell; its link routes to
        // InformationActivity.
        MainStandIn.of(TestServers.server).addTask("https://img.example/task.png", 5, "/app/information");
        // Six records go in so the row's cap of five can be seen.
        for (int i = 1; i <= 6; i++) {
            HomeStandIn.of(TestServers.server).addGainFollowOrder("100200019", "ROWS 跟单手" + i, 1, new BigDecimal("68000.00"), 1);
        }
        HomeStandIn.of(TestServers.server).addBanner(HomeStandIn.BANNER_ACT, "ROWS 活动", "/app/information");
        CouponManager.getInstance().refresh();
        Activity host = open(InformationActivity::start);

        // used records each coupon the holder hands to its use callback.
        List<CouponInfo> used = new ArrayList<>();
        CouponViewHolder coupons = new CouponViewHolder(inflate(host, R.layout.layout_home_coupon), used::add);
        // The login's own refresh may answer last, from before the coupon was given: it is asked again then.
        TestServers.reload(CouponManager.getInstance()::refresh, () -> !CouponManager.getInstance().getCoupons().isEmpty());
        coupons.bindCoupons(CouponManager.getInstance().getCoupons());
        View row = show(host, coupons.itemView);
        assertTrue(texts(row).containsAll(Arrays.asList("50", "去使用")));
        find(row, "去使用").performClick();
        // One tap must give exactly one callback.
        assertEquals(1, used.size());
        // An empty list must switch the row to its empty text.
        coupons.bindCoupons(new ArrayList<>());
        assertTrue(texts(show(host, coupons.itemView)).contains("暂无可用优惠券"));

        TaskViewHolder tasks = new TaskViewHolder(inflate(host, R.layout.layout_home_task));
        List<TaskInfo> all = App.getAppComponent().getApiService().getTaskList().blockingFirst().getData();
        // Only the list's last entry is bound, e.g. with four tasks subList(3, 4); an empty list
        // would throw here.
        tasks.setData(all.subList(all.size() - 1, all.size()));
        View taskCell = find(show(host, tasks.itemView), "0/5");
        assertNotNull(taskCell);
        // clickable climbs from the "0/5" text to the cell view that holds the click listener.
        Activity taskPage = open(() -> clickable(taskCell).performClick());
        assertTrue(taskPage instanceof InformationActivity);

        AdvertViewHolder adverts = new AdvertViewHolder(inflate(host, R.layout.layout_home_advert));
        adverts.setBanners(App.getAppComponent().getApiService().getBanners(HomeStandIn.BANNER_ACT).blockingFirst().getData());
        show(host, adverts.itemView);
        View banner = adverts.itemView.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // null must hide the banner view itself, not just empty it.
        adverts.setBanners(null);
        assertEquals(View.GONE, banner.getVisibility());

        List<FollowOrderInfo> followed = new ArrayList<>();
        FollowOrderViewHolder records = new FollowOrderViewHolder(new RecyclerView(host), followed::add);
        List<FollowOrderInfo> orders = new ArrayList<>();
        // Only records named with the "ROWS " prefix are kept, so records seeded elsewhere on the
        // shared backend do not change the count.
        for (FollowOrderInfo order : App.getAppComponent().getApiService2().getFollowGainList().blockingFirst().getData()) {
            if (order.getNickname().startsWith("ROWS ")) {
                orders.add(order);
            }
        }
        records.setData(orders);
        assertTrue(texts(show(host, records.itemView)).containsAll(Arrays.asList("ROWS 跟单手1", "ROWS 跟单手2")));
        // Six records went in, but the adapter must report five.
        assertEquals(5, ((RecyclerView) records.itemView).getAdapter().getItemCount());
        View card = find(records.itemView, "ROWS 跟单手2");
        // The tapped text sits inside the card, so the loop climbs parents until it reaches the
        // FollowOrderPageView that owns to_buy_tv.
        while (!(card instanceof FollowOrderPageView)) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.to_buy_tv).performClick();
        // The follow callback must receive the record shown on the tapped card.
        assertEquals("ROWS 跟单手2", followed.get(0).getNickname());

        // Logged out from here on, so the visitor header and the new-user panel take their
        // logged-out state.
        ForumTests.logout();
        HomeNotLoginViewHolder visitor = new HomeNotLoginViewHolder(inflate(host, R.layout.layout_home_not_login));
        // openDate 0 and closeDate 7,200,000 ms are two hours apart, which the marquee shows as
        // "2小时后"; the 12.50 gain shows as "12.50元".
        GainSquareInfo gain = new Gson().fromJson("{\"nickname\":\"李女士\",\"commodityName\":\"白银\",\"openDate\":0,"
                + "\"closeDate\":7200000,\"closeGainAndLoss\":12.50}", GainSquareInfo.class);
        visitor.showGainMessages(Arrays.asList(gain));
        assertTrue(texts(show(host, visitor.itemView)).containsAll(Arrays.asList("注册立送124元", "1000元亏损包赔",
                "· 李女士下单的白银2小时后赚到了12.50元")));
        Intent login = ForumTests.started(() -> visitor.itemView.findViewById(R.id.novice_btn).performClick());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        HomeNewCouponHolder newUser = new HomeNewCouponHolder(inflate(host, R.layout.layout_home_new_coupon));
        View gift = newUser.itemView.findViewById(R.id.iv_unlogin);
        // Logged out, the panel's gift image must be visible, and its tap must lead to login.
        assertEquals(View.VISIBLE, gift.getVisibility());
        Intent giftLogin = ForumTests.started(gift::performClick);
        assertEquals(LoginActivity.class.getName(), giftLogin.getComponent().getClassName());
    }

    /**
     * Rules: three tasks at most and none before the data; the logged-out title, refreshed three
     * times, flips once a turn; the price card keeps only silver and platinum, stands before the
     * prices come, shows silver per gram, and no price (not silver's) for platinum without one.
     */
    @Test
    public void taskGridTitleFlipAndPriceCardRules() throws Exception {
        Activity host = open(InformationActivity::start);
        TaskInfoAdapter adapter = new TaskInfoAdapter(host);
        // No items before setItems, so the grid shows nothing until data arrives.
        assertEquals(0, adapter.getItemCount());
        List<TaskInfo> five = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            five.add(new Gson().fromJson("{\"num\":1,\"finNum\":0,\"link\":\"/app/information\"}", TaskInfo.class));
        }
        adapter.setItems(five);
        // The count is the smaller of the list size and three: five tasks give 3, two give 2.
        assertEquals(3, adapter.getItemCount());
        adapter.setItems(five.subList(0, 2));
        assertEquals(2, adapter.getItemCount());

        HomeTitleViewHolder title = new HomeTitleViewHolder(inflate(host, R.layout.layout_home_title));
        // The refresh is called twice on purpose: however often the title is refreshed, the prompt
        // must still flip only once a turn.
        title.updateLoginView(false);
        title.updateLoginView(false);
        ViewAnimator prompt = title.itemView.findViewById(R.id.no_login_tv);
        // Runs what is already posted before the starting child is read.
        ShadowLooper.idleMainLooper();
        int shown = prompt.getDisplayedChild();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // After the main clock advances 3000 ms, the display must have moved exactly one child,
        // wrapping at the end: with two children and child 1 shown, child 0 is expected.
        assertEquals((shown + 1) % prompt.getChildCount(), prompt.getDisplayedChild());

        RecoveryPriceViewHolder prices = new RecoveryPriceViewHolder(inflate(host, R.layout.layout_home_recovery_price));
        try {
            // null data must leave the strip with an adapter holding no items, so the card stands
            // before prices come.
            prices.setData(null);
            RecyclerView strip = prices.itemView.findViewById(R.id.recycler_view);
            assertEquals(0, strip.getAdapter().getItemCount());
            prices.setData(App.getAppComponent().getMarketApi().getCommodityQuotationList().blockingFirst().getData());
            // The backend's quotation list must yield exactly one strip entry.
            assertEquals(1, strip.getAdapter().getItemCount());

            // refreshPrice reads from PriceManager, so the test waits until that commodity's price
            // has arrived.
            assertTrue(ForumTests.await(() -> PriceManager.getInstance().getPriceInfo("100200018") != null));
            prices.refreshPrice();
            TextView latest = prices.itemView.findViewById(R.id.latest_price_tv);
            assertTrue(latest.getText().toString().startsWith("5."));
            prices.itemView.findViewById(R.id.platinum_tv).performClick();
            // Platinum has no price, so the field must show "--" and not keep the price shown
            // before.
            assertEquals("--", latest.getText().toString());
        } finally {
            // Runs in finally so the holder's registration is undone even when an assertion fails.
            prices.unregister();
        }
    }

    /** Follows a navigation to the activity it starts and shows that activity. */
    @SuppressWarnings("unchecked")
    private Activity open(Runnable navigation) throws Exception {
        Intent intent = ForumTests.started(navigation);
        // The target class is loaded by the intent's component name; a name that does not resolve
        // fails the test with ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        // The screen is recorded before returning, so the teardown closes it even if the test
        // fails afterwards.
        opened.add(screen);
        return screen.get();
    }

    private static View inflate(Activity host, int layout) {
        // The throwaway FrameLayout gives the inflated root its layout params; with attach false
        // the row stays without a parent.
        return LayoutInflater.from(host).inflate(layout, new FrameLayout(host), false);
    }

    /** Puts a row on the host's screen, lays it out phone-sized and returns it. */
    private static View show(Activity host, View row) {
        ViewGroup content = ForumTests.content(host);
        // A row is added only once; showing the same row again, as the coupon row is at 204 and
        // 209, would otherwise add a view that already has a parent and throw.
        if (row.getParent() == null) {
            content.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The width is exactly 1080 px and the height at most 4000 px, then the row is laid out at
        // the height it measured.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        // Lets work posted during binding and layout run before the row is read.
        ShadowLooper.idleMainLooper();
        return row;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the texts of visible views are gathered, in child order.
        HomeTest.collect(view, texts);
        return texts;
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped, unlike HomeTest.find, so a text only in a hidden view gives
        // null.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly; a text view that merely contains it does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest parent that takes clicks. */
    private static View clickable(View view) {
        // Climbs through parents to the first view with a click listener.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing takes the click");
        }
        return view;
    }
}

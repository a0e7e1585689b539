package com.sydara.tech.modules.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.HomeStandIn;
import stubs.server.NavStandIn;
import stubs.server.NewsStandIn;

/**
 * The home tab with its rows from the backend; the rules it rests on: a closed notice stays
 * closed for the day, a visitor gets the price card instead of the personal rows, and with the home
 * content off the tab still finishes its load (prices only).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeStandIn home;

    private static NavStandIn nav;

    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
        home = HomeStandIn.of(TestServers.server);
        nav = NavStandIn.of(TestServers.server);
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<MainActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        ShadowLooper.idleMainLooper();
        setHomeContent(true);
    }

    /**
     * Signed in, the home tab shows the server's notice, the user's name, a profit notice, the
     * menu, a data release and the content tabs; following a follow order opens the order sheet in
     * follow mode; picking a content tab shows its rows.
     */
    @Test
    public void homeTabShowsItsRowsFromTheBackend() throws Exception {
        TestServers.logIn(BackendServer.TEST_PHONE);
        nav.addNotice("H1 系统维护通知", "https://stand-in.invalid/notice");
        home.addProfitNotice("王先生", "100200018", "白银", new BigDecimal("88.50"));
        home.addBanner(HomeStandIn.BANNER_HOME, "新春活动", "https://stand-in.invalid/spring");
        home.addDataRelease("美国非农就业人数", true, "17.5万", "18万", "20.1万", "利多美元",
                System.currentTimeMillis() - 3_600_000L);
        home.addGainFollowOrder("100200019", "跟单达人", 1, new BigDecimal("68000.00"), 2);
        NewsStandIn.of(TestServers.server).addNews("H1 白银价格走强", "https://news.example/h1");
        home.addMallItem("sku-h1", "足银手镯", new BigDecimal("399"), "20g");

        RecyclerView list = homeList(open());
        List<String> rows = Arrays.asList(BackendServer.TEST_NICKNAME, "小白必读", "美国非农就业人数", "跟单", "资讯", "商城",
                "跟单达人");
        boolean shown = ForumTests.await(() -> texts(list).containsAll(rows) && notices(list).contains("H1 系统维护通知")
                && flipped(list, R.id.profit_notice_view).contains("王先生"));
        assertTrue(texts(list).toString(), shown);
        // Each menu entry opens its page, one the server has, in the app's browser.
        for (String entry : Arrays.asList("小白必读", "赚积分", "邀请好友", "帮助中心")) {
            Intent page = ForumTests.started(() -> click(list, entry));
            assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(200, ((HttpURLConnection) new URL(page.getStringExtra(BrowserActivity.EXTRA_URL)).openConnection()).getResponseCode());
        }

        // The follow-order tab comes first: following a card opens the order sheet in follow mode.
        assertTrue(ForumTests.await(() -> PriceManager.getInstance().getPriceInfo("100200019") != null
                && texts(list).contains("跟单达人")));
        // The card reads the master's level and when he opened the order, and draws its stop-profit/stop-loss bar.
        View card = (View) find(list, "跟单达人").getParent().getParent();
        String opened = ((TextView) card.findViewById(R.id.time_tv)).getText().toString();
        assertTrue(opened, opened.equals("刚刚") || opened.endsWith("分钟前"));
        assertEquals("Lv.1", ((TextView) card.findViewById(R.id.user_leave_tv)).getText().toString());
        card.draw(new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)));
        Intent follow = ForumTests.started(() -> card.findViewById(R.id.to_buy_tv).performClick());
        assertEquals(CreateOrderDialog.class.getName(), follow.getComponent().getClassName());
        CreateOrderDefaultParams params = follow.getParcelableExtra("key_default_params");
        assertEquals(CreateOrderDefaultParams.Option.FOLLOW_ORDER, params.getOption());
        assertEquals("100200019", params.getCommodityId());

        click(list, "资讯");
        assertTrue(ForumTests.await(() -> texts(list).contains("H1 白银价格走强")));
        click(list, "商城");
        assertTrue(ForumTests.await(() -> texts(list).contains("足银手镯")));
    }

    /** A closed notice is gone from the home tab, also when the tab is opened again that day. */
    @Test
    public void aClosedNoticeStaysClosedForTheDay() throws Exception {
        TestServers.logIn(BackendServer.TEST_PHONE);
        nav.addNotice("CLOSE 盘前提示", "https://stand-in.invalid/close");
        RecyclerView list = homeList(open());
        assertTrue(ForumTests.await(() -> notices(list).contains("CLOSE 盘前提示")));

        AdapterViewFlipper flipper = list.findViewById(R.id.sys_notice_view);
        flipper.getAdapter().getView(notices(list).indexOf("CLOSE 盘前提示"), null, flipper).findViewById(R.id.close_iv).performClick();
        assertTrue(ForumTests.await(() -> !notices(list).contains("CLOSE 盘前提示")));

        RecyclerView again = homeList(open());
        assertTrue(ForumTests.await(() -> texts(again).contains(BackendServer.TEST_NICKNAME)));
        assertFalse(notices(again).contains("CLOSE 盘前提示"));
    }

    /**
     * A visitor gets the price card (before and after the prices come) and none of the signed-in
     * rows; with the home content off, the tab still finishes its load with the prices alone.
     */
    @Test
    public void visitorsAndHomeContentOff() throws Exception {
        nav.addNotice("VISITOR 会员公告", "https://stand-in.invalid/visitor");
        int loadedBefore = loadedEvents();
        RecyclerView list = homeList(open());
        assertTrue(ForumTests.await(() -> texts(list).contains("小白必读")
                && list.getRootView().findViewById(R.id.latest_price_tv) != null && loadedEvents() > loadedBefore));
        assertFalse(notices(list).contains("VISITOR 会员公告"));
        assertFalse(texts(list).contains(BackendServer.TEST_NICKNAME));

        setHomeContent(false);
        int loaded = loadedEvents();
        RecyclerView pricesOnly = homeList(open());
        assertTrue(ForumTests.await(() -> loadedEvents() > loaded));
        assertFalse(texts(pricesOnly).contains("小白必读"));
    }

    /** The server turns the home content on or off (a screen's own reload may still be under way). */
    private static void setHomeContent(boolean on) throws Exception {
        TestServers.setConfig(() -> UserManager2.getInstance().isHomeContentEnabled() == on, "homeContent", String.valueOf(on));
    }

    private static int loadedEvents() {
        int count = 0;
        for (BackendServer.Event event : TestServers.server.events("activity/center/userEventKey")) {
            if ("rr_home_loaded_event".equals(event.field("key"))) {
                count++;
            }
        }
        return count;
    }

    /** Opens the main screen as the program does (its route), kept to be closed after the test. */
    private MainActivity open() throws Exception {
        Intent intent = ForumTests.started(MainActivity::start);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The notices the home tab's notice row rotates through (their titles). */
    private static List<String> notices(RecyclerView list) {
        return flipped(list, R.id.sys_notice_view);
    }

    /** The texts of every entry a flipping row (notices, profit notices) rotates through. */
    private static List<String> flipped(RecyclerView list, int flipperId) {
        texts(list);
        List<String> texts = new ArrayList<>();
        AdapterViewFlipper flipper = list.findViewById(flipperId);
        if (flipper != null && flipper.getAdapter() != null) {
            for (int i = 0; i < flipper.getAdapter().getCount(); i++) {
                collect(flipper.getAdapter().getView(i, null, flipper), texts);
            }
        }
        return texts;
    }

    private static RecyclerView homeList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("tab_home").getView().findViewById(R.id.recycler_view);
    }

    /** Lays the list out on a tall phone-sized area and returns the texts it shows. */
    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    /** Adds the texts of the visible text views under view, in layout order. */
    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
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

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void click(RecyclerView list, String text) {
        texts(list);
        View view = find(list, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing to click shows " + text);
        }
        view.performClick();
    }
}

package com.sydara.tech.modules.trade.follow.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.BackendServer;
import stubs.server.ChanceStandIn;
import stubs.server.NavStandIn;

/**
 * The follow-order tab, placed in an activity as the main screen places it: the top three of
 * the day and of the week, the sort and the product filter of the follow-order list.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowOrderIndexTest {

    private static final String COPPER = "100200019";
    /** A commodity with no quotes: its orders show only while no product is picked. */
    private static final String OTHER = "100200090";

    private static final AtomicInteger USERS = new AtomicInteger();

    private static ChanceStandIn chance;
    private static NavStandIn nav;

    private ActivityController<AppCompatActivity> host;

    @BeforeClass
    public static void servers() {
        TestServers.start();
        chance = ChanceStandIn.of(TestServers.server);
        nav = NavStandIn.of(TestServers.server);
        // Masters' orders, oldest first, each with the master's week gain rate and win streak.
        nav.addFollowOrder(COPPER, "稳健牛", new BigDecimal("30"), 2);
        nav.addFollowOrder(OTHER, "远方牛", new BigDecimal("20"), 3);
        nav.addFollowOrder(COPPER, "连胜王", new BigDecimal("10"), 8);
        nav.addFollowOrder(COPPER, "新手牛", new BigDecimal("5"), 1);
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        chance.clearRankings();
        // Requests answer at once, so the product filter has its products when the tab shows.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void closeHost() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        RxJavaPlugins.reset();
    }

    @Test
    public void topThreeSortFilterAndList() throws Exception {
        chance.setDayProfit(LocalDate.now(), trader("Alpha"), new BigDecimal("300"));
        chance.setDayProfit(LocalDate.now(), trader("Beta"), new BigDecimal("200.10"));
        chance.setDayProfit(LocalDate.now(), trader("Gamma"), new BigDecimal("100"));
        chance.setDayProfit(LocalDate.now(), trader("Delta"), new BigDecimal("50"));
        BackendServer.User wang = trader("Wang");
        chance.setWeekGain(false, wang, new BigDecimal("35"));
        chance.setWeekGain(false, trader("Li"), new BigDecimal("20.2"));
        chance.setWeekGain(false, trader("Zhao"), new BigDecimal("12"));

        FollowOrderIndexFragment tab = place();
        View view = tab.getView();
        RecyclerView masters = view.findViewById(R.id.master_rv);
        RecyclerView titles = view.findViewById(R.id.master_title_rv);
        assertEquals(Arrays.asList("日盈利榜", "周盈利榜"), ForumTests.rowTexts(titles, R.id.comprehensive_title));

        // The day's top three, with their profits; the list in the overall sort.
        assertTrue(ForumTests.await(() -> Arrays.asList("Alpha", "Beta", "Gamma").equals(ForumTests.rowTexts(masters, R.id.name_tv))));
        assertEquals(Arrays.asList("￥300", "￥201", "￥100"), ForumTests.rowTexts(masters, R.id.profit_rate_tv));
        assertTrue(ForumTests.await(() -> Arrays.asList("稳健牛", "远方牛", "连胜王", "新手牛").equals(orders(tab))));
        assertTrue(((CompoundButton) view.findViewById(R.id.sort_overall_rb)).isChecked());

        // The week tab: the week's top three by gain rate; a row opens that master's home.
        ForumTests.clickInRow(titles, R.id.comprehensive_title, "周盈利榜", 0);
        assertTrue(ForumTests.await(() -> Arrays.asList("Wang", "Li", "Zhao").equals(ForumTests.rowTexts(masters, R.id.name_tv))));
        assertEquals(Arrays.asList("+35%", "+21%", "+12%"), ForumTests.rowTexts(masters, R.id.profit_rate_tv));
        Intent home = ForumTests.started(() -> ForumTests.clickInRow(masters, R.id.name_tv, "Wang", 0));
        assertEquals(MasterHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(wang.id()), home.getStringExtra("userId"));

        // Sorted by win streak.
        view.findViewById(R.id.sort_wins_rb).performClick();
        assertTrue(ForumTests.await(() -> Arrays.asList("连胜王", "远方牛", "稳健牛", "新手牛").equals(orders(tab))));

        // A product from the filter keeps its orders, newest first.
        pickProduct(tab, "Copper");
        assertTrue(ForumTests.await(() -> Arrays.asList("新手牛", "连胜王", "稳健牛").equals(orders(tab))));
        assertEquals("Copper", text(view, R.id.filter_product_tv));
    }

    /** A product pick drops the sort for the newest first; a sort drops the product; "全部" keeps all; an order is followed. */
    @Test
    public void sortAndFilterOfTheFollowList() throws Exception {
        FollowOrderIndexFragment tab = place();
        View view = tab.getView();
        RadioGroup sorts = view.findViewById(R.id.sort_rg);
        assertTrue(ForumTests.await(() -> Arrays.asList("稳健牛", "远方牛", "连胜王", "新手牛").equals(orders(tab))));

        pickProduct(tab, "Copper");
        assertTrue(ForumTests.await(() -> Arrays.asList("新手牛", "连胜王", "稳健牛").equals(orders(tab))));
        assertEquals(-1, sorts.getCheckedRadioButtonId());
        assertTrue(view.findViewById(R.id.filter_product_btn).isSelected());

        view.findViewById(R.id.sort_wins_rb).performClick();
        assertTrue(ForumTests.await(() -> Arrays.asList("连胜王", "远方牛", "稳健牛", "新手牛").equals(orders(tab))));
        assertEquals(R.id.sort_wins_rb, sorts.getCheckedRadioButtonId());
        assertFalse(view.findViewById(R.id.filter_product_btn).isSelected());

        pickProduct(tab, "Copper");
        assertTrue(ForumTests.await(() -> Arrays.asList("新手牛", "连胜王", "稳健牛").equals(orders(tab))));
        pickProduct(tab, "全部");
        assertTrue(ForumTests.await(() -> Arrays.asList("新手牛", "连胜王", "远方牛", "稳健牛").equals(orders(tab))));
        assertEquals("品种筛选", text(view, R.id.filter_product_tv));
        assertEquals(-1, sorts.getCheckedRadioButtonId());

        // An order of the list is followed: the order sheet opens in follow mode on its commodity.
        assertTrue(ForumTests.await(() -> TradingStatusManager.getInstance().isMarketOpen(COPPER)));
        Intent sheet = ForumTests.started(() -> ForumTests.clickInRow(list(tab), R.id.user_name_tv, "连胜王", R.id.to_buy_tv));
        assertEquals(CreateOrderDialog.class.getName(), sheet.getComponent().getClassName());
        CreateOrderDefaultParams follow = sheet.getParcelableExtra("key_default_params");
        assertEquals(CreateOrderDefaultParams.Option.FOLLOW_ORDER, follow.getOption());
        assertEquals(COPPER, follow.getCommodityId());
    }

    /** A tap on the product filter before the quotes have come opens nothing; once they have come, it opens with them. */
    @Test
    public void productFilterTappedBeforeTheQuotesCome() throws Exception {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        FollowOrderIndexFragment tab = place();
        tab.getView().findViewById(R.id.filter_product_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        io.triggerActions();
        ShadowLooper.idleMainLooper();
        pickProduct(tab, "Copper");
        assertEquals("Copper", text(tab.getView(), R.id.filter_product_tv));
    }

    private static BackendServer.User trader(String nickname) {
        return TestServers.server.addUser(String.format("1372000%04d", USERS.incrementAndGet()), BackendServer.TEST_PASSWORD, nickname);
    }

    /** Places the tab's fragment in an activity, as the main screen adds it. */
    private FollowOrderIndexFragment place() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FollowOrderIndexFragment tab = new FollowOrderIndexFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** The follow-order list's rows by master (this test's masters only: other tests add theirs). */
    private static List<String> orders(FollowOrderIndexFragment tab) {
        List<String> rows = ForumTests.rowTexts(list(tab), R.id.user_name_tv);
        rows.retainAll(Arrays.asList("稳健牛", "远方牛", "连胜王", "新手牛"));
        return rows;
    }

    private static RecyclerView list(FollowOrderIndexFragment tab) {
        return ForumTests.list(tab.getView().findViewById(R.id.frag_container_layout));
    }

    /** Opens the product filter and taps the row showing the name. */
    private static void pickProduct(FollowOrderIndexFragment tab, String name) {
        tab.getView().findViewById(R.id.filter_product_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rows = (RecyclerView) popup.getContentView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no product " + name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Tests a master's home page and the master ranking against data put into ChanceStandIn and
 * NavStandIn, opening each page through its launch method with ForumTests.open. Before each test
 * the router restarts, the rankings are cleared and the week's end is set two hours ahead, so the
 * week countdown starts from a known value. The countdown test moves that end to 2.5 seconds ahead
 * instead. Every trader is a fresh user whose phone number comes from a shared counter, so
 * nicknames can repeat between tests but accounts never do.
 */
package com.sydara.tech.modules.trade.follow.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.modules.main.chance.DayProfitFragment;
import com.sydara.tech.modules.main.chance.WeekProfitFragment;
import com.sydara.tech.modules.square.GainSquareActivity;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.follow.master.list.MasterListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer;
import stubs.server.ChanceStandIn;
import stubs.server.NavStandIn;

/**
 * A master's home page by its route (/master/home), with his card of the week, the trades he
 * holds and the way to the gain square; the master ranking (/master/rank) with its day and week
 * tabs, each with the countdown to its list's end.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterTest {

    /**
     * Shared by every test in the class, so each trader gets a different number; the first call
     * formats 1 as "13720000001".
     */
    private static final AtomicInteger USERS = new AtomicInteger();
    /**
     * One hour in milliseconds, used to place the week's end.
     */
    private static final long HOUR = 3_600_000L;

    private static ChanceStandIn chance;

    @BeforeClass
    public static void servers() {
        TestServers.start();
        chance = ChanceStandIn.of(TestServers.server);
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        chance.clearRankings();
        // Two hours ahead, so once any time has passed the week tip reads "01:59:" followed by the
        // seconds.
        chance.setWeekEnd(System.currentTimeMillis() + 2 * HOUR);
    }

    @Test
    public void masterHomeByItsRoute() throws Exception {
        BackendServer.User master = trader("Master A");
        chance.setWeekGain(false, master, new BigDecimal("23.4"));
        chance.setLevel(master, 5);
        chance.setMasterCard(master, new BigDecimal("66.6"), 4, 120);
        // Expected to show as the list's last row, "Silver 买涨 2手 开仓价 5800.00".
        chance.addHoldTrade(master, "100200018", 1, new BigDecimal("5800.00"), 2);
        // On a commodity of its own: the gain square lists every commodity's orders.
        NavStandIn.of(TestServers.server).addGainOrder("100209999", "Winner", new BigDecimal("88"));
        // The page opens only once ContractManager holds silver's contract, so the trade row can
        // be checked against the name "Silver".
        assertTrue(ForumTests.await(() -> ContractManager.getInstance().getContract("100200018") != null));

        MasterHomeActivity home = ForumTests.open(() -> MasterHomeActivity.launch(String.valueOf(master.id())));
        assertEquals("牛人信息", home.getTitle().toString());
        RecyclerView list = ForumTests.list(ForumTests.content(home));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(list, R.id.nickname_tv).contains("Master A")));
        assertEquals("Lv.5", text(list, R.id.level_iv));
        assertEquals("累计返还120积分", text(list, R.id.return_point_tv));
        // A gain of 23.4 shows as "24%", so the rate is rounded up to a whole percent rather than
        // to the nearest; the card's 66.6 gives "67%".
        assertEquals("24%", text(list, R.id.profit_rate_tv));
        assertEquals("67%", text(list, R.id.win_rate_tv));
        assertEquals("4", text(list, R.id.wins_tv));
        // The held trade is the list's last child row.
        assertEquals("Silver 买涨 2手 开仓价 5800.00", rowText(list, list.getChildCount() - 1));
        // The no-data view's parent is hidden because the master holds a trade.
        assertEquals(View.GONE, ((View) list.findViewById(R.id.no_data_tv).getParent()).getVisibility());

        Intent square = ForumTests.started(() -> list.findViewById(R.id.gain_square_tv).performClick());
        assertEquals(GainSquareActivity.class.getName(), square.getComponent().getClassName());
        Activity squarePage = ForumTests.show(square);
        assertEquals("晒单广场", squarePage.getTitle().toString());
        RecyclerView squareRows = ForumTests.list(ForumTests.content(squarePage));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(squareRows, R.id.user_name_tv).contains("Winner")));
        // Other tests can add rows to the square, so the profit is read at Winner's own index.
        int winner = ForumTests.rowTexts(squareRows, R.id.user_name_tv).indexOf("Winner");
        assertEquals("+88", ForumTests.rowTexts(squareRows, R.id.profit_tv).get(winner));
    }

    @Test
    public void rankingWithDayAndWeekTabs() throws Exception {
        chance.setDayProfit(LocalDate.now(), trader("Alpha"), new BigDecimal("300"));
        chance.setWeekGain(false, trader("Beta"), new BigDecimal("35"));

        // launch(false) opens the ranking on its day tab.
        MasterListActivity ranking = ForumTests.open(() -> MasterListActivity.launch(false));
        View root = ForumTests.content(ranking);
        assertEquals("名人堂", text(root, R.id.tv_title));
        assertEquals("日榜规则", text(root, R.id.tv_right));
        // The day countdown depends on the clock, so only its HH:MM:SS form is matched.
        assertTrue(ForumTests.await(() -> text(root, R.id.tv_master_day_tips).matches("距今日结束：\\d\\d:\\d\\d:\\d\\d")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_master_day_tips).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_master_tips).getVisibility());
        RecyclerView dayRows = ForumTests.list(page(ranking, DayProfitFragment.class).getView());
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(dayRows, R.id.nickname_tv).contains("Alpha")));

        ((ViewPager) root.findViewById(R.id.base_view_pager)).setCurrentItem(1);
        assertEquals("跟单规则", text(root, R.id.tv_right));
        // The end was set two hours ahead in setUp, so a few seconds later the tip reads 01:59 and
        // then the seconds.
        assertTrue(ForumTests.await(() -> text(root, R.id.tv_master_tips).startsWith("距本周结束：01:59:")));
        assertEquals(View.GONE, root.findViewById(R.id.tv_master_day_tips).getVisibility());
        RecyclerView weekRows = ForumTests.list(page(ranking, WeekProfitFragment.class).getView());
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(weekRows, R.id.nickname_tv).contains("Beta")));
    }

    /**
     * Opened on the week tab, the week tip stays (the day list's answer does not replace it); it
     * counts down to 00:00:00 at the week's end and stays there.
     */
    @Test
    public void weekCountdownAfterItsEnd() throws Exception {
        // With the end 2.5 s ahead, the await waits until the tip reaches 00:00:00.
        chance.setWeekEnd(System.currentTimeMillis() + 2_500);
        chance.setWeekGain(false, trader("Gamma"), new BigDecimal("8"));
        chance.setDayProfit(LocalDate.now(), trader("Delta"), new BigDecimal("50"));

        MasterListActivity ranking = ForumTests.open(() -> MasterListActivity.launch(true));
        View root = ForumTests.content(ranking);
        assertEquals("跟单规则", text(root, R.id.tv_right));
        assertTrue(ForumTests.await(() -> text(root, R.id.tv_master_tips).equals("距本周结束：00:00:00")));
        // Sleeping past the end and idling the main looper lets any later ticks run before the tip
        // is read again; it must still read 00:00:00.
        Thread.sleep(2_500);
        ShadowLooper.idleMainLooper();
        assertEquals("距本周结束：00:00:00", text(root, R.id.tv_master_tips));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_master_tips).getVisibility());
        // The day tip stays hidden, although the day list has also answered.
        assertEquals(View.GONE, root.findViewById(R.id.tv_master_day_tips).getVisibility());
    }

    /** The page of the ranking's pager that is of the given type. */
    private static Fragment page(MasterListActivity ranking, Class<? extends Fragment> type) {
        // The pager's pages are child fragments of the fragment in frag_container_layout, not
        // fragments of the activity's own manager.
        Fragment host = ranking.getSupportFragmentManager().findFragmentById(R.id.frag_container_layout);
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    private static BackendServer.User trader(String nickname) {
        return TestServers.server.addUser(String.format("1372000%04d", USERS.incrementAndGet()), BackendServer.TEST_PASSWORD, nickname);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }
}

/*
 * Checks the chance tab and its rankings under Robolectric against shared servers, whose chance
 * state (rankings, new-post count, week end) is reset before each test. Fragments are placed in
 * plain activities, while screens reached through the router are caught with ForumTests helpers.
 * Their lists are then polled until the server data arrives. Traders are added with unique phone
 * numbers from a counter shared across the class, and money values are compared as the rows format
 * them.
 */
package com.sydara.tech.modules.main.chance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landavo.base.device.ScreenMetrics;
import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.analysis.AnalysisListFragment;
import com.sydara.tech.modules.information.InformationListFragment;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.utils.indicator.TabFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer;
import stubs.server.ChanceStandIn;
import stubs.server.NavStandIn;
import stubs.server.NewsStandIn;

/**
 * The chance tab with the new-post hint; the day ranking of a picked date (/master/day), the
 * week ranking with its countdown and last week (/master/week), the day-profit rules dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanceTest {

    /**
     * Counter behind the unique trader phone numbers, so the first call of trader gives
     * "13710000001".
     */
    private static final AtomicInteger USERS = new AtomicInteger();
    /**
     * One hour in milliseconds.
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
        chance.setNewExpertPosts(0);
        // Each test's week ends two hours from now unless the test sets another end.
        chance.setWeekEnd(System.currentTimeMillis() + 2 * HOUR);
    }

    /**
     * Three tabs; the server's new-post count marks the expert tab until the user opens it, then
     * is told there; the expert and news pages list what the server has.
     */
    @Test
    public void chanceTabsShowTheNewPostHint() throws Exception {
        TestServers.logIn(BackendServer.TEST_PHONE);
        chance.setNewExpertPosts(3);
        NavStandIn.of(TestServers.server).addAnalysis(null, "本周有色金属展望");
        NewsStandIn.of(TestServers.server).addNews("铜价创年内新高", "https://news.example/1");
        ChanceFragment tab = place(new ChanceFragment());
        assertEquals(Arrays.asList("牛人", "专家解读", "资讯"), Arrays.asList(tab.getTitles()));
        // The hint shows once the count arrives, and TabFactory records the count it showed.
        assertTrue(ForumTests.await(() -> hint(tab.getView()).getVisibility() == View.VISIBLE));
        assertEquals(3, TabFactory.expertHintShown);

        ((ViewPager) tab.getView().findViewById(R.id.base_view_pager)).setCurrentItem(1);
        // Opening the expert page hides the hint, turns it off in TabFactory and shows the count
        // in a toast.
        assertEquals(View.GONE, hint(tab.getView()).getVisibility());
        assertFalse(TabFactory.expertHintEnabled);
        assertEquals("为您更新了3条专家解读", ShadowToast.getTextOfLatestToast());
        // Each page loads its rows separately, so both lists are polled together.
        assertTrue(ForumTests.await(() -> rows(tab, AnalysisListFragment.class, R.id.analysis_title_tv).contains("本周有色金属展望")
                && rows(tab, InformationListFragment.class, R.id.news_title_tv).contains("铜价创年内新高")));
    }

    /**
     * A date picked in the picker opens its day ranking with the user's rank and gap, a row opens
     * the trader's home; the week ranking counts down to the week's end and opens last week's.
     */
    @Test
    public void dayAndWeekRankings() throws Exception {
        BackendServer.User me = TestServers.logInNewUser("Me");
        BackendServer.User alpha = trader("Alpha");
        BackendServer.User beta = trader("Beta");
        // The picked day is two days back, so Beta's 999 for today falls on another day and must
        // stay out of this list.
        LocalDate day = LocalDate.now().minusDays(2);
        chance.setDayProfit(day, alpha, new BigDecimal("300"));
        chance.setDayProfit(day, beta, new BigDecimal("200.50"));
        chance.setDayProfit(day, me, new BigDecimal("150"));
        chance.setDayProfit(LocalDate.now(), beta, new BigDecimal("999"));

        // Plain activity used only as the context the picker starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DateSelectActivity picker = ForumTests.open(() -> DateSelectActivity.start(from));
        DatePicker datePicker = picker.findViewById(R.id.datePickerView);
        // The month is padded to two digits and the day is not, which is the form the ranking's
        // title uses.
        String date = day.getYear() + "-" + String.format("%02d", day.getMonthValue()) + "-" + day.getDayOfMonth();
        // DatePicker months count from zero, hence the minus one. Changing the date finishes the
        // picker and starts the day ranking route.
        Intent dayRoute = ForumTests.started(() -> datePicker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        assertTrue(picker.isFinishing());
        MasterDayListActivity dayList = ForumTests.show(dayRoute);
        assertEquals(date + " 日榜", dayList.getTitle().toString());
        RecyclerView dayRows = ForumTests.list(dayList.findViewById(android.R.id.content));
        // Rows run 300, 200.5 and 150, and 200.50 loses its trailing zero in the row text.
        assertTrue(ForumTests.await(() -> Arrays.asList("￥300", "￥200.5", "￥150").equals(ForumTests.rowTexts(dayRows, R.id.profit_tv))));
        View card = dayList.findViewById(R.id.user_info_layout);
        // Me ranks third with 150, and the gap to the second place is 200.50 - 150 = 50.5.
        assertEquals("3", text(card, R.id.rank_tv));
        assertEquals("再接再励", text(card, R.id.tag_tv));
        assertEquals("距第二名", text(card, R.id.difference_tv));
        assertEquals("￥50.5", text(card, R.id.account_tv));

        Intent home = ForumTests.started(() -> ForumTests.clickInRow(dayRows, R.id.nickname_tv, "Alpha", 0));
        assertEquals(MasterHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(alpha.id()), home.getStringExtra("userId"));

        // Gains set with false appear in the current week's list and the one set with true in last
        // week's, so the current list shows Beta then Alpha and last week shows only Me.
        chance.setWeekGain(false, beta, new BigDecimal("35"));
        chance.setWeekGain(false, alpha, new BigDecimal("12"));
        chance.setWeekGain(true, me, new BigDecimal("20"));
        WeekProfitFragment week = place(WeekProfitFragment.newInstance(true));
        RecyclerView weekRows = ForumTests.list(week.getView());
        assertTrue(ForumTests.await(() -> Arrays.asList("Beta", "Alpha").equals(ForumTests.rowTexts(weekRows, R.id.nickname_tv))));
        // The week ends two hours after setUp, so a few seconds later the countdown reads one hour
        // and fifty-nine minutes.
        assertTrue(ForumTests.await(() -> text(week.getView(), R.id.stop_time_tv).startsWith("距本周结束：01:59:")));

        MasterWeekListActivity lastWeek = ForumTests.open(() -> week.getView().findViewById(R.id.last_week_tv).performClick());
        assertEquals("上周盈利榜", lastWeek.getTitle().toString());
        RecyclerView lastWeekRows = ForumTests.list(lastWeek.findViewById(android.R.id.content));
        assertTrue(ForumTests.await(() -> Arrays.asList("Me").equals(ForumTests.rowTexts(lastWeekRows, R.id.nickname_tv))));
        assertEquals("", text(lastWeek.findViewById(android.R.id.content), R.id.stop_time_tv));
    }

    /** The rules dialog opens from its opener, 75% of the screen wide, with the day-profit rules. */
    @Test
    public void dayProfitRulesDialog() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DayProfitRulesDialog dialog = ForumTests.open(() -> DayProfitRulesDialog.start(from));
        // The expected width truncates the float product to int, so a screen 1080 wide gives 810.
        assertEquals((int) (ScreenMetrics.width * 0.75f), dialog.getWindow().getAttributes().width);
        assertTrue(shows(dialog.getWindow().getDecorView(), dialog.getString(R.string.chance_day_rules_content)));
    }

    /** A week that has ended shows its ranking with no countdown. */
    @Test
    public void weekCountdownAfterTheWeekEnded() throws Exception {
        // The week ended an hour ago, so the countdown text must be empty.
        chance.setWeekEnd(System.currentTimeMillis() - HOUR);
        chance.setWeekGain(false, trader("Gamma"), new BigDecimal("8"));
        WeekProfitFragment week = place(WeekProfitFragment.newInstance(true));
        assertTrue(ForumTests.await(() -> Arrays.asList("Gamma").equals(ForumTests.rowTexts(ForumTests.list(week.getView()), R.id.nickname_tv))));
        assertEquals("", text(week.getView(), R.id.stop_time_tv));
    }

    private static BackendServer.User trader(String nickname) {
        // Registers a trader under the shared test password and the next unique phone number.
        return TestServers.server.addUser(String.format("1371000%04d", USERS.incrementAndGet()), BackendServer.TEST_PASSWORD, nickname);
    }

    /** Places the fragment in a plain activity, as a host places its page. */
    private static <T extends Fragment> T place(T fragment) {
        // The host is not kept, so it is not torn down after the test.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The titles (the given view of each row) a page of the tab lists (none before the page has its view). */
    private static List<String> rows(Fragment tab, Class<? extends Fragment> type, int titleId) {
        // Joins the rows of every matching page that already has a view.
        List<String> rows = new ArrayList<>();
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getView() != null) {
                rows.addAll(ForumTests.rowTexts(ForumTests.list(page.getView()), titleId));
            }
        }
        return rows;
    }

    /** The new-post mark beside the expert tab's title. */
    private static View hint(View view) {
        // Searches depth first and returns the hint inside the first group that holds the expert
        // title as a direct child, so a title nested deeper is matched only at its own parent.
        if (view instanceof ViewGroup) {
            TextView title = view.findViewById(R.id.title_tv);
            if (title != null && "专家解读".equals(title.getText().toString()) && title.getParent() == view) {
                return view.findViewById(R.id.hint_iv);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = hint(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A matching TextView counts only while it and its ancestors are visible, and a hidden
        // match ends that branch with false.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

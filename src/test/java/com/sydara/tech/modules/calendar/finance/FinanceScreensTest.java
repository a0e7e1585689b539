/*
 * Tests the finance screens by seeding dated entries on the shared test server, opening each
 * screen, and polling its list until it shows exactly the expected row texts. open() follows a
 * navigation to the intent it launches and builds whatever activity that intent names. rows()
 * forces a layout pass so that the RecyclerView has child rows to read. shows() re-fetches its
 * fragment on every poll, because pager pages may not exist yet. Times come from today(), so the
 * expected strings always use the current date at a half-past hour.
 */
package com.sydara.tech.modules.calendar.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.calendar.finance.detail.FinanceDataDetailActivity;
import com.sydara.tech.modules.information.data.InformationDataFragment;
import com.sydara.tech.modules.information.data.detail.DataDetailActivity;
import com.sydara.tech.route.RoutePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import stubs.server.FinanceStandIn;
import stubs.server.HomeStandIn;

/**
 * The finance calendar (today's data releases and events, a release in full), the flash news and the
 * financial data list: each opened by its route (the data list, which nothing hosts yet, in a plain
 * activity), injected by the root component, showing what the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceScreensTest {

    /**
     * Every activity a test opens is added here, so closeScreens() can destroy it after the test.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
        // Runs whatever is still queued on the main looper after the destroy calls, so nothing
        // left over carries into the next test.
        ShadowLooper.idleMainLooper();
    }

    /** Follows a navigation to the activity it starts and shows that activity. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(Runnable navigation) throws Exception {
        // The activity class is loaded from the intent's component name, so this one helper serves
        // any screen a route opens; the unchecked cast relies on the caller choosing the matching
        // A.
        Intent intent = ForumTests.started(navigation);
        ActivityController<A> screen = Robolectric.buildActivity(
                (Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The rows of a list fragment, laid out on a phone-sized area (none before its view is made). */
    private static List<TextView> rows(Fragment list) {
        List<TextView> rows = new ArrayList<>();
        // A missing fragment or a fragment with no view yet gives an empty list instead of an
        // exception, which lets shows() keep polling until the page appears.
        RecyclerView recycler = list == null || list.getView() == null ? null
                : list.getView().findViewById(com.landavo.base.R.id.base_recycler_view);
        if (recycler != null) {
            // Without a measure and layout pass the RecyclerView has no children; an exact 1080 by
            // 4000 area gives it a phone-width space to place rows in.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 4000);
            for (int i = 0; i < recycler.getChildCount(); i++) {
                // Each row view is taken to be a single TextView holding the row's whole text,
                // line breaks included.
                rows.add((TextView) recycler.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> texts(Fragment list) {
        return rows(list).stream().map(row -> row.getText().toString()).collect(Collectors.toList());
    }

    /** Waits for the list to show exactly these rows. */
    private static void shows(Callable<Fragment> list, String... rows) throws Exception {
        // The result of await is ignored, so a timeout still reaches the assertEquals below, which
        // reports both lists.
        TestServers.await(() -> texts(list.call()).equals(Arrays.asList(rows)));
        assertEquals(Arrays.asList(rows), texts(list.call()));
    }

    private static Fragment page(FinanceCalendarFragment calendar, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id, a colon and
        // the position, so position 1 is looked up as "android:switcher:<pager id>:1".
        return calendar.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.base_view_pager + ":" + position);
    }

    /** Today at the given hour (local time), in epoch ms. */
    private static long today(int hour) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        // Only hour and minute are set, so today(21) is 21:30 today; this is why each expected row
        // shows a time ending in ":30".
        time.set(Calendar.MINUTE, 30);
        return time.getTimeInMillis();
    }

    /** Today's releases by time and its events, not yesterday's; a tap on a release shows it in full. */
    @Test
    public void calendarShowsTodayAndOpensARelease() throws Exception {
        FinanceStandIn finance = FinanceStandIn.of(TestServers.server);
        finance.addData("非农就业人口", "美国", today(21), "17.5万", "18.0万", null, "高于预期利多美元");
        finance.addData("CPI年率", "中国", today(9), "0.2%", "0.3%", "0.4%", "物价温和上涨");
        // Subtracting 86,400,000 ms, one day, gives 21:30 yesterday, and neither expected list
        // contains this entry.
        finance.addData("昨日零售销售", "美国", today(21) - 86_400_000L, "0.1%", "0.2%", "0.3%", null);
        finance.addEvent("美联储主席讲话", "美国", today(22));

        FragmentActivity screen = open(() -> ARouter.getInstance().build(RoutePaths.FINANCE_CALENDAR).navigation());
        FinanceCalendarFragment calendar = (FinanceCalendarFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.landavo.base.R.id.base_fragment_container);
        assertEquals(Arrays.asList("财经数据", "财经事件"), Arrays.asList(calendar.getTitles()));
        // The 09:30 release comes first although it was added second, so the list is ordered by
        // time; the release with no published value shows "--".
        shows(() -> page(calendar, 0), "09:30 中国 CPI年率\n前值：0.2% 预期：0.3% 公布：0.4%",
                "21:30 美国 非农就业人口\n前值：17.5万 预期：18.0万 公布：--");
        ((ViewPager) calendar.getView().findViewById(R.id.base_view_pager)).setCurrentItem(1);
        shows(() -> page(calendar, 1), "22:30 美国 美联储主席讲话");

        // Row 1 is the 21:30 release, which has the published value missing and a text for the
        // interpretation line.
        Activity detail = open(() -> rows(page(calendar, 0)).get(1).performClick());
        assertTrue(detail instanceof FinanceDataDetailActivity);
        TextView shown = detail.findViewById(R.id.finance_detail_tv);
        // The date part is today's, formatted yyyy/MM/dd, followed by the time and the blank-line
        // separated values and interpretation.
        String release = "非农就业人口\n美国 " + DateFormat.format("yyyy/MM/dd", today(21))
                + " 21:30\n\n前值：17.5万\n预期：18.0万\n公布：--\n\n数据解读：高于预期利多美元";
        TestServers.await(() -> release.equals(shown.getText().toString()));
        assertEquals(release, shown.getText().toString());
    }

    /** The flash news, newest first. */
    @Test
    public void flashNewsNewestFirst() throws Exception {
        FinanceStandIn finance = FinanceStandIn.of(TestServers.server);
        finance.addFlash("现货黄金日内上涨1%", today(10));
        finance.addFlash("美元指数短线走低", today(11));

        FragmentActivity screen = open(() -> ARouter.getInstance().build(RoutePaths.FLASH_LIST).navigation());
        Fragment flashes = screen.getSupportFragmentManager().findFragmentById(com.landavo.base.R.id.base_fragment_container);
        String day = DateFormat.format("MM/dd", today(10)).toString();
        // Both flashes fall on the same day; the one added last, 11:30, is listed first.
        shows(() -> flashes, day + " 11:30 美元指数短线走低", day + " 10:30 现货黄金日内上涨1%");
    }

    /** The financial data list shows each release; a tap opens the releases of its category. */
    @Test
    public void dataListOpensTheCategory() throws Exception {
        HomeStandIn.of(TestServers.server).addDataRelease("FIN 初请失业金人数", false, "22.1万", "22.0万",
                "21.8万", null, today(20));
        // A bare AppCompatActivity hosts the list, because the test opens it through no route.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(host);
        InformationDataFragment list = new InformationDataFragment();
        // commitNow attaches the fragment at once, so its view exists before rows() reads it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        String row = "FIN 初请失业金人数 " + DateFormat.format("yyyy/MM/dd", today(20))
                + " 20:30\n前值：22.1万 预期：22.0万 公布：21.8万";
        // contains rather than equals, since the shared server may also return releases seeded by
        // other tests.
        assertTrue(TestServers.await(() -> texts(list).contains(row)));

        // The row is found by its text, so its place in the list does not matter.
        FragmentActivity releases = open(() -> rows(list).get(texts(list).indexOf(row)).performClick());
        assertTrue(releases instanceof DataDetailActivity);
        Fragment category = releases.getSupportFragmentManager().findFragmentById(com.landavo.base.R.id.base_fragment_container);
        shows(() -> category, row);
    }
}

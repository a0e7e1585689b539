package com.sydara.tech.modules.main.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment;
import com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment;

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
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.BackendServer;
import stubs.server.MarketStandIn;
import stubs.server.TradeStandIn;

/** The commodity list with the account, a channel's contracts on their timer, the reference quotation and its sorts. */
@RunWith(RobolectricTestRunner.class)
public class QuotationListsTest {

    private static final AtomicInteger USERS = new AtomicInteger();

    private MarketStandIn market;

    /** The channel lists' reload timer. */
    private TestScheduler timer;

    private ActivityController<AppCompatActivity> controller;

    private AppCompatActivity host;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /** Prices stay where the test puts them; the channel lists' timer runs when the test says. */
    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market = MarketStandIn.of(TestServers.server);
        market.hold(true);
        timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
    }

    /**
     * The host goes, and with it the rows' price subscriptions, before the main looper is emptied:
     * a price pushed to the main thread and left in the looper at the test's end would stall the
     * event bus's main-thread delivery for the tests after.
     */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        RxJavaPlugins.reset();
        market.hold(false);
    }

    /** The commodities with their SKUs, the account's equity and the floating P/L of its positions. */
    @Test
    public void commodityListShowsEquityAndFloatingProfit() throws Exception {
        market.setPrice("100200018", "Silver", new BigDecimal("5810.00"), new BigDecimal("5750.00"));
        BackendServer.User user = TestServers.server.addUser(String.format("1361000%04d", USERS.incrementAndGet()),
                BackendServer.TEST_PASSWORD, "Lists Tester");
        user.credit(new BigDecimal("1000.00"));
        TradeStandIn.of(TestServers.server).givePosition(user, "100200018-10", 1, 2, new BigDecimal("5800.00"), null, null);
        TestServers.logIn(user.phone());
        UserManager.getInstance().refreshAccountInfo();
        assertTrue(TestServers.await(() -> !SkuManager.getInstance().getSkus("100200018", null, null).isEmpty()));

        show(QuotationListFragment.newInstance());

        // rise 2 lots of 10 kg, opened at 5800.00, now 5810.00: +200.00 on a balance of 1000.00
        assertTrue(TestServers.await(() -> "1200.00".equals(text(R.id.account_equity_tv))));
        assertEquals("+200", text(R.id.floating_p_l_tv));
        ExpandableListView list = host.findViewById(R.id.exlist_lol);
        assertTrue(TestServers.await(() -> list.getChildCount() >= 5));
        assertEquals("Silver", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("5810.00", ((TextView) list.getChildAt(0).findViewById(R.id.latest_price_tv)).getText().toString());
        assertEquals("Silver 1kg", ((TextView) list.getChildAt(1).findViewById(R.id.tv_sku_name)).getText().toString());
        assertEquals("Silver 10kg", ((TextView) list.getChildAt(2).findViewById(R.id.tv_sku_name)).getText().toString());
        assertEquals("Copper", ((TextView) list.getChildAt(4).findViewById(R.id.name_tv)).getText().toString());
    }

    /** One channel's contracts, loaded again each time the timer fires. */
    @Test
    public void channelListReloadsOnItsTimer() throws Exception {
        market.setPrice("ag2406", new BigDecimal("7650.00"));
        market.setPrice("au2406", new BigDecimal("552.30"));
        ContractListFragment page = ContractListFragment.newInstance("SHFE");
        show(page);
        assertTrue(TestServers.await(() -> Arrays.asList("沪银2406 7650.00", "沪金2406 552.30").equals(rows(page))));

        market.setPrice("ag2406", new BigDecimal("7700.00"));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("沪银2406 7650.00", rows(page).get(0));
        timer.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(TestServers.await(() -> "沪银2406 7700.00".equals(rows(page).get(0))));
    }

    /** A tab per market channel; the page shown lists its channel's contracts. */
    @Test
    public void referenceQuotationShowsChannelTabs() throws Exception {
        ReferenceQuotationFragment reference = ReferenceQuotationFragment.newInstance();
        show(reference);

        ViewPager pages = host.findViewById(R.id.base_view_pager);
        assertTrue(TestServers.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2));
        assertEquals("上期所", reference.getPageTitle(0));
        assertEquals("大商所", reference.getPageTitle(1));
        assertTrue(TestServers.await(() -> rows(shownPage(reference)).size() == 2));
        assertTrue(rows(shownPage(reference)).get(0).startsWith("沪银2406"));
    }

    /** The amount and rate headers sort the page shown: up, then down, then back to the order loaded. */
    @Test
    public void amountAndRateSortBothWays() throws Exception {
        // ag2406 +10.00 (+0.13%), au2406 +5.00 (+0.90%), loaded in that order
        market.setPrice("ag2406", new BigDecimal("7610.00"));
        market.setPrice("au2406", new BigDecimal("560.10"));
        ReferenceQuotationFragment reference = ReferenceQuotationFragment.newInstance();
        show(reference);
        ViewPager pages = host.findViewById(R.id.base_view_pager);
        // each page's load clears the header's arrows: both pages have loaded before the taps
        assertTrue(TestServers.await(() -> pages.getAdapter() != null && rows(shownPage(reference)).size() == 2
                && reference.getChildFragmentManager().getFragments().stream()
                        .filter(page -> ((ContractListFragment) page).getContractCount() > 0).count() == 2));
        List<String> ag = Arrays.asList("沪银2406", "沪金2406");
        List<String> au = Arrays.asList("沪金2406", "沪银2406");

        assertEquals(au, clickAndRead(reference, R.id.change_amount_layout));
        assertTrue(host.findViewById(R.id.amount_up_iv).isSelected());
        assertEquals(ag, clickAndRead(reference, R.id.change_amount_layout));
        assertTrue(host.findViewById(R.id.amount_down_iv).isSelected());
        assertEquals(ag, clickAndRead(reference, R.id.change_amount_layout));
        assertTrue(!host.findViewById(R.id.amount_up_iv).isSelected() && !host.findViewById(R.id.amount_down_iv).isSelected());

        assertEquals(ag, clickAndRead(reference, R.id.change_rate_layout));
        assertTrue(host.findViewById(R.id.rate_up_iv).isSelected());
        assertEquals(au, clickAndRead(reference, R.id.change_rate_layout));
        assertTrue(host.findViewById(R.id.rate_down_iv).isSelected());
        assertEquals(ag, clickAndRead(reference, R.id.change_rate_layout));
    }

    private void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** The page the reference quotation shows (the one resumed). */
    private static Fragment shownPage(ReferenceQuotationFragment reference) {
        for (Fragment page : reference.getChildFragmentManager().getFragments()) {
            if (page.isResumed()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Taps a header column, then reads the contracts' names in the order shown. */
    private List<String> clickAndRead(ReferenceQuotationFragment reference, int id) {
        host.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        for (String row : rows(shownPage(reference))) {
            names.add(row.split(" ")[0]);
        }
        return names;
    }

    /** The rows of a channel list as shown: "name latest price". */
    private static List<String> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(com.landavo.base.R.id.base_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.name_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.latest_price_tv)).getText());
        }
        return rows;
    }
}

package com.sydara.tech.modules.main.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.app.App;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.holdposition.HoldPositionListFragment;
import com.sydara.tech.modules.trade.order.record.TradeRecordDialog;
import com.sydara.tech.modules.trade.order.record.TradeRecordListFragment;
import com.sydara.tech.modules.trade.resting.list.RestingOrderListFragment;
import com.sydara.tech.modules.trade.resting.modify.RestingOrderModifyDialog;
import com.sydara.tech.modules.trade.resting.record.RestingRecordListFragment;
import com.sydara.tech.modules.trade.resting.tabs.RestingTabsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;
import stubs.server.MarketStandIn;
import stubs.server.TradeStandIn;

/**
 * The trade tab: positions and resting orders (close, change, cancel), the trade history,
 * the resting-order history and RestingTabsFragment; the rules: a resting order fills when the
 * price crosses it, logged out the tab goes to login.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    /** Copper, the commodity of these tests: price unit 1.00. */
    private static final String COPPER = "100200019";
    private static final String COPPER_1 = "100200019-1";

    private static TradeStandIn trade;
    private static MarketStandIn market;

    private final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
        trade = TradeStandIn.of(TestServers.server);
        market = MarketStandIn.of(TestServers.server);
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market.hold(true);
        market.setPrice(COPPER, new BigDecimal("68000.00"));
        // The SKUs and contracts the cards read, loaded once for the app as at its start.
        assertTrue(TestServers.await(() -> SkuManager.getInstance().getSkuInfo(COPPER_1) != null
                && ContractManager.getInstance().getContract(COPPER) != null));
    }

    /**
     * The hosts go, and with them the tab's loads, before the main looper is emptied: a reply that
     * reached a host of an ended test would lay its rows out in the next test's app.
     */
    @After
    public void tearDown() {
        for (ActivityController<AppCompatActivity> host : hosts) {
            host.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        market.hold(false);
    }

    /** A position closes (its margin and profit back), a resting order's price changes, another is cancelled. */
    @Test
    public void positionsCloseAndRestingOrdersChangeAndCancel() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Holder");
        user.credit(new BigDecimal("100000"));
        trade.givePosition(user, COPPER_1, 1, 2, new BigDecimal("68100.00"), new BigDecimal("68600.00"), new BigDecimal("67600.00"));
        trade.addRestingOrder(user, COPPER_1, 1, 1, new BigDecimal("67000.00"), new BigDecimal("5"), null, null);
        trade.addRestingOrder(user, COPPER_1, 2, 1, new BigDecimal("69000.00"), new BigDecimal("5"), null, null);
        BigDecimal balance = user.balance();
        TradeFragment tab = tradeTab();

        RecyclerView positions = list(tab, 0, R.id.hold_position_rv);
        assertTrue(TestServers.await(() -> rows(positions) == 1));
        TextView title = tab.getView().findViewById(R.id.toolbar_title);
        assertTrue(TestServers.await(() -> "订购记录(1)".contentEquals(title.getText())));
        row(positions, 0).findViewById(R.id.close_position_btn).performClick();
        confirm();
        assertTrue(TestServers.await(() -> rows(positions) == 0));
        assertEquals("订购记录", title.getText().toString());
        // Margin 2 x prePay back, less the loss of 2 lots x 100.00 x weight 1.
        BigDecimal prePay = (BigDecimal) market.sku(COPPER_1).get("prePay");
        assertEquals(0, balance.add(prePay.multiply(BigDecimal.valueOf(2))).subtract(new BigDecimal("200")).compareTo(user.balance()));
        assertEquals(1, trade.closedTrades(user).size());

        RecyclerView resting = list(tab, 1, com.landavo.base.R.id.base_recycler_view);
        assertTrue(TestServers.await(() -> rows(resting) == 2));
        row(resting, 0).findViewById(R.id.modify_btn).performClick();
        ShadowLooper.idleMainLooper();
        RestingOrderModifyDialog modify = (RestingOrderModifyDialog) page(tab, 1).getChildFragmentManager()
                .findFragmentByTag("RestingOrderModifyDialog");
        View dialog = modify.getDialog().getWindow().getDecorView();
        EditText price = dialog.findViewById(R.id.price_et);
        assertEquals("67000.00", price.getText().toString());
        price.setText("67500.00");
        ((CheckBox) dialog.findViewById(R.id.resting_order_statement_cb)).setChecked(true);
        dialog.findViewById(R.id.base_dialog_positive_tv).performClick();
        assertTrue(TestServers.await(() -> new BigDecimal("67500.00").compareTo(
                (BigDecimal) trade.restingOrders(user).get(0).get("hungPrice")) == 0));

        BigDecimal beforeCancel = user.balance();
        row(resting, 1).findViewById(R.id.cancel_btn).performClick();
        confirm();
        assertTrue(TestServers.await(() -> "CANCEL".equals(trade.restingOrders(user).get(1).get("status"))
                && rows(resting) == 1));
        assertEquals(0, beforeCancel.add(prePay).compareTo(user.balance()));
    }

    /** Rule: a resting order fills at its price once the price has been inside its range, and not before. */
    @Test
    public void restingOrderFillsWhenThePriceCrossesIt() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Rester");
        user.credit(new BigDecimal("100000"));
        ApiService2 api = App.getAppComponent().getApiService2();
        trade.addRestingOrder(user, COPPER_1, 1, 1, new BigDecimal("67800.00"), new BigDecimal("10"), null, null);
        trade.addRestingOrder(user, COPPER_1, 2, 1, new BigDecimal("70000.00"), new BigDecimal("10"), null, null);

        // Not reached yet: both wait, no position.
        assertEquals(2, api.getRestingOrderList(page1()).blockingFirst().getData().getList().size());
        assertEquals(0, api.getHoldPositions().blockingFirst().getData().getList().size());

        // The price passes through the first order's range and leaves it again: it filled.
        market.setPrice(COPPER, new BigDecimal("67795.00"));
        market.setPrice(COPPER, new BigDecimal("68100.00"));
        assertEquals(1, api.getRestingOrderList(page1()).blockingFirst().getData().getList().size());
        List<com.sydara.tech.beans.HoldPositionInfo> held = api.getHoldPositions().blockingFirst().getData().getList();
        assertEquals(1, held.size());
        assertEquals(0, new BigDecimal("67800.00").compareTo(held.get(0).getHoldPositionPrice()));
        assertEquals(com.sydara.tech.enums.TradeType.HUNG, held.get(0).getTradeType());
        assertEquals("DEAL", trade.restingOrders(user).get(0).get("status").toString());
        assertEquals("WAIT", trade.restingOrders(user).get(1).get("status").toString());
    }

    /** The trade history lists the recent closed trades, then the old ones; empty, it leads to the quotation tab. */
    @Test
    public void tradeHistoryListsRecentThenOldTrades() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Historian");
        user.credit(new BigDecimal("100000"));
        TradeFragment empty = tradeTab();
        RecyclerView none = list(empty, 2, com.landavo.base.R.id.base_recycler_view);
        View noData = page(empty, 2).getView().findViewById(R.id.loading_view);
        assertTrue(TestServers.await(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals(0, rows(none));
        Intent quotation = ForumTests.started(() -> noData.findViewById(R.id.no_data_refresh_btn).performClick());
        assertEquals(MainActivity.class.getName(), quotation.getComponent().getClassName());
        assertEquals(MainActivity.TAB_QUOTATION, quotation.getStringExtra("tab"));

        String old = trade.givePosition(user, COPPER_1, 2, 1, new BigDecimal("67900.00"), null, null);
        String recent = trade.givePosition(user, COPPER_1, 1, 3, new BigDecimal("68100.00"), null, null);
        ApiService2 api = App.getAppComponent().getApiService2();
        api.cancelTrade(old).blockingFirst();
        api.cancelTrade(recent).blockingFirst();
        trade.setCloseDate(user, trade.closedTrades(user).get(0).get("tradeId").toString(),
                System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000);

        TradeFragment tab = tradeTab();
        RecyclerView records = list(tab, 2, com.landavo.base.R.id.base_recycler_view);
        assertTrue(TestServers.await(() -> rows(records) == 2));
        List<String> profits = ForumTests.rowTexts(records, R.id.float_profit_tv);
        assertEquals(2, profits.size());
        // Losses (the points dialog's ranking of gains is left as it was): -300 recent, -100 old.
        assertTrue(profits.get(0), profits.get(0).contains("-300"));
        assertTrue(profits.get(1), profits.get(1).contains("-100"));
        // A row's points button opens the points reward dialog of that trade.
        Intent points = ForumTests.started(() -> row(records, 0).findViewById(R.id.integral_btn_tv).performClick());
        assertEquals(TradeRecordDialog.class.getName(), points.getComponent().getClassName());
        assertEquals(trade.closedTrades(user).get(1).get("tradeId").toString(), points.getStringExtra("key_trade_id"));
        TradeRecordDialog.setListener(null);
    }

    /**
     * A closed trade's stop-loss beyond the loss limit shows the exchange default's rate.
     * Zinc (unit 0.01, 1 kg prepay 50.00, limit 50.00, default 25.00): the stop 100.00 away is past
     * the limit, so the default's 2500 ticks give 25.00 of the 50.00 prepay.
     */
    @Test
    public void tradeHistoryShowsTheDefaultLossRateForAStopPastTheLimit() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Zinc Trader");
        user.credit(new BigDecimal("100000"));
        String zinc = trade.givePosition(user, TestServers.ZINC + "-1", 1, 1, new BigDecimal("500.00"), null, new BigDecimal("400.00"));
        App.getAppComponent().getApiService2().cancelTrade(zinc).blockingFirst();

        RecyclerView records = list(tradeTab(), 2, com.landavo.base.R.id.base_recycler_view);
        assertTrue(TestServers.await(() -> rows(records) == 1));
        row(records, 0).findViewById(R.id.simple_info_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("-50%", ((TextView) row(records, 0).findViewById(R.id.loss_tv)).getText().toString());
    }

    /** The resting-order history lists the ended orders, newest first, with their state; RestingTabsFragment shows both lists. */
    @Test
    public void restingHistoryListsEndedOrders() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Rest History");
        user.credit(new BigDecimal("100000"));
        trade.addRestingOrder(user, COPPER_1, 1, 1, new BigDecimal("68000.00"), new BigDecimal("5"), null, null);
        Map<String, Object> cancelled = trade.addRestingOrder(user, COPPER_1, 2, 1, new BigDecimal("69000.00"), new BigDecimal("5"), null, null);
        trade.addRestingOrder(user, COPPER_1, 2, 2, new BigDecimal("69500.00"), new BigDecimal("5"), null, null);
        App.getAppComponent().getApiService2().cancelRestingOrder(cancelled.get("hungId").toString()).blockingFirst();

        TradeFragment tab = tradeTab();
        RecyclerView history = list(tab, 3, com.landavo.base.R.id.base_recycler_view);
        assertTrue(TestServers.await(() -> rows(history) == 2));
        List<String> states = ForumTests.rowTexts(history, R.id.status_tv);
        assertTrue(states.toString(), states.get(0).contains("已成交") || states.get(1).contains("已成交"));
        assertTrue(states.toString(), states.contains("已撤销"));

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        RestingTabsFragment tabs = RestingTabsFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        ShadowLooper.idleMainLooper();
        ViewPager pager = tabs.getView().findViewById(R.id.base_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("订购明细", tabs.getPageTitle(0));
        assertEquals("预订明细", tabs.getPageTitle(1));
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RestingOrderListFragment));
        assertTrue(tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RestingRecordListFragment));
    }

    /** Rule: logged out the tab shows the login prompt, whose button opens login, and a page other than the first asks for login. */
    @Test
    public void loggedOutTradeTabGoesToLogin() throws Exception {
        UserManager.getInstance().logout();
        ShadowLooper.idleMainLooper();
        TradeFragment tab = tradeTab();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.not_login_layout).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.base_view_pager).getVisibility());
        assertTrue(((TextView) tab.getView().findViewById(R.id.trade_unlogin_coupon_tv)).getText().toString().contains("送"));
        Intent login = ForumTests.started(() -> tab.getView().findViewById(R.id.login_btn).performClick());
        assertEquals("com.sydara.tech.modules.login.LoginActivity", login.getComponent().getClassName());

        // A page other than the positions asks for login and goes back to the first page.
        ViewPager pager = tab.getView().findViewById(R.id.base_view_pager);
        Intent again = ForumTests.started(() -> pager.setCurrentItem(2));
        assertEquals("com.sydara.tech.modules.login.LoginActivity", again.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }

    /** Places the trade tab in a plain activity, as MainActivity places its tab, and returns it. */
    private TradeFragment tradeTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        TradeFragment tab = new TradeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** The trade tab's page at this position, shown. */
    private static Fragment page(TradeFragment tab, int position) throws Exception {
        ViewPager pager = tab.getView().findViewById(R.id.base_view_pager);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        Class<?> type = new Class<?>[]{HoldPositionListFragment.class, RestingOrderListFragment.class,
                TradeRecordListFragment.class, RestingRecordListFragment.class}[position];
        Fragment[] found = new Fragment[1];
        assertTrue(TestServers.await(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    private static RecyclerView list(TradeFragment tab, int position, int listId) throws Exception {
        return page(tab, position).getView().findViewById(listId);
    }

    /** The rows the list shows, laid out on a phone-sized area. */
    private static int rows(RecyclerView list) {
        ForumTests.rowTexts(list, View.NO_ID);
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int index) {
        ForumTests.rowTexts(list, View.NO_ID);
        return list.getChildAt(index);
    }

    /** Taps the confirm button of the dialog shown last. */
    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.landavo.base.R.id.positive_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Map<String, String> page1() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        return params;
    }
}

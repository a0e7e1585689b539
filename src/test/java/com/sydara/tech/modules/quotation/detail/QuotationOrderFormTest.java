package com.sydara.tech.modules.quotation.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.views.StopProfitLossSeekBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer;
import stubs.server.TradeStandIn;

/** One contract's positions form, opened as the quotation tab's attach button opens it. */
@RunWith(RobolectricTestRunner.class)
public class QuotationOrderFormTest {

    /**
     * The contract every form is opened for; SILVER_1KG is the SKU every given position uses.
     */
    private static final String SILVER = "100200018";
    private static final String SILVER_1KG = "100200018-1";
    /**
     * Static, so the counter keeps rising across tests and each newUser gets a phone number not
     * used before in this class.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    private final TradeStandIn trade = TradeStandIn.of(TestServers.server);

    /** The forms the test opened, closed at its end (with their price subscriptions). */
    private final List<ActivityController<QuotationOrderFormDialog>> forms = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
    }

    @After
    public void closeForms() {
        for (ActivityController<QuotationOrderFormDialog> form : forms) {
            // Destroying each form ends its price subscriptions before the next test.
            form.pause().stop().destroy();
        }
        // Lets anything posted during teardown run now rather than in the next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The form lists the positions the backend holds for the user; closing the selected one in
     * bulk closes it on the server; adding an order identical to a row without stop-profit/stop-loss
     * places one, paid from the balance, and the form lists it.
     */
    @Test
    public void listsClosesInBulkAndAddsAnIdenticalOrder() throws Exception {
        BackendServer.User user = newUser(new BigDecimal("10000"));
        // The arguments are the SKU, the open direction, the count, the open price, the
        // stop-profit and the stop-loss; this is the position that is closed below.
        trade.givePosition(user, SILVER_1KG, 1, 2, new BigDecimal("5790.00"), new BigDecimal("5900.00"), new BigDecimal("5700.00"));
        // givePosition returns the server's hold position id, kept to check which position is left
        // after the bulk close.
        String fall = trade.givePosition(user, SILVER_1KG, 2, 1, new BigDecimal("5810.00"), null, null);
        QuotationOrderFormDialog form = open(user);
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        // The rows follow the order in which the positions were given.
        assertEquals(Arrays.asList("5790.00", "5810.00"), ForumTests.rowTexts(rows, R.id.open_position_price_tv));

        // Lets any pending tap debouncer clear so the radio tap is not swallowed.
        ShadowLooper.idleMainLooper();
        // Finds the row whose open price reads "5790.00" and taps its radio button, which selects
        // only that row.
        ForumTests.clickInRow(rows, R.id.open_position_price_tv, "5790.00", R.id.radio_button);
        TextView closeInBulk = form.findViewById(R.id.rapid_unsubscribe_btn);
        // The bulk-close label counts the selected rows, here 1.
        assertEquals("快速平仓(1)", closeInBulk.getText().toString());
        click(closeInBulk);
        // Only the position with id fall may be left on the server.
        assertTrue(ForumTests.await(() -> ids(trade.positions(user)).equals(Collections.singletonList(fall))));

        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(rows, R.id.open_position_price_tv).equals(Collections.singletonList("5810.00"))));
        // Read before the add, so the deposit taken by the new order can be checked exactly.
        BigDecimal balance = user.balance();
        ForumTests.clickInRow(rows, R.id.open_position_price_tv, "5810.00", R.id.add_order_btn);
        confirmAddOrder(form);
        assertTrue(ForumTests.await(() -> trade.positions(user).size() == 2));
        // The new order is the second position on the server, after the one that stayed.
        Map<String, Object> added = trade.positions(user).get(1);
        assertEquals(Arrays.asList(SILVER_1KG, 2, 1), Arrays.asList(added.get("skuId"), added.get("openDirector"), added.get("num")));
        assertNull(added.get("tpPrice"));
        // The identical order costs 580.00, the same deposit per 1 kg used in the stop-profit
        // test: the balance before minus 580.00 must equal the balance now.
        assertEquals(0, balance.subtract(new BigDecimal("580.00")).compareTo(user.balance()));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(rows, R.id.open_position_price_tv).size() == 2));

        // Restored with a new form, the question has lost the order it confirms, and goes.
        ForumTests.clickInRow(rows, R.id.open_position_price_tv, "5810.00", R.id.add_order_btn);
        // Waits until the question is showing before the activity is recreated, so the recreate
        // happens with the dialog up.
        assertTrue(ForumTests.await(() -> form.getSupportFragmentManager().findFragmentByTag("ClosePositionDialog") != null));
        // open() was called once in this test, so the last controller in forms is this form's.
        ActivityController<QuotationOrderFormDialog> controller = forms.get(forms.size() - 1);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // The recreated activity must not restore the question whose order it no longer has.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ClosePositionDialog"));
    }

    /** From a row, the stop-profit / stop-loss dialog moves the position's stop-profit one tick on and saves it. */
    @Test
    public void changesAPositionsStopProfitFromItsRow() throws Exception {
        BackendServer.User user = newUser(new BigDecimal("1000"));
        // Direction 1, count 1, open 5790.00, stop-profit 5900.00, stop-loss 5700.00.
        trade.givePosition(user, SILVER_1KG, 1, 1, new BigDecimal("5790.00"), new BigDecimal("5900.00"), new BigDecimal("5700.00"));
        QuotationOrderFormDialog form = open(user);
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        // 1 kg rise, deposit 580.00: the stop-profit 110 ticks (of 1.00) above the open price is 110 / 580
        assertEquals(Collections.singletonList("18.97%"), ForumTests.rowTexts(rows, R.id.profit_tv));

        ShadowLooper.idleMainLooper();
        ForumTests.clickInRow(rows, R.id.open_position_price_tv, "5790.00", R.id.modify_iv);
        DialogFragment[] asked = new DialogFragment[1];
        // Polls until the dialog fragment is added and has built its Dialog, since getDialog is
        // null before that.
        assertTrue(ForumTests.await(() -> (asked[0] = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("StopProfitLossSettingDialog")) != null && asked[0].getDialog() != null));
        Dialog dialog = asked[0].getDialog();
        StopProfitLossSeekBarView profit = dialog.findViewById(R.id.stop_profit_view);
        TextView ticks = profit.findViewById(R.id.point_tv);
        // 110 ticks is (5900.00 − 5790.00) / 1.00.
        assertEquals("110点", ticks.getText().toString());
        // add_btn raises the stop-profit by one tick, so 110 becomes 111.
        click(profit.findViewById(R.id.add_btn));
        assertEquals("111点", ticks.getText().toString());
        dialog.findViewById(R.id.base_dialog_positive_tv).performClick();

        // The saved stop-profit is 5790.00 + 111 × 1.00 = 5901.00; compareTo is used because
        // BigDecimal.equals also compares scale.
        assertTrue(ForumTests.await(() -> new BigDecimal("5901.00").compareTo((BigDecimal) trade.positions(user).get(0).get("tpPrice")) == 0));
        // The stop-loss is sent back unchanged.
        assertEquals(0, new BigDecimal("5700.00").compareTo((BigDecimal) trade.positions(user).get(0).get("slPrice")));
        // The row's rate follows the new stop-profit: 111 / 580 = 0.19138, shown as "19.14%".
        assertTrue(ForumTests.await(() -> Collections.singletonList("19.14%").equals(ForumTests.rowTexts(rows, R.id.profit_tv))));
    }

    /**
     * Closing the last position closes the form; a balance too low for an identical order asks to
     * recharge (a first payer in a plain prompt, one who recharged before in the balance dialog).
     */
    @Test
    public void lastCloseEndsTheFormAndLowBalanceAsksToRecharge() throws Exception {
        // No credit, so this user takes the first-payer path.
        BackendServer.User user = newUser(null);
        trade.givePosition(user, SILVER_1KG, 1, 1, new BigDecimal("5800.00"), null, null);
        QuotationOrderFormDialog form = open(user);
        RecyclerView rows = form.findViewById(R.id.recycler_view);

        ForumTests.clickInRow(rows, R.id.open_position_price_tv, "5800.00", R.id.add_order_btn);
        confirmAddOrder(form);
        assertTrue(ForumTests.await(() -> {
            // The plain prompt is not looked up by fragment tag; the newest dialog is checked for
            // a title view with that text.
            Dialog latest = ShadowDialog.getLatestDialog();
            View title = latest == null ? null : latest.findViewById(R.id.title_tv);
            return title instanceof TextView && "余额不足".equals(((TextView) title).getText().toString());
        }));
        // The prompt's positive button must open RechargeActivity.
        Intent recharge = ForumTests.started(() -> ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick());
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(1, trade.positions(user).size());

        // Selects every row, here the only position, before the bulk close.
        click(form.findViewById(R.id.select_all_btn));
        click(form.findViewById(R.id.rapid_unsubscribe_btn));
        assertTrue(ForumTests.await(() -> trade.positions(user).isEmpty()));
        // the form goes 0.9 s after the answer reaches it
        assertTrue(ForumTests.await(() -> {
            // Each poll moves the main looper clock by 100 ms, so the 0.9 s delay passes after
            // about nine polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.isFinishing();
        }));

        // 100 is credited but is below the 580.00 deposit, and a credited user takes the
        // recharged-before path.
        BackendServer.User payer = newUser(new BigDecimal("100"));
        trade.givePosition(payer, SILVER_1KG, 1, 1, new BigDecimal("5800.00"), null, null);
        QuotationOrderFormDialog again = open(payer);
        ForumTests.clickInRow(again.findViewById(R.id.recycler_view), R.id.open_position_price_tv, "5800.00", R.id.add_order_btn);
        confirmAddOrder(again);
        DialogFragment[] balance = new DialogFragment[1];
        // This path shows a DialogFragment tagged "NotEnoughBalanceDialog" instead of the plain
        // prompt.
        assertTrue(ForumTests.await(() -> (balance[0] = (DialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag("NotEnoughBalanceDialog")) != null && balance[0].getDialog() != null));
        Intent recharged = ForumTests.started(() -> balance[0].getDialog().findViewById(R.id.base_dialog_positive_tv).performClick());
        assertEquals(RechargeActivity.class.getName(), recharged.getComponent().getClassName());
        // Again no order is placed, so the payer still has exactly one position.
        assertEquals(1, trade.positions(payer).size());
    }

    /** Taps a view once the looper has let the previous tap's debouncer go (ButterKnife takes one tap at a time). */
    private static void click(View view) {
        // Idling runs the debouncer's posted reset, so the tap below is accepted.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** A new user, with a balance when given (a user who recharged) or none (a first payer). */
    private static BackendServer.User newUser(BigDecimal balance) {
        // The counter is zero-padded to four digits, so the third user's phone is "1360000" +
        // "0003" = "13600000003".
        BackendServer.User user = TestServers.server.addUser(String.format("1360000%04d", USERS.incrementAndGet()),
                BackendServer.TEST_PASSWORD, "Positions Tester");
        // With null there is no credit, which makes the user a first payer for the recharge check.
        if (balance != null) {
            user.credit(balance);
        }
        return user;
    }

    /**
     * Logs the user in (the app loads the positions given to the backend) and, once the app knows
     * silver and its SKUs, opens the form for silver.
     */
    private QuotationOrderFormDialog open(BackendServer.User user) throws Exception {
        // Logging in makes the app load the positions the backend holds for this user.
        TestServers.logIn(user.phone());
        List<String> given = ids(trade.positions(user));
        // Both the contract and the SKU must be known as well; only then is the form started.
        assertTrue(ForumTests.await(() -> given.equals(idsOf(HoldPositionManager.getInstance().getHoldPositions()))
                && ContractManager.getInstance().getContract(SILVER) != null && SkuManager.getInstance().getSkuInfo(SILVER_1KG) != null));
        // start is called with the application context; started returns the intent it fired so
        // that Robolectric can build the activity from it.
        Intent intent = ForumTests.started(() -> QuotationOrderFormDialog.start(RuntimeEnvironment.getApplication(), SILVER));
        ActivityController<QuotationOrderFormDialog> controller = Robolectric.buildActivity(QuotationOrderFormDialog.class, intent).setup();
        // Recorded before anything else can fail, so closeForms always destroys this form.
        forms.add(controller);
        QuotationOrderFormDialog form = controller.get();
        // Waits until TradingStatusManager reports silver's market as open before any test taps
        // the form.
        assertTrue(ForumTests.await(() -> TradingStatusManager.getInstance().isMarketOpen(SILVER)));
        return form;
    }

    /** Confirms the "add an identical order" question. */
    private static void confirmAddOrder(QuotationOrderFormDialog form) throws Exception {
        DialogFragment[] asked = new DialogFragment[1];
        // Polls until the question fragment is added and its Dialog exists, then presses its
        // positive button.
        assertTrue(ForumTests.await(() -> (asked[0] = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("ClosePositionDialog")) != null && asked[0].getDialog() != null));
        Dialog dialog = asked[0].getDialog();
        dialog.findViewById(R.id.base_dialog_positive_tv).performClick();
    }

    private static List<String> ids(List<Map<String, Object>> positions) {
        String[] ids = new String[positions.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = positions.get(i).get("holdPositionId").toString();
        }
        return Arrays.asList(ids);
    }

    /**
     * Reads the same ids from the app's beans so they can be compared with ids() on the server
     * side.
     */
    private static List<String> idsOf(List<com.sydara.tech.beans.HoldPositionInfo> positions) {
        String[] ids = new String[positions.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = positions.get(i).getHoldPositionId();
        }
        return Arrays.asList(ids);
    }
}

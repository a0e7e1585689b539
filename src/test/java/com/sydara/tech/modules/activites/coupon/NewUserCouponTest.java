/*
 * Tests the new-user coupon dialog against the shared test server, in its market-open,
 * market-closed, third-coupon and no-coupon forms. Each test logs in a fresh user, builds a
 * CouponInfo from the server's one-lot SKU with coupon(), and opens the dialog through show().
 * show() runs the start call, catches the intent it launches with started(), and builds the
 * activity from that intent. Results are checked from both sides: the next activity the app
 * starts, and the positions the trade server holds for that user. Every controller goes into
 * opened so that close() can tear it down after each test.
 */
package com.sydara.tech.modules.activites.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.dialog.OrderSuccessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;
import stubs.server.MarketStandIn;
import stubs.server.TradeStandIn;

/** The new-user coupon dialog: an order paid with the coupon, and its other two views. */
@RunWith(RobolectricTestRunner.class)
public class NewUserCouponTest {

    /**
     * Commodity id used by every test for the contract, the SKU lookup and the market status; its
     * one-lot SKU id is this id plus "-1".
     */
    private static final String SILVER = "100200018";

    /**
     * JUnit builds a new instance for each test, so this list only holds the current test's
     * controllers, and index 0 is the first screen it opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private MarketStandIn market;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        market = MarketStandIn.of(TestServers.server);
        market.setMarketOpen(SILVER, true);
        // Blocks until the contract and at least one SKU for the commodity have loaded, because
        // coupon() reads the SKU and the dialog's title reads the contract name.
        assertTrue(TestServers.await(() -> ContractManager.getInstance().getContract(SILVER) != null
                && !SkuManager.getInstance().getSkus(SILVER, null, null).isEmpty()));
    }

    /** Closes what a test opened, so no price view stays on the bus. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Puts the market back to open, since closedMarketGetViewAndThirdCoupon closes it on the
        // shared server.
        market.setMarketOpen(SILVER, true);
    }

    /** The coupon's view: once the market is open, "fall" and the order button place one lot paid with the coupon, then the result opens. */
    @Test
    public void couponOrderIsPlacedAndShowsTheResult() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Coupon User");
        CouponInfo coupon = coupon(user, 7);

        NewUserCouponDialog dialog = show(() -> NewUserCouponDialog.start(RuntimeEnvironment.getApplication(), coupon));
        String name = ContractManager.getInstance().getContract(SILVER).getContractName();
        // Prepay is trimmed with stripTrailingZeros and then printed with toPlainString, so 8.00
        // becomes "8" and 100 becomes "100" rather than "1E+2".
        assertEquals(dialog.getString(R.string.new_user_coupon_name, coupon.getPrepay().stripTrailingZeros().toPlainString(), name),
                text(dialog, R.id.coupon_name_tv));
        // Market status loads asynchronously, so this polls until the status is open and the
        // button shows the order text rather than the closed-market text.
        assertTrue(TestServers.await(() -> TradingStatusManager.getInstance().isMarketOpen(SILVER)
                && dialog.getString(R.string.new_coupon_order).equals(text(dialog, R.id.order_bg_iv))));

        // Choosing "fall" first sets the order direction; the position check below expects
        // direction 2 from this choice.
        dialog.findViewById(R.id.fall_layout).performClick();
        Intent result = started(() -> dialog.findViewById(R.id.order_bg_iv).performClick());
        assertEquals(OrderSuccessDialog.class.getName(), result.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
        List<Map<String, Object>> positions = TradeStandIn.of(TestServers.server).positions(user);
        assertEquals(1, positions.size());
        assertEquals(SILVER + "-1", positions.get(0).get("skuId"));
        assertEquals(2, ((Number) positions.get(0).get("openDirector")).intValue());
        // The result of a coupon order without a profit per point leaves its title without "null".
        ActivityController<OrderSuccessDialog> success = Robolectric.buildActivity(OrderSuccessDialog.class, result).setup();
        opened.add(success);
        // The title text is also passed as the failure message, so a failing run shows what the
        // title held.
        assertFalse(text(success.get(), R.id.title_tv), text(success.get(), R.id.title_tv).contains("null"));
    }

    /** The dialog opened again with another coupon (onNewIntent) orders that coupon. */
    @Test
    public void newIntentOrdersTheNewCoupon() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Second Coupon");
        NewUserCouponDialog dialog = show(() -> NewUserCouponDialog.start(RuntimeEnvironment.getApplication(), coupon(user, 7)));
        assertTrue(TestServers.await(() -> TradingStatusManager.getInstance().isMarketOpen(SILVER)
                && dialog.getString(R.string.new_coupon_order).equals(text(dialog, R.id.order_bg_iv))));
        // started() only captures the intent a second start call would launch; the test does not
        // build a second activity from it.
        Intent again = started(() -> NewUserCouponDialog.start(RuntimeEnvironment.getApplication(), coupon(user, 8)));
        // Hands that intent to the dialog already open, the first controller this test added, so
        // onNewIntent swaps in coupon 8 on the same instance.
        opened.get(0).newIntent(again);

        dialog.findViewById(R.id.fall_layout).performClick();
        started(() -> dialog.findViewById(R.id.order_bg_iv).performClick());
        List<Map<String, Object>> positions = TradeStandIn.of(TestServers.server).positions(user);
        assertEquals(1, positions.size());
        // The only position carries the new coupon's id, not the first one's id of 7.
        assertEquals(8L, positions.get(0).get("couponId"));
    }

    /** Closed market: the button only accepts and closes. No coupon: ordering asks for login. Third coupon: recharge, the dialog stays. */
    @Test
    public void closedMarketGetViewAndThirdCoupon() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Closed Market");
        CouponInfo coupon = coupon(user, 7);
        // The market is closed before the dialog opens, so the dialog reads a closed status from
        // the start.
        market.setMarketOpen(SILVER, false);
        NewUserCouponDialog closed = show(() -> NewUserCouponDialog.start(RuntimeEnvironment.getApplication(), coupon));
        assertTrue(TestServers.await(() -> !TradingStatusManager.getInstance().isMarketOpen(SILVER)
                && closed.getString(R.string.happy_acceptance).equals(text(closed, R.id.order_bg_iv))));
        // On a closed market the button just closes the dialog, and the empty positions list
        // confirms that no order was sent.
        closed.findViewById(R.id.order_bg_iv).performClick();
        assertTrue(closed.isFinishing());
        assertTrue(TradeStandIn.of(TestServers.server).positions(user).isEmpty());

        NewUserCouponDialog third = show(() -> NewUserCouponDialog.startThirdCoupon(RuntimeEnvironment.getApplication(), coupon));
        assertEquals("白银新人券", text(third, R.id.tv_coupon_name));
        assertEquals(coupon.getPrepay().stripTrailingZeros().toPlainString(), text(third, R.id.tv_coupon_prepay));
        Intent recharge = started(() -> third.findViewById(R.id.image_view).performClick());
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // Unlike the other views, the dialog stays open after it starts recharge.
        assertFalse(third.isFinishing());

        // Logging out first, together with the null coupon, gives the view whose order button
        // leads to login.
        UserManager.getInstance().logout();
        NewUserCouponDialog get = show(() -> NewUserCouponDialog.start(RuntimeEnvironment.getApplication(), null));
        Intent login = started(() -> get.findViewById(R.id.tv_place_order).performClick());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(get.isFinishing());
    }

    /** A new-user coupon of one lot of silver, as the server hands it out. */
    private CouponInfo coupon(BackendServer.User user, int couponId) {
        // The SKU map as the server reports it; its prePay and weight are copied so the coupon
        // covers exactly one lot of that SKU.
        Map<String, Object> sku = market.sku(SILVER + "-1");
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("couponId", couponId);
        coupon.put("commodityId", SILVER);
        coupon.put("couponName", "白银新人券");
        coupon.put("couponStatus", "ENABLE");
        coupon.put("weight", sku.get("weight"));
        coupon.put("prepay", sku.get("prePay"));
        coupon.put("faceAmount", sku.get("prePay"));
        coupon.put("profitLimit", new BigDecimal("50"));
        coupon.put("lossLimit", new BigDecimal("50"));
        Gson gson = new Gson();
        // Going through JSON builds the CouponInfo the way Gson builds one from a server response,
        // mapping each key to a field by name.
        return gson.fromJson(gson.toJson(coupon), CouponInfo.class);
    }

    private static String text(Activity activity, int id) {
        // Each id passed here must be a TextView or one of its subclasses, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs what starts an activity and returns the intent it started. */
    private static Intent started(Runnable start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts so the await below can only see the intent this start launches.
        shadowOf(app).clearNextStartedActivities();
        start.run();
        // A one-element array lets the lambda store the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] intent = new Intent[1];
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return intent[0];
    }

    /** Runs what starts the dialog and shows it. */
    private NewUserCouponDialog show(Runnable start) throws Exception {
        ActivityController<NewUserCouponDialog> controller =
                Robolectric.buildActivity(NewUserCouponDialog.class, started(start)).setup();
        opened.add(controller);
        return controller.get();
    }
}

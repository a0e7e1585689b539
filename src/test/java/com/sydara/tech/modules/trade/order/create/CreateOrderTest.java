package com.sydara.tech.modules.trade.order.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.CouponManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.quotation.detail.QuotationDetailActivity;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.dialog.OrderSuccessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer;
import stubs.server.CouponStandIn;
import stubs.server.OrderStandIn;
import stubs.server.PointsStandIn;
import stubs.server.TradeStandIn;

/** The create-order sheet, opened as the app's screens open it (CreateOrderDialog.start). */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    private static final String SILVER = "100200018";
    private static final String SILVER_1KG = "100200018-1";
    private static final AtomicInteger USERS = new AtomicInteger();

    private final TradeStandIn trade = TradeStandIn.of(TestServers.server);
    private final List<ActivityController<CreateOrderDialog>> sheets = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
    }

    @After
    public void closeSheets() {
        for (ActivityController<CreateOrderDialog> sheet : sheets) {
            sheet.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Market order: the sheet shows silver's SKUs and the total of one lot (prepay + commission);
     * a stop-profit of one tick is sent; the placed position is the server's, the balance
     * shown is the new one, and the result dialog shows the growth and points the server answered,
     * which the user's points then hold.
     */
    @Test
    public void placesAMarketOrderWithItsStopProfit() throws Exception {
        BackendServer.User user = newUser(new BigDecimal("10000"));
        CreateOrderDialog sheet = open(user, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL).commodityId(SILVER).side(1).build());
        RecyclerView skus = sheet.findViewById(R.id.order_type_rv);
        assertEquals(Arrays.asList("580", "5800", "58000"), ForumTests.rowTexts(skus, R.id.price_tv));
        assertEquals("合计：585.80", text(sheet, R.id.total_price_tv));
        assertEquals("10000元", text(sheet, R.id.tv_account_balance));

        View profit = sheet.findViewById(R.id.stop_profit_view);
        TextView ticks = profit.findViewById(R.id.point_tv);
        // No stop-profit is set at first; one tap sets it one tick (1.00) away.
        click(profit.findViewById(R.id.add_btn));
        assertEquals("1点", ticks.getText().toString());
        int tpTicks = 1;

        Intent result = ForumTests.started(() -> click(sheet.findViewById(R.id.create_order_btn)));
        assertEquals(OrderSuccessDialog.class.getName(), result.getComponent().getClassName());
        List<Map<String, Object>> positions = trade.positions(user);
        assertEquals(1, positions.size());
        Map<String, Object> placed = positions.get(0);
        assertEquals(Arrays.asList(SILVER_1KG, 1, 1), Arrays.asList(placed.get("skuId"), placed.get("openDirector"), placed.get("num")));
        BigDecimal tpDistance = ((BigDecimal) placed.get("tpPrice")).subtract((BigDecimal) placed.get("holdPositionPrice"));
        assertEquals(0, BigDecimal.valueOf(tpTicks).compareTo(tpDistance));
        assertTrue(ForumTests.await(() -> "9420.00元".equals(text(sheet, R.id.tv_account_balance))));
        OrderSuccessDialog shown = ForumTests.show(result);
        assertEquals("成长值：+580", ((TextView) shown.findViewById(R.id.experience_tv)).getText().toString());
        assertEquals("积分：+580", ((TextView) shown.findViewById(R.id.integral_tv)).getText().toString());
        assertEquals("580/1000", ((TextView) shown.findViewById(R.id.total_experience_tv)).getText().toString());
        // What the order added is the user's growth and points anew.
        assertTrue(ForumTests.await(() -> UserManager.getInstance().getExperienceInfo().getAmount() == 580
                && new BigDecimal("580").compareTo(UserManager.getInstance().getExperienceInfo().getPoint()) == 0));
    }

    /**
     * Coupon and points: a coupon of the commodity that pays the SKU's lot is chosen by itself;
     * the order it pays leaves the balance as it was, the app's coupons are loaded anew without it,
     * and the result shows what one point of the market earns, a new user's coupon its own layout.
     * With no coupon left the same radio pays in points: the result shows the points spent and
     * left, and the server took them from the points, not from the balance.
     */
    @Test
    public void couponsAndPointsPayTheOrder() throws Exception {
        BackendServer.User user = newUser(new BigDecimal("100"));
        PointsStandIn.of(TestServers.server).setPoints(user, new BigDecimal("100000"));
        long now = System.currentTimeMillis();
        CouponStandIn coupons = CouponStandIn.of(TestServers.server);
        coupons.give(user, SILVER, "银 1kg 体验券", null, new BigDecimal("580.00"), now - 60_000, now + 86_400_000);
        coupons.give(user, SILVER, "新人体验券", "NEW_REGISTER", new BigDecimal("580.00"), now - 60_000, now + 172_800_000);
        CreateOrderDefaultParams silver = CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL).commodityId(SILVER).build();
        CreateOrderDialog sheet = open(user, silver);
        RadioButton couponRb = sheet.findViewById(R.id.coupon_rb);
        assertTrue(ForumTests.await(() -> couponRb.isChecked()));
        assertEquals("580.00元券支付（2张可用）", couponRb.getText().toString());
        OrderSuccessDialog result = ForumTests.show(ForumTests.started(() -> click(sheet.findViewById(R.id.create_order_btn))));
        assertEquals("行情1点可赚1元", ((TextView) result.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(1, trade.positions(user).size());
        assertEquals(0, new BigDecimal("100").compareTo(user.balance()));
        assertTrue(ForumTests.await(() -> CouponManager.getInstance().getCoupons(SILVER).size() == 1));

        CreateOrderDialog newUserSheet = open(user, silver);
        result = ForumTests.show(ForumTests.started(() -> click(newUserSheet.findViewById(R.id.create_order_btn))));
        assertNotNull(result.findViewById(R.id.order_form_btn));
        assertTrue(ForumTests.await(() -> CouponManager.getInstance().getCoupons(SILVER).isEmpty()));

        CreateOrderDialog pointsSheet = open(user, silver);
        click(pointsSheet.findViewById(R.id.coupon_rb));
        assertEquals("合计：5800", text(pointsSheet, R.id.total_price_tv));
        result = ForumTests.show(ForumTests.started(() -> click(pointsSheet.findViewById(R.id.create_order_btn))));
        assertEquals("花费积分：-5800", ((TextView) result.findViewById(R.id.cost_integral_tv)).getText().toString());
        assertEquals("剩余积分：94200", ((TextView) result.findViewById(R.id.remain_integral_tv)).getText().toString());
        assertEquals(3, trade.positions(user).size());
        assertTrue(ForumTests.await(() -> new BigDecimal("94200").compareTo(UserManager.getInstance().getExperienceInfo().getPoint()) == 0));
        assertEquals(0, new BigDecimal("100").compareTo(user.balance()));
    }

    /**
     * Resting order: it takes the commodity's price range from the server and is kept waiting
     * there.
     */
    @Test
    public void placesARestingOrder() throws Exception {
        BackendServer.User user = newUser(new BigDecimal("10000"));
        OrderStandIn.of(TestServers.server).setHungRange(SILVER, new BigDecimal("5"));
        CreateOrderDialog resting = open(user, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.RESTING_ORDER).commodityId(SILVER).side(2).build());
        TextView offset = resting.findViewById(R.id.offset_et);
        assertTrue(ForumTests.await(() -> offset.length() > 0
                && new BigDecimal("5").compareTo(new BigDecimal(offset.getText().toString())) == 0));
        ((TextView) resting.findViewById(R.id.price_et)).setText("5700");
        ((CompoundButton) resting.findViewById(R.id.resting_order_statement_cb)).setChecked(true);
        click(resting.findViewById(R.id.create_order_btn));
        assertTrue(ForumTests.await(() -> trade.restingOrders(user).size() == 1));
        Map<String, Object> waiting = trade.restingOrders(user).get(0);
        assertEquals(Arrays.asList(SILVER_1KG, 2, 1, "WAIT"), Arrays.asList(waiting.get("skuId"), waiting.get("openDirector"),
                waiting.get("quantity"), waiting.get("status")));
        assertEquals(0, new BigDecimal("5700").compareTo((BigDecimal) waiting.get("hungPrice")));
        assertTrue(ForumTests.await(() -> "恭喜您挂单成功".equals(dialogTitle())));
    }

    /**
     * Follow order: a follow order names the trade it follows; its result shows the
     * growth and points the server answered, and "查看订单" goes to the trade tab.
     */
    @Test
    public void followOrderResultShowsWhatTheServerAnswered() throws Exception {
        BackendServer.User user = newUser(new BigDecimal("10000"));
        CreateOrderDialog follow = open(user, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.FOLLOW_ORDER).commodityId(SILVER).side(1).followTradeId("77").build());
        assertEquals(View.VISIBLE, follow.findViewById(R.id.follow_integral).getVisibility());
        assertEquals(View.GONE, follow.findViewById(R.id.coupon_rb_layout).getVisibility());
        Intent placed = ForumTests.started(() -> click(follow.findViewById(R.id.create_order_btn)));
        List<Map<String, Object>> follows = OrderStandIn.of(TestServers.server).follows();
        assertEquals("77", follows.get(follows.size() - 1).get("followTradeId"));
        assertEquals(1, trade.positions(user).size());

        OrderSuccessDialog result = ForumTests.show(placed);
        assertEquals("成长值：+580", ((TextView) result.findViewById(R.id.experience_tv)).getText().toString());
        assertEquals("积分：+580", ((TextView) result.findViewById(R.id.integral_tv)).getText().toString());
        assertEquals("580/1000", ((TextView) result.findViewById(R.id.total_experience_tv)).getText().toString());
        Intent main = ForumTests.started(() -> click(result.findViewById(R.id.order_form)));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tab_transaction", main.getStringExtra("tab"));
        assertTrue(result.isFinishing());
    }

    /**
     * An order above the balance places nothing and asks to recharge: a user who recharged before in
     * the not-enough-balance dialog, a first payer in the plain "余额不足" prompt.
     */
    @Test
    public void orderAboveTheBalanceAsksToRecharge() throws Exception {
        BackendServer.User payer = newUser(new BigDecimal("100"));
        CreateOrderDialog sheet = open(payer, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL).commodityId(SILVER).build());
        click(sheet.findViewById(R.id.create_order_btn));
        DialogFragment[] asked = new DialogFragment[1];
        assertTrue(ForumTests.await(() -> (asked[0] = (DialogFragment) sheet.getSupportFragmentManager()
                .findFragmentByTag("NotEnoughBalanceDialog")) != null));
        assertTrue(trade.positions(payer).isEmpty());

        BackendServer.User firstPayer = newUser(null);
        CreateOrderDialog first = open(firstPayer, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL).commodityId(SILVER).build());
        click(first.findViewById(R.id.create_order_btn));
        assertTrue(ForumTests.await(() -> "余额不足".equals(dialogTitle())));
        assertTrue(trade.positions(firstPayer).isEmpty());
    }

    /** The title of the dialog shown last, null when there is none. */
    private static String dialogTitle() {
        Dialog latest = ShadowDialog.getLatestDialog();
        View title = latest == null ? null : latest.findViewById(R.id.title_tv);
        return title instanceof TextView ? ((TextView) title).getText().toString() : null;
    }

    private static String text(CreateOrderDialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user does: more than a double tap's time after the last tap. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static BackendServer.User newUser(BigDecimal balance) {
        BackendServer.User user = TestServers.server.addUser(String.format("1370000%04d", USERS.incrementAndGet()),
                BackendServer.TEST_PASSWORD, "Order Tester");
        if (balance != null) {
            user.credit(balance);
        }
        return user;
    }

    /** Logs the user in and, once the app knows silver, its SKUs and the user's account, opens the sheet. */
    private CreateOrderDialog open(BackendServer.User user, CreateOrderDefaultParams params) throws Exception {
        TestServers.logIn(user.phone());
        UserManager.getInstance().refreshAccountInfo();
        assertTrue(ForumTests.await(() -> ContractManager.getInstance().getContract(SILVER) != null
                && SkuManager.getInstance().getSkuInfo(SILVER_1KG) != null
                && UserManager.getInstance().getAccountInfo() != null
                && UserManager.getInstance().getExperienceInfo() != null));
        // The sheet opens over a screen that shows the price (here the commodity's quotation detail, on its route).
        QuotationDetailActivity detail = ForumTests.open(() -> QuotationDetailActivity.start(SILVER));
        assertTrue(ForumTests.await(() -> PriceManager.getInstance().getPriceInfo(SILVER) != null));
        Intent intent = ForumTests.started(() -> CreateOrderDialog.start(detail, params));
        ActivityController<CreateOrderDialog> controller = Robolectric.buildActivity(CreateOrderDialog.class, intent).setup();
        sheets.add(controller);
        return controller.get();
    }
}

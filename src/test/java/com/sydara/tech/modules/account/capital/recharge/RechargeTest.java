/*
 * Tests the recharge screen in Robolectric against RechargeStandIn. Before each test the router
 * restarts, a new user logs in and the screen is opened by its route, which must list two
 * channels. One test picks a preset amount and taps recharge. It checks the browser intent and the
 * order the server created, then answers the dialog about the payment. The other test checks
 * refusals. Orders are filtered to the current user, because the server keeps those of every test.
 */
package com.sydara.tech.modules.account.capital.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;
import stubs.server.RechargeStandIn;

/** The recharge centre, opened by its route while logged in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private BackendServer.User user;

    private RechargeActivity recharge;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /** Each test logs in as a user of its own and opens the recharge centre, whose channels load. */
    @Before
    public void openLoggedIn() throws Exception {
        TestServers.startRouter();
        user = TestServers.logInNewUser("Recharge Tester");
        // ARouter, restarted just above on this test's Application, resolves the route;
        // ForumTests.open returns the activity it starts.
        recharge = ForumTests.open(() -> ARouter.getInstance().build("/account/recharge").navigation());
        RecyclerView channels = recharge.findViewById(R.id.pay_way_rv);
        // Channel names load from the server. The refusals below quote Alipay's limits, so the
        // first channel is in use without a tap.
        assertTrue(TestServers.await(() -> ForumTests.rowTexts(channels, R.id.name_tv).equals(Arrays.asList("支付宝", "银行卡"))));
    }

    /**
     * The banner shows; a chosen amount on the first channel opens its order's pay page in the
     * browser; the order stays unpaid.
     */
    @Test
    public void payOpensThePayPageAndTheResultIsUnpaid() throws Exception {
        UltraViewPager banner = recharge.findViewById(R.id.banner);
        assertTrue(TestServers.await(() -> banner.getVisibility() == View.VISIBLE));
        // The banner has one page, the count the server supplies.
        assertEquals(1, banner.getAdapter().getCount());

        RecyclerView amounts = recharge.findViewById(R.id.amount_rv);
        assertEquals(Arrays.asList("100元", "200元", "500元", "1000元", "2000元", "5000元"),
                ForumTests.rowTexts(amounts, R.id.amount_tv));
        // Tapping the 500元 preset fills the amount field with 500, and that amount is what the
        // order then carries.
        ForumTests.clickInRow(amounts, R.id.amount_tv, "500元", 0);
        assertEquals("500", ((EditText) recharge.findViewById(R.id.amount_et)).getText().toString());

        // The tap creates an order on the server and starts BrowserActivity with a URL ending in
        // /recharge/pay/ and the order's flowId.
        Intent browser = ForumTests.started(() -> recharge.findViewById(R.id.recharge_btn).performClick());
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        List<Map<String, Object>> orders = ordersOfUser();
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        // BigDecimal equals compares scale too, so this passes only while the server holds the
        // amount as 500, not 500.00.
        assertEquals(new BigDecimal("500"), order.get("amount"));
        assertEquals(RechargeStandIn.ALIPAY, order.get("payWayType"));
        assertTrue(browser.getStringExtra(BrowserActivity.EXTRA_URL).endsWith("/recharge/pay/" + order.get("flowId")));

        // After the pay page starts, the screen shows a dialog. Its positive button has the app
        // ask for the order's result, which comes back unpaid, so the toast is UNPAID_MESSAGE and
        // the order's paid flag stays false.
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.positive_btn).performClick();
        assertTrue(TestServers.await(() -> RechargeStandIn.UNPAID_MESSAGE.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, ordersOfUser().get(0).get("paid"));
    }

    /** No amount, and amounts outside the channel's limits, are refused before any order. */
    @Test
    public void amountMustBeChosenAndWithinTheChannelLimits() throws Exception {
        EditText amount = recharge.findViewById(R.id.amount_et);
        // 5 is under Alipay's minimum of 10 and 6000 over its maximum of 5000; an empty field asks
        // for an amount. None of them creates an order.
        assertEquals("支付宝单笔最低充值10元", refusal(amount, "5"));
        assertEquals("支付宝单笔最高充值5000元", refusal(amount, "6000"));
        assertEquals("请选择充值金额", refusal(amount, ""));
        assertTrue(ordersOfUser().isEmpty());
    }

    /** The toast a tap on the recharge button gives; the looper then runs the click debouncer's re-enable. */
    private String refusal(EditText amount, String typed) {
        // Clearing toasts first means a tap that shows no toast returns null rather than the
        // previous refusal's text.
        ShadowToast.reset();
        amount.setText(typed);
        recharge.findViewById(R.id.recharge_btn).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private List<Map<String, Object>> ordersOfUser() {
        List<Map<String, Object>> mine = new ArrayList<>();
        // The server's order list holds every user's orders from all tests, so only those whose
        // userId equals this user's id are kept.
        for (Map<String, Object> order : RechargeStandIn.of(TestServers.server).orders()) {
            if (order.get("userId").equals(user.id())) {
                mine.add(order);
            }
        }
        return mine;
    }
}

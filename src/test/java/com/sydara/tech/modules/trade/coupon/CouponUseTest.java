/*
 * Checks where CouponActionHandler sends a coupon's use, driving it from a bare Robolectric
 * activity and reading the activities it starts from the application's shadow. The test servers
 * start once for the class. Before each test the router restarts, a fresh user logs in, and the
 * test waits until SkuManager holds SKUs for silver, the commodity every coupon here names. The
 * started helper clears pending intents before it runs an action, so each check sees only what
 * that action started.
 */
package com.sydara.tech.modules.trade.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.sydara.tech.TestServers;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.MarketStandIn;

/** The "use" of a coupon (CouponActionHandler, as the home screen and the new-user coupon dialog hold it). */
@RunWith(RobolectricTestRunner.class)
public class CouponUseTest {

    private static final String SILVER = "100200018";

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        TestServers.logInNewUser("Coupon Use");
        // Setup fails unless SkuManager reports at least one SKU for silver before await gives up.
        assertTrue(TestServers.await(() -> !SkuManager.getInstance().getSkus(SILVER, null, null).isEmpty()));
    }

    /** A buff coupon opens the quotation tab, one not yet active the recharge centre; a usable one asks its screen for the order sheet, which opens on the coupon's SKU. */
    @Test
    public void useOpensQuotationTabRechargeOrOrderSheet() throws Exception {
        List<Object[]> asked = new ArrayList<>();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The listener stores each call as code, event and data, so the test can check what the
        // handler asked of its screen with no real presenter behind it.
        CouponActionHandler handler = new CouponActionHandler(screen.get(), (code, event, data) -> asked.add(new Object[]{code, event, data}));

        Intent quotation = started(() -> handler.useCoupon(coupon("WELFARE_BUFF", "ENABLE")));
        assertEquals(MainActivity.class.getName(), quotation.getComponent().getClassName());
        assertEquals("tab_quotation", quotation.getStringExtra("tab"));

        Intent recharge = started(() -> handler.useCoupon(coupon(null, "WILL_ACTIVE")));
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());

        CouponInfo usable = coupon(null, "ENABLE");
        // This case starts nothing directly; it must reach the listener exactly once, with the
        // very same coupon object as data, as the assertSame checks.
        handler.useCoupon(usable);
        assertEquals(1, asked.size());
        assertEquals(SILVER, asked.get(0)[0]);
        assertEquals(CreateOrderListener.ActionEvent.CREATE_ORDER_USER_COUPON, asked.get(0)[1]);
        assertSame(usable, asked.get(0)[2]);

        // showCreateOrder is called as the screen would call it after the listener; it must return
        // true and start CreateOrderDialog.
        Intent sheet = started(() -> assertTrue(handler.showCreateOrder(usable)));
        assertEquals(CreateOrderDialog.class.getName(), sheet.getComponent().getClassName());
        screen.pause().stop().destroy();
    }

    /** A coupon of one lot of silver. */
    private static CouponInfo coupon(String type, String status) {
        Map<String, Object> sku = MarketStandIn.of(TestServers.server).sku(SILVER + "-1");
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("couponId", 11);
        coupon.put("commodityId", SILVER);
        coupon.put("couponType", type);
        coupon.put("couponStatus", status);
        coupon.put("weight", sku.get("weight"));
        coupon.put("prepay", sku.get("prePay"));
        Gson gson = new Gson();
        // A round trip through JSON fills CouponInfo by the field names Gson maps, with no
        // setters; Gson leaves out null values by default, so a null type is simply absent from
        // the JSON.
        return gson.fromJson(gson.toJson(coupon), CouponInfo.class);
    }

    private static Intent started(Runnable start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this, an intent queued by an earlier action could be returned as this one's.
        shadowOf(app).clearNextStartedActivities();
        start.run();
        Intent[] intent = new Intent[1];
        // Polls until an intent is started; the one-element array lets the lambda hand the intent
        // out, because a lambda cannot assign a local variable.
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return intent[0];
    }
}

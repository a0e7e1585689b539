/*
 * Checks that the coupon centre sends a logged-out user to login, then lists a fresh user's
 * coupons under a usable tab and an expired/used tab. Coupons are seeded on the backend with
 * validity windows relative to one captured time, so each lands in a known tab and state.
 * Activities are caught from the application's started-intent queue and built with that intent.
 * Rows are read by laying out each tab's RecyclerView and joining three text views per row.
 */
package com.sydara.tech.modules.trade.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.common.explain.ExplainDialog;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.trade.coupon.list.CouponListFragment;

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
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.CouponStandIn;

/** The coupon centre behind login, with its usable and used/expired tabs. */
@RunWith(RobolectricTestRunner.class)
public class CouponCentreTest {

    /**
     * One hour in milliseconds, 3600 × 1000, used to place each coupon's start and end around now.
     */
    private static final long HOUR = 3_600_000L;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
    }

    @Test
    public void couponCentreNeedsLoginAndShowsBothTabs() throws Exception {
        // Logging out first makes openCouponPage hit the login gate regardless of what an earlier
        // test left.
        UserManager.getInstance().logout();
        assertEquals(LoginActivity.class.getName(), started(CouponActivity::openCouponPage).getComponent().getClassName());

        // A new user holds only the four coupons below, so the expected row counts are exact.
        BackendServer.User user = TestServers.logInNewUser("Coupons");
        CouponStandIn coupons = CouponStandIn.of(TestServers.server);
        // now is read once, so every window is relative to the same instant.
        long now = System.currentTimeMillis();
        // The 50 coupon started an hour ago and ends in 48h, so it is usable. Its amount of 50.00
        // must still show as 50元.
        coupons.give(user, "100200018", "白银50元券", null, new BigDecimal("50.00"), now - HOUR, now + 48 * HOUR);
        // The 20 coupon starts in 24h, so it is listed on the usable tab but as not yet in force.
        coupons.give(user, "100200018", "白银20元券", null, new BigDecimal("20"), now + 24 * HOUR, now + 72 * HOUR);
        // The 10 coupon ended an hour ago, so it is expired.
        coupons.give(user, "100200019", "铜10元券", null, new BigDecimal("10"), now - 48 * HOUR, now - HOUR);
        // The 30 coupon lies inside its window but is marked used, so it falls on the second tab
        // as well.
        coupons.use(user, coupons.give(user, "100200019", "铜30元券", null, new BigDecimal("30"), now - HOUR, now + 24 * HOUR));

        Intent intent = started(CouponActivity::openCouponPage);
        ActivityController<CouponActivity> controller = Robolectric.buildActivity(CouponActivity.class, intent).setup();
        CouponActivity page = controller.get();
        assertEquals("优惠券", page.getSupportActionBar().getTitle().toString());
        TabLayout tabs = page.findViewById(com.landavo.base.R.id.base_tab_layout);
        assertEquals("可使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已失效", tabs.getTabAt(1).getText().toString());

        // Usable first, soonest end first; the one not yet in force says so.
        assertTrue(TestServers.await(() -> rows(page, 0).size() == 2));
        // The 50 coupon ends at 48h and the 20 coupon at 72h, so the soonest end comes first.
        assertEquals("白银50元券|50元|可使用", rows(page, 0).get(0));
        assertEquals("白银20元券|20元|未生效", rows(page, 0).get(1));

        tabs.getTabAt(1).select();
        // Idling lets the tab selection switch the pager before the second list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestServers.await(() -> rows(page, 1).size() == 2));
        assertEquals("铜30元券|30元|已失效", rows(page, 1).get(0));
        assertEquals("铜10元券|10元|已失效", rows(page, 1).get(1));

        // The menu item opens the explanation as an activity, which is caught from the started
        // intents and built with the same intent.
        Intent explain = started(() -> shadowOf(page).clickMenuItem(R.id.explain_action));
        assertEquals(ExplainDialog.class.getName(), explain.getComponent().getClassName());
        ExplainDialog dialog = Robolectric.buildActivity(ExplainDialog.class, explain).setup().get();
        assertEquals("优惠券说明", ((TextView) dialog.findViewById(R.id.explain_title_tv)).getText().toString());
        dialog.findViewById(R.id.explain_ok_btn).performClick();
        assertTrue(dialog.isFinishing());
        // Drives the page through the rest of its lifecycle at the end of the test.
        controller.pause().stop().destroy();
    }

    /** The rows of a tab's list as "name|amount|state". */
    private static List<String> rows(CouponActivity page, int tab) {
        ViewPager pager = page.findViewById(com.landavo.base.R.id.base_view_pager);
        // instantiateItem returns the fragment the pager holds for that position, whose view holds
        // the list.
        CouponListFragment list = (CouponListFragment) pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView recycler = list.getView().findViewById(com.landavo.base.R.id.base_recycler_view);
        recycler.measure(0, 0);
        // Layout at 1080×1920 makes the RecyclerView bind its rows, so only rows that fit in that
        // height are counted.
        recycler.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(text(recycler.getChildAt(i), R.id.coupon_name_tv) + "|" + text(recycler.getChildAt(i), R.id.coupon_amount_tv)
                    + "|" + text(recycler.getChildAt(i), R.id.coupon_status_tv));
        }
        return rows;
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent started(Runnable action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the queue first makes the returned intent the one started by this action.
        shadowOf(app).clearNextStartedActivities();
        action.run();
        Intent[] intent = new Intent[1];
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return intent[0];
    }
}

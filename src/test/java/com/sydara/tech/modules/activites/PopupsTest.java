package com.sydara.tech.modules.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.PopTypeInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.activites.advert.MainAdvertDialog;
import com.sydara.tech.modules.activites.coupon.NewCouponGainDialog;
import com.sydara.tech.modules.activites.coupon.NewCouponLossDialog;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.utils.FeatureUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.BackendServer;
import stubs.server.PopupsStandIn;

/** The home advert, coupon-gain and coupon-loss popups, each opened as the home screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    private BackendServer.User user;

    private PopupsStandIn popups;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /** Each test logs in as a user of its own, with alerts of its own; the countdown is on. */
    @Before
    public void login() throws Exception {
        TestServers.startRouter();
        countDown(true);
        popups = PopupsStandIn.of(TestServers.server);
        user = TestServers.logInNewUser("Popup Tester");
    }

    @After
    public void countDownOff() throws Exception {
        countDown(false);
    }

    /** The advert shows its picture; a tap opens its link's route; close closes it and records the day it was shown. */
    @Test
    public void advertOpensItsLinkAndCloses() throws Exception {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("mainPhoto", popups.advertImageUrl());
        advert.put("title", "Forum week");
        advert.put("linkUrl", "/forum/index");
        BannerInfo banner = new Gson().fromJson(new Gson().toJson(advert), BannerInfo.class);

        MainAdvertDialog dialog = show(() -> MainAdvertDialog.start(RuntimeEnvironment.getApplication(), banner));
        Intent link = started(() -> dialog.findViewById(R.id.main_advert_iv).performClick());
        assertEquals("com.landavo.social.modules.index.ForumIndexActivity", link.getComponent().getClassName());

        dialog.findViewById(R.id.close_btn).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(PreferenceStore.getLong(popups.advertImageUrl(), 0L) > 0);
    }

    /** The gain popup shows the profit; closing it deletes its alert on the server. */
    @Test
    public void couponGainShowsProfitAndDeletesAlertOnClose() throws Exception {
        PopTypeInfo gain = raiseAlert("NEW_COUPON_GAIN", "closeGainAndLoss", new BigDecimal("128.50"));

        NewCouponGainDialog dialog = show(() -> NewCouponGainDialog.start(RuntimeEnvironment.getApplication(), gain, "NEW_COUPON_GAIN"));
        assertEquals("+128.5", text(dialog, R.id.profit_tv));

        dialog.findViewById(R.id.close_iv).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(TestServers.await(() -> popups.alertTypes(user).isEmpty()));
        assertNull(pendingAlert());
    }

    /** "Now recharge": a user who never paid gets the coupon page, one who paid the recharge centre. */
    @Test
    public void nowRechargeOpensCouponPageOrRecharge() throws Exception {
        PopTypeInfo gain = raiseAlert("NEW_COUPON_GAIN", "closeGainAndLoss", BigDecimal.TEN);
        NewCouponGainDialog firstPayer = show(() -> NewCouponGainDialog.start(RuntimeEnvironment.getApplication(), gain, "NEW_COUPON_GAIN"));
        Intent couponPage = started(() -> firstPayer.findViewById(R.id.now_recharge_tv).performClick());
        assertEquals(BrowserActivity.class.getName(), couponPage.getComponent().getClassName());

        user.credit(new BigDecimal("100"));
        TestServers.reload(UserManager.getInstance()::refreshInfo, () -> !UserManager.getInstance().getUser().isFirstPay());
        NewCouponGainDialog payer = show(() -> NewCouponGainDialog.start(RuntimeEnvironment.getApplication(), gain, "NEW_COUPON_GAIN"));
        Intent recharge = started(() -> payer.findViewById(R.id.now_recharge_tv).performClick());
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertTrue(payer.isFinishing());
    }

    /** The loss popup shows the prepay and the commodity; closing it deletes its alert on the server. */
    @Test
    public void couponLossShowsPrepayAndDeletesAlertOnClose() throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("prepay", new BigDecimal("50.00"));
        data.put("commodityName", "白银");
        popups.addAlert(user, "NEW_COUPON_LOSS", data);
        PopTypeInfo loss = pendingAlert();

        NewCouponLossDialog dialog = show(() -> NewCouponLossDialog.start(RuntimeEnvironment.getApplication(), loss, "NEW_COUPON_LOSS"));
        assertEquals("50", text(dialog, R.id.price_tv));
        assertEquals(dialog.getString(R.string.new_coupon_loss_name, "白银"), text(dialog, R.id.name_tv));

        dialog.findViewById(R.id.go_order_tv).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(TestServers.await(() -> popups.alertTypes(user).isEmpty()));
    }

    /** The countdown starts at one hour and stops at its end (3600 ticks of a second). */
    @Test
    public void countDownRunsOneHour() throws Exception {
        user.credit(BigDecimal.TEN);
        TestServers.reload(UserManager.getInstance()::refreshInfo, () -> !UserManager.getInstance().getUser().isFirstPay());
        PopTypeInfo gain = raiseAlert("NEW_COUPON_GAIN", "closeGainAndLoss", BigDecimal.ONE);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            NewCouponGainDialog dialog = show(() -> NewCouponGainDialog.start(RuntimeEnvironment.getApplication(), gain, "NEW_COUPON_GAIN"));
            clock.triggerActions();
            ShadowLooper.idleMainLooper();
            assertEquals(dialog.getString(R.string.coupon_stop_time, "01:00:00"), text(dialog, R.id.count_down_tv));
            clock.advanceTimeBy(2, TimeUnit.HOURS);
            ShadowLooper.idleMainLooper();
            assertEquals(dialog.getString(R.string.coupon_stop_time, "00:00:01"), text(dialog, R.id.count_down_tv));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** Turns the server's countdown flag on or off and waits until the app has it. */
    private static void countDown(boolean on) throws Exception {
        TestServers.setConfig(() -> FeatureUtils.isEnabled() == on, "couponCountDown", String.valueOf(on));
    }

    /** The server raises an alert with one value; returns its data as the server hands it out. */
    private PopTypeInfo raiseAlert(String type, String field, Object value) throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        popups.addAlert(user, type, data);
        return pendingAlert();
    }

    /** The data of the first alert app/general/alert hands out, or null when none is pending. */
    private PopTypeInfo pendingAlert() throws Exception {
        Request request = new Request.Builder().url(TestServers.server.baseUrl() + "app/general/alert")
                .header("Authorization", UserManager.getInstance().getToken())
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Reply reply = new Gson().fromJson(response.body().string(), Reply.class);
            assertEquals(200, reply.code);
            return reply.data == null ? null : reply.data.data;
        }
    }

    private static final class Reply {
        int code;
        Alert data;
    }

    private static final class Alert {
        String type;
        PopTypeInfo data;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs what starts an activity and returns the intent it started. */
    private static Intent started(Runnable start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        start.run();
        Intent[] intent = new Intent[1];
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return intent[0];
    }

    /** Runs what starts an activity and shows the activity it started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T show(Runnable start) throws Exception {
        Intent intent = started(start);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

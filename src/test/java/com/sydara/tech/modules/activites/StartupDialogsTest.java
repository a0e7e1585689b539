/*
 * Robolectric tests of the dialogs the main screen opens from the server's alerts and config, at
 * start and at each later login. Each test turns the invite-code flag on. Every activity built
 * through the open helpers is kept in a list, and after the test the list is torn down in reverse
 * and the user state cleared. The main screen can start several activities at once, so collect
 * drains all queued intents into a list until each wanted class is present, and find picks one by
 * class name. alertOnLogin creates a user with one pending alert, logs them in and returns the
 * dialog's intent.
 */
package com.sydara.tech.modules.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.modules.activites.coupon.NewCouponGainDialog;
import com.sydara.tech.modules.activites.coupon.NewCouponLossDialog;
import com.sydara.tech.modules.activites.coupon.NewUserCouponDialog;
import com.sydara.tech.modules.activites.coupon.TotalLossDialog;
import com.sydara.tech.modules.activites.invite.InviteCodeDialog;
import com.sydara.tech.modules.main.MainActivity;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer;
import stubs.server.MarketStandIn;
import stubs.server.PopupsStandIn;

/** The dialogs the main screen opens at start from the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest {

    /**
     * Static, so each user added across the class gets its own phone: the first call gives
     * "1368800" plus "0001".
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * Controllers of every activity these tests built, torn down after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private PopupsStandIn popups;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        popups = PopupsStandIn.of(TestServers.server);
        // Waits until the config manager reports the invite code enabled, since the startup flow
        // below expects the invite dialog.
        TestServers.setConfig(() -> ConfigManager.getInstance().isEnabled(ConfigManager.KEY_INVITE_CODE), "inviteCode", "true");
    }

    @After
    public void close() {
        // Reversed so the last opened is destroyed first, before the main screen it sits over.
        Collections.reverse(opened);
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Runs work posted by the teardown before the user state is cleared.
        ShadowLooper.idleMainLooper();
        UserManager.getInstance().clearState();
        // Removed from the server's config so a later test class starts without the flag.
        TestServers.server.config().remove("inviteCode");
    }

    /** A new user who paid: the loss box, the invite code and the gift popup; closing the box deletes its alert, the code binds. */
    @Test
    public void startShowsLossBoxAdvertInviteAndGiftPopup() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("Startup");
        user.credit(new BigDecimal("100"));
        // After the credit of 100, the wait ends once the refreshed user is no longer marked as
        // first pay.
        TestServers.reload(UserManager.getInstance()::refreshInfo, () -> !UserManager.getInstance().getUser().isFirstPay());
        Map<String, Object> loss = new LinkedHashMap<>();
        // Stored negative; the box is checked to show "128.5", without the sign and trailing zero.
        loss.put("closeGainAndLoss", new BigDecimal("-128.50"));
        popups.addAlert(user, "LOSS_BOX", loss);
        popups.setGiftPopup(user, popups.advertImageUrl(), "/forum/index");

        MainActivity main = open(MainActivity::start, MainActivity.class);
        List<Intent> started = new ArrayList<>();
        // Waits until the loss box has started; other intents the main screen started stay in the
        // list.
        assertTrue(TestServers.await(() -> collect(started, TotalLossDialog.class)));

        TotalLossDialog box = open(started, TotalLossDialog.class);
        assertEquals(box.getString(R.string.total_loss_amount, "128.5"), text(box, R.id.loss_amount_tv));
        box.findViewById(R.id.i_know_tv).performClick();
        assertTrue(box.isFinishing());
        // Closing the box must delete its alert on the server.
        assertTrue(TestServers.await(() -> popups.alertTypes(user).isEmpty()));

        // The invite code is a Dialog, not an activity, so it is read through ShadowDialog.
        assertTrue(TestServers.await(() -> ShadowDialog.getLatestDialog() instanceof InviteCodeDialog));
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.invite_code_et)).setText("FRIEND7");
        invite.findViewById(R.id.invite_code_bind_tv).performClick();
        // The bind counts once the server holds the code for this user and the dialog is
        // dismissed.
        assertTrue(TestServers.await(() -> "FRIEND7".equals(popups.inviteCode(user)) && !invite.isShowing()));

        // The gift image view may not exist yet, so it is checked for null before its visibility.
        assertTrue(TestServers.await(() -> main.findViewById(R.id.popup_iv) != null
                && main.findViewById(R.id.popup_iv).getVisibility() == View.VISIBLE));
        Intent link = started(() -> main.findViewById(R.id.popup_iv).performClick());
        assertEquals("com.landavo.social.modules.index.ForumIndexActivity", link.getComponent().getClassName());
    }

    /** Each coupon alert the server has when a user logs in opens its dialog over the main screen. */
    @Test
    public void eachCouponAlertOpensItsDialog() throws Exception {
        // The market is opened first; the later alert is raised only once the trading status
        // manager sees it open.
        MarketStandIn.of(TestServers.server).setMarketOpen("100200018", true);
        // The main screen is opened once; each alertOnLogin logs in another user while it stays
        // up.
        open(MainActivity::start, MainActivity.class);
        Map<String, Object> gain = new LinkedHashMap<>();
        gain.put("closeGainAndLoss", new BigDecimal("12"));
        alertOnLogin("NEW_COUPON_GAIN", gain, NewCouponGainDialog.class);
        Map<String, Object> loss = new LinkedHashMap<>();
        loss.put("prepay", new BigDecimal("50"));
        alertOnLogin("NEW_COUPON_LOSS", loss, NewCouponLossDialog.class);

        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("couponId", 3);
        coupon.put("commodityId", "100200018");
        coupon.put("couponName", "白银新人券");
        coupon.put("prepay", new BigDecimal("580"));
        // List data goes through addCouponAlert; the map form goes through addAlert.
        Intent third = alertOnLogin("NEW_COUPON_NOT_ACTIVE", Collections.singletonList(coupon), NewUserCouponDialog.class);
        assertEquals("白银新人券", text(open(third, NewUserCouponDialog.class), R.id.tv_coupon_name));

        coupon.put("weight", BigDecimal.ONE);
        coupon.put("profitLimit", new BigDecimal("50"));
        coupon.put("lossLimit", new BigDecimal("50"));
        assertTrue(TestServers.await(() -> TradingStatusManager.getInstance().isMarketOpen("100200018")));
        Intent use = alertOnLogin("COUPON_NEW_USER", Collections.singletonList(coupon), NewUserCouponDialog.class);
        // With a prepay of 580 the name text starts with "580元".
        assertTrue(text(open(use, NewUserCouponDialog.class), R.id.coupon_name_tv).startsWith("580元"));
    }

    /** Logs in a new user for whom the server has one alert; returns the dialog the main screen started for it. */
    @SuppressWarnings("unchecked")
    private Intent alertOnLogin(String type, Object data, Class<?> dialog) throws Exception {
        // Each alert gets a new user whose name is the alert type, so the alert meets a first
        // login.
        BackendServer.User user = TestServers.server.addUser(String.format("1368800%04d", PHONES.incrementAndGet()),
                BackendServer.TEST_PASSWORD, type);
        if (data instanceof List) {
            popups.addCouponAlert(user, type, (List<Map<String, Object>>) data);
        } else {
            popups.addAlert(user, type, (Map<String, Object>) data);
        }
        // Cleared so only intents started after this login are collected.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestServers.logIn(user.phone());
        List<Intent> started = new ArrayList<>();
        assertTrue(TestServers.await(() -> collect(started, dialog)));
        // Returns only the wanted dialog's intent; others started alongside are ignored.
        return find(started, dialog);
    }

    /** Takes the started intents in until one of each class is in. */
    private static boolean collect(List<Intent> started, Class<?>... classes) {
        Intent next;
        // Drains every queued intent, and each call adds to the same list, so an intent taken on
        // an earlier poll is still found.
        while ((next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next);
        }
        // True only when every given class has an intent in the list; with no classes it is true
        // at once.
        for (Class<?> type : classes) {
            if (find(started, type) == null) {
                return false;
            }
        }
        return true;
    }

    private static Intent find(List<Intent> started, Class<?> type) {
        for (Intent intent : started) {
            // Intents without a component are skipped.
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private <T extends Activity> T open(List<Intent> started, Class<T> type) {
        return open(find(started, type), type);
    }

    private <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() takes the activity through create, start and resume; the controller is kept for
        // teardown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // Runs work the activity posted while starting before the caller reads its views.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private <T extends Activity> T open(Runnable opener, Class<T> type) throws Exception {
        return open(started(opener), type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs what starts an activity and returns the intent it started. */
    private static Intent started(Runnable start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first so the intent returned comes from this start.
        shadowOf(app).clearNextStartedActivities();
        start.run();
        Intent[] intent = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled; the wait ends once one is
        // queued.
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return intent[0];
    }
}

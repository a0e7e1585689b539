/*
 * Drives MainActivity under Robolectric against local servers and an MQTT broker that are started
 * once per class. It checks which tabs show for each login state and server flag, where each
 * static opener lands, the double-back exit, pushed hints and price Snackbars, the device ids sent
 * at start, and the screen's event handlers. Every screen is opened by running an opener through
 * the router, catching the MainActivity intent it starts, and building the activity from that
 * intent. Later openers hand their intent to the same activity through newIntent. After each test,
 * login state and sticky bus events are cleared, and before each test the follow flag is switched
 * off.
 */
package com.sydara.tech.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.mqtt.message.MqttMessageEvent;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.config.UmengConfig;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.MessageTipEvent;
import com.sydara.tech.event.NewVersionEvent;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.MainStandIn;
import stubs.server.MarketStandIn;
import stubs.server.MqttBroker;
import stubs.server.SettingsStandIn;

/** The main screen opened through its route, its tabs, start work, pushes and handlers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Commodity code used as the commodity id, the contract code and the prefix of the sku id in
     * the opener and push tests.
     */
    private static final String SILVER = "100200018";

    /**
     * Controller of the screen the current test opened. close tears it down and reopen hands new
     * intents to it, so open must run before reopen.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void servers() {
        // The servers start once for the class, while the router restarts before each test.
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        TestServers.startRouter();
        // Each test starts with the follow feature off, so tab 1 stays hidden until a test turns
        // the flag on.
        config("followEnabled", false);
    }

    @After
    public void close() {
        if (controller != null) {
            // The activity goes through pause, stop and destroy, and then the main looper runs so
            // that work posted during teardown finishes before the next test.
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        // Clearing the user state and sticky events such as NewVersionEvent here keeps them from
        // reaching the next test's screen.
        UserManager.getInstance().clearState();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Logged out the tab bar offers home, valuation and user; logged in home, quotation,
     * transaction and user (follow by the server's flag); the open screen follows a login, the flag
     * and a logout.
     */
    @Test
    public void tabsFollowLoginAndFeatureState() throws Exception {
        MainActivity main = open(MainActivity::start);
        assertEquals(MainActivity.TAB_HOME, main.mTabHost.getCurrentTabTag());
        // Indices are positions in the tab widget, so the compared string here is "067".
        assertTabs(main, 0, 6, 7);

        TestServers.logInNewUser("Tabs");
        // A login change reaches the screen through posted work, so the looper runs before the
        // tabs are checked.
        ShadowLooper.idleMainLooper();
        assertTabs(main, 0, 2, 3, 7);
        config("followEnabled", true);
        // The flag is applied asynchronously, so the test waits for tab 1 to turn visible before
        // it checks the whole set.
        assertTrue(TestServers.await(() -> main.mTabHost.getTabWidget().getChildTabViewAt(1).getVisibility() == View.VISIBLE));
        assertTabs(main, 0, 1, 2, 3, 7);
        UserManager.getInstance().logout();
        ShadowLooper.idleMainLooper();
        // After logout the follow tab stays because the flag is still on, and tab 6 returns in
        // place of tabs 2 and 3.
        assertTabs(main, 0, 1, 6, 7);
    }

    /** startTab, startWithUrl, startTabWithDirect and startOpenOrder each land where they say. */
    @Test
    public void openersSelectTheirTabOrPage() throws Exception {
        TestServers.logInNewUser("Openers");
        MarketStandIn.of(TestServers.server).setMarketOpen(SILVER, true);
        MainActivity main = open(() -> MainActivity.startTab(MainActivity.TAB_USER));
        assertEquals(MainActivity.TAB_USER, main.mTabHost.getCurrentTabTag());

        // The URL route passes through the main screen and then starts BrowserActivity, and
        // startedNow drains started intents until it finds that one.
        reopen(() -> MainActivity.startWithUrl("/app/browser?url=" + android.net.Uri.encode(TestServers.server.baseUrl())));
        assertTrue(TestServers.await(() -> startedNow(BrowserActivity.class)));

        reopen(() -> MainActivity.startTabWithDirect(MainActivity.TAB_QUOTATION, SILVER, "1"));
        assertEquals(MainActivity.TAB_QUOTATION, main.mTabHost.getCurrentTabTag());
        // The order dialog opens from posted work, so each poll advances the looper by 50 ms
        // before it drains started intents.
        assertTrue(TestServers.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return startedNow(CreateOrderDialog.class);
        }));

        Map<String, Object> position = new LinkedHashMap<>();
        position.put("commodityId", SILVER);
        position.put("skuId", SILVER + "-1");
        position.put("openDirector", 2);
        position.put("num", 1);
        position.put("holdPositionPrice", new BigDecimal("5800"));
        // The position is built as a map and round-tripped through Gson, so HoldPositionInfo is
        // filled by its JSON field names.
        HoldPositionInfo hold = new Gson().fromJson(new Gson().toJson(position), HoldPositionInfo.class);
        // Switching away first shows that startOpenOrder itself moves the screen back to the
        // quotation tab.
        main.mTabHost.setCurrentTabByTag(MainActivity.TAB_HOME);
        reopen(() -> MainActivity.startOpenOrder(MainActivity.TAB_QUOTATION, SILVER, hold));
        assertEquals(MainActivity.TAB_QUOTATION, main.mTabHost.getCurrentTabTag());
        assertTrue(TestServers.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return startedNow(CreateOrderDialog.class);
        }));
    }

    /** One back press only shows the exit tip; a second within two seconds leaves. */
    @Test
    public void backTwiceLeavesOnceDoesNot() throws Exception {
        MainActivity main = open(MainActivity::start);
        // The first press leaves the activity running and shows the exit tip as a toast, and the
        // immediate second press finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A finished task puts the hint dot on the user tab; a price move shows a Snackbar whose button opens the order on the quotation tab. */
    @Test
    public void pushesShowTaskHintAndPriceSnackbar() throws Exception {
        TestServers.logInNewUser("Pushes");
        MainActivity main = open(MainActivity::start);
        // Waits until the app's MQTT client relays messages, so the pushes below are not published
        // before anything listens.
        awaitMqtt();
        MainStandIn mainStandIn = MainStandIn.of(TestServers.server);
        // Child 7 of the tab widget is the user tab, and its hint view starts hidden.
        View hint = main.mTabHost.getTabWidget().getChildAt(7).findViewById(R.id.tab_widget_hint);
        assertEquals(View.GONE, hint.getVisibility());
        // Adding and doing a task on the server makes the broker push it, and the hint turns
        // visible once the screen handles that push.
        assertTrue(mainStandIn.doTask(mainStandIn.addTask("", 1, "/app/main"), TestServers.broker));
        assertTrue(TestServers.await(() -> hint.getVisibility() == View.VISIBLE));

        // Screens left by earlier tests would also take the price push and could hold the single
        // Snackbar slot, so they are unregistered first.
        onlyThisScreenTakesPushes(main);
        MarketStandIn market = MarketStandIn.of(TestServers.server);
        market.hold(true);
        // The market hold lasts only for this block and is released in finally, even when an
        // assertion fails.
        try {
            // The first announcement at 5800.00 sets the base, and the second at 5858.00 is a rise
            // of 58, which is 58 / 5800 = 1.00%, the figure the Snackbar text must show.
            market.setPrice(SILVER, new BigDecimal("5800.00"));
            mainStandIn.announcePriceMove(TestServers.broker, SILVER, "白银");
            market.setPrice(SILVER, new BigDecimal("5858.00"));
            assertTrue(mainStandIn.announcePriceMove(TestServers.broker, SILVER, "白银"));
            assertTrue(TestServers.await(() -> {
                TextView text = main.mCoordinatorLayout.findViewById(R.id.snackbar_text);
                return text != null && "白银上涨1.00%".equals(text.getText().toString());
            }));
        } finally {
            market.hold(false);
        }
        // Earlier started intents are dropped so that nextStarted returns the one started by the
        // Snackbar's action.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.mCoordinatorLayout.findViewById(R.id.snackbar_action).performClick();
        Intent order = nextStarted();
        assertEquals(MainActivity.TAB_QUOTATION, order.getStringExtra("tab"));
        assertEquals(SILVER, order.getStringExtra("contractCode"));
        assertEquals("1", order.getStringExtra("key_direct"));
    }

    /** With no OAID (API 29+) a generated "ac" id and the Android id are stored and sent with the start record; Umeng is set up with the app's keys. */
    @Test
    public void deviceIdsAreStoredOnceAndSent() throws Exception {
        // Fixes the secure Android id so that the same value can be found both in the stored
        // preferences and in the start record the server receives.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        open(MainActivity::start);
        String imei = PreferenceStore.getString("imei", "");
        // The id must carry the prefix and something after it, and the failure message shows the
        // stored value.
        assertTrue(imei, imei.startsWith("ac") && imei.length() > 2);
        assertEquals("a1b2c3d4", PreferenceStore.getString("android_id", ""));
        // The start record is sent asynchronously, so the test waits until one record holding both
        // ids reaches the server.
        assertTrue(TestServers.await(() -> MainStandIn.of(TestServers.server).starts().stream()
                .anyMatch(start -> start.contains(imei) && start.contains("a1b2c3d4"))));
        assertEquals(UmengConfig.APP_KEY, UMConfigure.getSettings().get("appKey"));
        assertEquals(true, UMConfigure.getSettings().get("init"));

        // Closing and nulling the controller makes open build a fresh screen, while the
        // preferences remain, so the second start must reuse the stored id instead of making a new
        // one.
        close();
        controller = null;
        open(MainActivity::start);
        assertEquals("a stored id is kept", imei, PreferenceStore.getString("imei", ""));
    }

    /** A message tip opens its page; a newer version leaves the tip for the user tab; logout leaves the transaction tab for home. */
    @Test
    public void handlersFollowTheirEvents() throws Exception {
        // The server advertises a newer version with a download url, and finally restores equal
        // current and latest versions so that later tests see no update.
        SettingsStandIn.of(TestServers.server).setVersion("9.9.9", "4.0.0", TestServers.server.baseUrl() + "app.apk", "新版本");
        try {
            TestServers.logInNewUser("Handlers");
            MainActivity main = open(() -> MainActivity.startTab(MainActivity.TAB_TRANSACTION));
            // The version check posts a sticky NewVersionEvent, and once it exists all shown
            // dialogs are dismissed so that the tip's dialog becomes the latest one.
            assertTrue(TestServers.await(() -> EventBus.getDefault().getStickyEvent(NewVersionEvent.class) != null));
            dismissDialogs();

            EventBus.getDefault().post(new MessageTipEvent("Tip", "Read me", "/app/browser?url=" + android.net.Uri.encode(TestServers.server.baseUrl())));
            ShadowLooper.idleMainLooper();
            // Clearing started intents here means startedNow can only find the browser started by
            // the tip's positive button.
            shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            ShadowDialog.getLatestDialog().findViewById(com.landavo.base.R.id.positive_btn).performClick();
            assertTrue(TestServers.await(() -> startedNow(BrowserActivity.class)));

            // Logging out while on the transaction tab must move the screen to home and hide tab
            // 3.
            assertEquals(MainActivity.TAB_TRANSACTION, main.mTabHost.getCurrentTabTag());
            UserManager.getInstance().logout();
            assertTrue(TestServers.await(() -> MainActivity.TAB_HOME.equals(main.mTabHost.getCurrentTabTag())));
            assertEquals(View.GONE, main.mTabHost.getTabWidget().getChildTabViewAt(3).getVisibility());
        } finally {
            SettingsStandIn.of(TestServers.server).setVersion("4.0.0", "4.0.0", null, null);
        }
    }

    /** Arriving on the quotation tab at the indulge rule's level shows its dialog. */
    @Test
    public void quotationTabWarnsAtIndulgeLevel() throws Exception {
        // Flags the new user's id on the server so the screen's check finds that user at the
        // rule's level.
        MainStandIn.of(TestServers.server).setIndulged(TestServers.logInNewUser("Indulged").id(), true);
        MainActivity main = open(MainActivity::start);
        // Dialogs shown at start are dismissed so that only one shown on switching tabs can match.
        dismissDialogs();
        main.mTabHost.setCurrentTabByTag(MainActivity.TAB_QUOTATION);
        assertTrue(TestServers.await(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                // a dialog without a title shows its message in the title's place
                TextView message = dialog.findViewById(com.landavo.base.R.id.title_tv);
                if (dialog.isShowing() && message != null && "您已触达商城履约制度等级".contentEquals(message.getText())) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * Runs the opener, checks that it started MainActivity, and builds the activity from that
     * intent through setup, keeping the controller for teardown. The looper is idled so work
     * posted during start finishes before the screen is returned.
     */
    private MainActivity open(Runnable opener) throws Exception {
        Intent intent = started(opener);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Hands the route's intent to the open main screen, as singleTask does. */
    private void reopen(Runnable opener) throws Exception {
        controller.newIntent(started(opener));
        // the quotation tab's fragment is asked again after 50 ms when not yet there
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Runs the opener and answers the intent it starts (the router starts it from its own thread). */
    private static Intent started(Runnable opener) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        opener.run();
        // A one-element array lets the lambda hand the matching intent out.
        Intent[] intent = new Intent[1];
        // Intents for other activities are drained and skipped, and the wait fails only if no
        // MainActivity intent appears in time.
        assertTrue(TestServers.await(() -> {
            // a screen an earlier step opened may still be on its way
            while ((intent[0] = shadowOf(app).getNextStartedActivity()) != null) {
                if (MainActivity.class.getName().equals(intent[0].getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }));
        return intent[0];
    }

    private static Intent nextStarted() {
        // Posted work runs first so that an activity it starts is recorded, and then the next
        // started intent is taken, or null if there is none.
        ShadowLooper.idleMainLooper();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean startedNow(Class<?> activity) {
        Intent next;
        // Drains started intents until one names the given activity. Intents drained before the
        // match are gone, and a false result leaves the queue empty, so a retrying poll sees only
        // newer starts.
        while ((next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static void dismissDialogs() {
        ShadowLooper.idleMainLooper();
        // Dismisses every dialog shown so far, and the reset clears the shadow's record, so later
        // lookups of shown or latest dialogs see only new ones.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        ShadowDialog.reset();
    }

    private static void assertTabs(MainActivity main, int... visible) {
        StringBuilder shown = new StringBuilder();
        // The indices of visible tabs are joined into one string and compared with the expected
        // indices joined the same way, so visible tabs 0, 2, 3 and 7 give "0237".
        for (int i = 0; i < main.mTabHost.getTabWidget().getTabCount(); i++) {
            if (main.mTabHost.getTabWidget().getChildTabViewAt(i).getVisibility() == View.VISIBLE) {
                shown.append(i);
            }
        }
        StringBuilder expected = new StringBuilder();
        for (int i : visible) {
            expected.append(i);
        }
        assertEquals(expected.toString(), shown.toString());
    }

    private static void config(String key, boolean on) throws Exception {
        // Sets a server config flag and waits until ConfigManager reports the new value, so the
        // caller goes on only after the flag has taken effect.
        TestServers.setConfig(() -> ConfigManager.getInstance().isEnabled(key) == on, key, String.valueOf(on));
    }

    /**
     * Main screens earlier tests left open still take the bus's pushes, and their Snackbars hold
     * Material's one Snackbar slot: only this screen stays subscribed, and the slot is freed.
     */
    @SuppressWarnings("unchecked")
    private static void onlyThisScreenTakesPushes(MainActivity main) throws Exception {
        // EventBus keeps its subscribers in the private map typesBySubscriber. Its keys are copied
        // before unregistering so the map does not change while it is iterated.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof MainActivity && subscriber != main) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        // SnackbarManager is a private singleton, and clearing its current and next records lets
        // this screen's Snackbar show at once.
        Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method getInstance = snackbars.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object manager = getInstance.invoke(null);
        for (String slot : new String[]{"currentSnackbar", "nextSnackbar"}) {
            Field field = snackbars.getDeclaredField(slot);
            field.setAccessible(true);
            field.set(manager, null);
        }
    }

    /**
     * Collects the text of each MqttMessageEvent posted on the default bus, for awaitMqtt to poll.
     */
    public static class Receiver {
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

        @Subscribe
        public void onMessage(MqttMessageEvent event) {
            messages.add(event.getMessage());
        }
    }

    /** Publishes a message MainActivity ignores until the app's MQTT client hands it on. */
    private static void awaitMqtt() throws Exception {
        Receiver receiver = new Receiver();
        BlockingQueue<String> got = receiver.messages;
        EventBus.getDefault().register(receiver);
        try {
            // A probe is published up to 200 times with a 200 ms wait each, so the connection is
            // awaited for about 40 seconds before the test fails.
            for (int i = 0; i < 200; i++) {
                TestServers.broker.publish(MqttBroker.MESSAGE_TOPIC, "{\"type\":\"PROBE\"}");
                if (got.poll(200, TimeUnit.MILLISECONDS) != null) {
                    return;
                }
            }
            throw new AssertionError("MQTT not connected");
        } finally {
            // Unregistered on every path so the receiver stops collecting once the wait ends.
            EventBus.getDefault().unregister(receiver);
        }
    }
}

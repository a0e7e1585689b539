/*
 * Drives the settings, default profit/loss, cancellation and version-update screens under
 * Robolectric against the test backend. Screens are opened by running a navigation, catching the
 * intent it starts from the application's shadow, and building that activity with the same intent.
 * Taps and dialog confirmations idle the main looper so that posted work runs before the asserts.
 * Asynchronous results, such as server loads, saves and token revocation, are polled through
 * TestServers.await. VersionHost stands in for a screen that implements the version view, so the
 * presenter can be driven directly.
 */
package com.sydara.tech.modules.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.app.App;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.service.ServiceActivity;
import com.sydara.tech.modules.version.VersionContract;
import com.sydara.tech.modules.version.VersionPresenter;
import com.sydara.tech.modules.version.VersionPresenter_Factory;
import com.sydara.tech.modules.version.VersionUpdateDialog;
import com.sydara.tech.modules.version.beans.VersionInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.concurrent.Callable;

import io.reactivex.subjects.PublishSubject;
import stubs.server.BackendServer;
import stubs.server.SettingsStandIn;

/** Settings, default stop-profit/stop-loss, cancellation, version check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The screen that hosts the version check, as MainActivity and UserFragment do. */
    public static class VersionHost extends AppCompatActivity implements VersionContract.View2 {
        VersionPresenter presenter;

        /**
         * The test only looks at the update dialog, so the no-update and error callbacks do
         * nothing.
         */
        @Override
        public void showNoUpdate() {
        }

        @Override
        public void showLoadError() {
        }

        @Override
        public void showUpdateInfo(VersionInfo versionInfo) {
            // Hands the received info back to the presenter together with this activity, so the
            // presenter acts on this host.
            presenter.handleUpdateInfo(this, versionInfo);
        }

        @Override
        public void closeUpdate() {
            // Closing the update ends the host activity itself.
            finish();
        }

        @Override
        public LifecycleTransformer bindToLifecycle() {
            // RxLifecycle.bind ends a stream when its lifecycle observable emits, and a fresh
            // PublishSubject that nothing feeds never emits. Streams bound through this host are
            // therefore never cut off by it.
            return RxLifecycle.bind(PublishSubject.create());
        }

        @Override
        public void showLoading(int msgResId, boolean cancelable) {
        }

        @Override
        public void hideLoading() {
        }
    }

    /**
     * Cached from TestServers once the servers have started, for the config, user and token checks
     * below.
     */
    private static BackendServer server;

    @BeforeClass
    public static void servers() {
        TestServers.start();
        server = TestServers.server;
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        // Every test logs in again with the fixed test phone, because the clean-cache test logs
        // out and ends that session.
        TestServers.logIn(BackendServer.TEST_PHONE);
    }

    /** The unsubscribe row follows the config flag; clean cache shows 0 B; logout ends the session and closes. */
    @Test
    public void settingsCleanCacheAndLogout() throws Exception {
        // The flag is placed in the server config before the screen opens, so that the screen's
        // load sees it.
        server.config().put(SettingPresenter.KEY_UNSUBSCRIBE_VISIBILITY, "true");
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = open(() -> ARouter.getInstance().build("/app/setting").navigation());
        assertTrue(await(() -> settings.findViewById(R.id.unsubscribe_btn).getVisibility() == View.VISIBLE));
        TextView cacheSize = settings.findViewById(R.id.cache_size_tv);
        // The zero label is taken from Formatter for the current locale rather than written out,
        // so the comparison follows its formatting.
        String zero = Formatter.formatFileSize(settings, 0);
        assertFalse(zero.equals(cacheSize.getText().toString()));

        tap(settings.findViewById(R.id.clean_cache_btn));
        confirm();
        // The label is polled, because the cleared size can be shown after the confirm has
        // returned.
        assertTrue(await(() -> zero.equals(cacheSize.getText().toString())));

        // The token is read before logout, so the server can be asked about it after the client
        // has dropped the session.
        String token = UserManager.getInstance().getToken();
        tap(settings.findViewById(R.id.logout_btn));
        confirm();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(await(() -> !server.isTokenValid(token)));
    }

    /** The server's defaults are shown; one step up on profit and down on loss are saved. */
    @Test
    public void defaultProfitLossLoadsAndSaves() throws Exception {
        long userId = server.user(BackendServer.TEST_PHONE).id();
        // Resets this user's defaults to 50% profit and 30% loss, so every test starts from the
        // same values.
        SettingsStandIn.of(server).resetDefaults(userId);
        DefaultProfitLossActivity page = open(() -> ARouter.getInstance().build("/app/setting/profit/loss").navigation());
        View profit = page.findViewById(R.id.default_profit_view);
        View loss = page.findViewById(R.id.default_loss_view);
        // Both values are awaited together, because the screen fills them from a server load.
        assertTrue(await(() -> "50%".equals(percent(profit)) && "30%".equals(percent(loss))));
        assertEquals(SettingsStandIn.PL_DESC, ((TextView) page.findViewById(R.id.desc_tv)).getText().toString());

        // One step is 5%: profit goes from 50% to 55% and loss from 30% to 25%.
        tap(profit.findViewById(R.id.add_btn));
        tap(loss.findViewById(R.id.minus_btn));
        assertEquals("55%", percent(profit));
        assertEquals("25%", percent(loss));
        shadowOf(page).clickMenuItem(R.id.save_tv);
        // The server holds fractions, so 55% is saved as 0.55. BigDecimal.equals also compares
        // scale, so the expected values are written with two decimals.
        assertTrue(await(() -> new BigDecimal("0.55").equals(SettingsStandIn.of(server).defaults(userId)[0])
                && new BigDecimal("0.25").equals(SettingsStandIn.of(server).defaults(userId)[1])));
    }

    /** Taps on the loss's add button past its maximum (80%) save the maximum, which the server takes. */
    @Test
    public void defaultLossStopsAtItsMaximum() throws Exception {
        long userId = server.user(BackendServer.TEST_PHONE).id();
        SettingsStandIn.of(server).resetDefaults(userId);
        DefaultProfitLossActivity page = open(() -> ARouter.getInstance().build("/app/setting/profit/loss").navigation());
        View loss = page.findViewById(R.id.default_loss_view);
        assertTrue(await(() -> "30%".equals(percent(loss))));
        // 30% to 80% is ten steps of 5%: one tap more.
        for (int i = 0; i < 11; i++) {
            tap(loss.findViewById(R.id.add_btn));
        }
        assertEquals("80%", percent(loss));
        shadowOf(page).clickMenuItem(R.id.save_tv);
        // The saved loss must equal SettingsStandIn.MAX_LOSS, showing that the clamped value, and
        // not an overshoot, reached the server.
        assertTrue(await(() -> SettingsStandIn.MAX_LOSS.equals(SettingsStandIn.of(server).defaults(userId)[1])));
    }

    /** The cancellation page's button opens the human customer service. */
    @Test
    public void unsubscribeOpensService() throws Exception {
        // A bare activity serves as the context that UnsubscribeActivity.launch starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Activity page = open(() -> UnsubscribeActivity.launch(from));
        // started clears the queue before the tap, so the intent returned is the one this tap
        // caused.
        Intent service = started(() -> tap(page.findViewById(R.id.unsubscribe_btn)));
        assertEquals(ServiceActivity.class.getName(), service.getComponent().getClassName());
    }

    /**
     * A newer server version shows the update dialog; a newer minimum version forces it. Restored
     * with a new screen, which checks again, the dialog that lost its callback goes.
     */
    @Test
    public void versionCheckShowsUpdateDialog() throws Exception {
        // The host is set up first, and its presenter is then built through the generated Dagger
        // factory. The factory is given providers for the app component's API service and for this
        // host as the view.
        ActivityController<VersionHost> screen = Robolectric.buildActivity(VersionHost.class).setup();
        VersionHost host = screen.get();
        host.presenter = VersionPresenter_Factory.create(() -> App.getAppComponent().getApiService(), () -> host).get();
        SettingsStandIn.of(server).setVersion("4.1.0", "4.0.0", server.baseUrl() + "app.apk", "修复问题");
        host.presenter.checkUpdate();
        VersionUpdateDialog[] dialog = new VersionUpdateDialog[1];
        assertTrue(await(() -> (dialog[0] = updateDialog(host)) != null));
        assertEquals("修复问题", ((TextView) dialog[0].getView().findViewById(R.id.content_tv)).getText().toString());
        assertEquals("暂不升级", ((TextView) dialog[0].getView().findViewById(R.id.negative_tv)).getText().toString());
        assertTrue(dialog[0].isCancelable());
        dialog[0].dismiss();
        host.getSupportFragmentManager().executePendingTransactions();

        SettingsStandIn.of(server).setVersion("4.1.0", "4.1.0", server.baseUrl() + "app.apk", "必须升级");
        host.presenter.checkUpdate();
        assertTrue(await(() -> (dialog[0] = updateDialog(host)) != null));
        assertEquals("退出应用", ((TextView) dialog[0].getView().findViewById(R.id.negative_tv)).getText().toString());
        assertFalse(dialog[0].isCancelable());

        // recreate destroys the host and restores a new one with the saved fragments. Idling the
        // main looper runs any posted work before looking for the dialog on the new host.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updateDialog(screen.get()));
    }

    /** Versions compare by their numeric parts. */
    @Test
    public void versionsCompareByNumbers() {
        // Comparing as strings would put "10" before "4", and "4.10" before "4.9". Numbers put 10
        // above 4, and 10 above 9.
        assertTrue(VersionPresenter.compareVersion("10.0.0", "4.0.0") > 0);
        assertTrue(VersionPresenter.compareVersion("4.10.0", "4.9.0") > 0);
        assertTrue(VersionPresenter.compareVersion("4.0.1", "4.0.0") > 0);
        assertEquals(0, VersionPresenter.compareVersion("4.0.0", "4.0.0"));
        // The second parts, 0 and 1, decide before the differing part counts, so "4.0.0" compares
        // lower than "4.1".
        assertTrue(VersionPresenter.compareVersion("4.0.0", "4.1") < 0);
    }

    private static VersionUpdateDialog updateDialog(AppCompatActivity host) {
        // The lookup relies on the dialog being added under its own class name as the tag. It
        // returns null when no such fragment is attached.
        return (VersionUpdateDialog) host.getSupportFragmentManager().findFragmentByTag(VersionUpdateDialog.class.getName());
    }

    /**
     * Reads the percent label inside one of the two seek-bar views on the page.
     */
    private static String percent(View seekBarView) {
        return ((TextView) seekBarView.findViewById(R.id.percent_tv)).getText().toString();
    }

    /** A user's tap: the click, then the main thread runs what it posted. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the dialog shown last. */
    private static void confirm() {
        // Takes whichever dialog was shown last and expects it to be an androidx AlertDialog. The
        // idle afterwards runs what the positive button posted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Runnable action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The queue is cleared first, so that an intent left by an earlier step cannot be mistaken
        // for this action's start.
        shadowOf(app).clearNextStartedActivities();
        action.run();
        Intent[] intent = new Intent[1];
        assertTrue(await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return intent[0];
    }

    /**
     * Builds the activity named by the started intent with that same intent, so its extras reach
     * it. The caller's target type must match that class, or the unchecked cast fails.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Runnable navigation) throws Exception {
        Intent intent = started(navigation);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A shorthand for TestServers.await, so that conditions here read briefly.
     */
    private static boolean await(Callable<Boolean> condition) throws Exception {
        return TestServers.await(condition);
    }
}

/*
 * Drives the follow-order settings page against the test backend. A new user follows a master
 * through the API, the page is opened through its own start method, and its two switches are
 * compared with what the server reports. Toggling both switches must be saved on the server and
 * shown again on a fresh visit. After the session token is revoked, a click flips the push switch
 * at once, and the failed save turns it back on.
 */
package com.sydara.tech.modules.trade.follow.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.FollowOrderSettingInfo;
import com.sydara.tech.data.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The follow-order settings, two switches saved on the server; a failed save flips the switch back. */
@RunWith(RobolectricTestRunner.class)
public class FollowOrderSettingTest {

    /**
     * The servers start once for the whole class; only the router is restarted per test.
     */
    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
    }

    @Test
    public void switchesSaveAndFailureFlipsBack() throws Exception {
        TestServers.logInNewUser("Follower");
        // blockingFirst waits for the follow call to finish, so the page opens with following
        // already on, which the check on the follow switch below relies on.
        api().followMaster(1).blockingFirst();
        FollowOrderSettingActivity page = open();
        SwitchCompat follow = page.findViewById(R.id.switch_view);
        SwitchCompat push = page.findViewById(R.id.push_switch_view);
        // The page loads its settings asynchronously, so the switch is polled until the server's
        // answer has been applied.
        assertTrue(TestServers.await(follow::isChecked));
        assertFalse(push.isChecked());

        tap(follow);
        tap(push);
        // The saved state is read back through the API rather than the views, and both flags must
        // hold in the same answer.
        assertTrue(TestServers.await(() -> !serverStatus().followStatus && serverStatus().followPushStatus));
        // A new visit shows what the server kept.
        FollowOrderSettingActivity again = open();
        // A second activity instance has only the server's state to go on, so it shows whether the
        // taps were persisted.
        assertTrue(TestServers.await(() -> ((SwitchCompat) again.findViewById(R.id.push_switch_view)).isChecked()));
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_view)).isChecked());

        // The session ends on the server: turning push off fails, and the switch goes back on.
        TestServers.server.revokeToken(UserManager.getInstance().getToken());
        SwitchCompat againPush = again.findViewById(R.id.push_switch_view);
        // No looper idle runs between the click and the next check, so the switch is seen flipped
        // before the failing save can revert it.
        againPush.performClick();
        assertFalse(againPush.isChecked());
        // The revert arrives only after the rejected request returns, hence the wait.
        assertTrue(TestServers.await(againPush::isChecked));
    }

    private static void tap(SwitchCompat view) {
        view.performClick();
        // Running the main looper's pending tasks lets each tap's handling finish before the next
        // tap or the server check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FollowOrderSettingActivity open() {
        // A plain activity is needed as the caller of start; the intent it fires is then taken
        // from the application and used to build the page, so the page gets the same extras the
        // app would pass.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FollowOrderSettingActivity.start(from);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FollowOrderSettingActivity.class, intent).setup().get();
    }

    private static ApiService2 api() {
        return App.getAppComponent().getApiService2();
    }

    /** The settings as the server answers them for the logged-in user. */
    private static FollowOrderSettingInfo serverStatus() {
        // blockingFirst returns the first emitted response, whose data holds both flags.
        return api().getFollowPushStatus().blockingFirst().getData();
    }
}

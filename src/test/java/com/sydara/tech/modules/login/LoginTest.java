/*
 * Tests the login page against the shared test server, for code login, the form's error toasts,
 * registration and password login. Each page is opened through the login route by open() and
 * driven by typing into fields and clicking through click(). click() first drains the main looper
 * so that each click lands. Codes are read back from what the server recorded as sent, with
 * sentCode(). assertClosedLoggedIn() checks the page result, the token and the loaded user, then
 * destroys the page. Login state is cleared before and after each test, and the trade-open config
 * is reset afterwards.
 */
package com.sydara.tech.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;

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

import stubs.server.LoginStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        // Starts each test logged out, whatever an earlier test left behind.
        UserManager.getInstance().clearState();
    }

    /** Leaves the app as the other tests expect it: trade closed, nobody logged in. */
    @After
    public void tearDown() throws Exception {
        setTradeOpen(false);
        UserManager.getInstance().clearState();
    }

    /** The login route opens the page; a code sent to the phone logs in, and the page closes with RESULT_OK. */
    @Test
    public void codeLoginClosesThePageLoggedIn() throws Exception {
        ActivityController<LoginActivity> page = open();
        type(page, R.id.phone_et, "13900000101");
        // The code must be requested before sentCode() can find one for this phone and the LOGIN
        // type.
        click(page, R.id.verification_code_send_view);
        type(page, R.id.verification_code_et, sentCode("13900000101", "LOGIN"));
        ((CheckBox) page.get().findViewById(R.id.agreement_cb)).setChecked(true);
        click(page, R.id.login_btn);
        assertClosedLoggedIn(page, "13900000101");
    }

    /** Phone, code and password rules; one-click is not available; register with a sent code, then log in with its password. */
    @Test
    public void formRulesAndRegisterThenPasswordLogin() throws Exception {
        // Trade is set open before the page is built, so the page is created with that config in
        // place.
        setTradeOpen(true);
        ActivityController<LoginActivity> page = open();
        click(page, R.id.verification_code_send_view);
        assertToast(R.string.input_phone_empty_err);
        // A seven-digit number gets the wrong-phone toast, unlike the empty field before it.
        type(page, R.id.phone_et, "1390000");
        click(page, R.id.verification_code_send_view);
        assertToast(R.string.input_phone_wrong_err);
        type(page, R.id.phone_et, "13900000102");
        // Login with a phone but no code stops at the empty-code toast.
        click(page, R.id.login_btn);
        assertToast(R.string.input_verification_code_empty_err);
        click(page, R.id.one_login_btn);
        ShadowLooper.idleMainLooper();
        // The one-click button neither closes the page nor leaves a dialog showing.
        assertFalse(page.get().isFinishing() || ShadowDialog.getLatestDialog().isShowing());

        click(page, R.id.layout_register);
        type(page, R.id.register_phone_et, "13900000102");
        click(page, R.id.register_verification_code_send_view);
        type(page, R.id.register_verification_code_et, sentCode("13900000102", "REGISTER"));
        // The test expects the five-digit "12345" to be rejected with the illegal-password toast,
        // while "secret12" passes.
        type(page, R.id.register_password_et, "12345");
        click(page, R.id.register_btn);
        assertToast(R.string.input_password_illegal_err);
        type(page, R.id.register_password_et, "secret12");
        ((CheckBox) page.get().findViewById(R.id.register_agreement_cb)).setChecked(true);
        click(page, R.id.register_btn);
        assertClosedLoggedIn(page, "13900000102");

        // A new page is opened because assertClosedLoggedIn destroyed the one before.
        page = open();
        // Switches the form to password login, so password_et is filled instead of a code.
        click(page, R.id.login_way_tv);
        type(page, R.id.phone_et, "13900000102");
        type(page, R.id.password_et, "secret12");
        ((CheckBox) page.get().findViewById(R.id.agreement_cb)).setChecked(true);
        click(page, R.id.login_btn);
        assertClosedLoggedIn(page, "13900000102");
    }

    /** Follows the login route to the page it starts and shows the page. */
    private static ActivityController<LoginActivity> open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        LoginActivity.openLoginRoute("test");
        Intent[] started = new Intent[1];
        assertTrue(TestServers.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        // Confirms that the route resolved to the login page before that page is built from the
        // intent.
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, started[0]).setup();
    }

    private static void type(ActivityController<LoginActivity> page, int id, String text) {
        ((EditText) page.get().findViewById(id)).setText(text);
    }

    /** Clicks once the last click's debounce is over (it ends on the main looper). */
    private static void click(ActivityController<LoginActivity> page, int id) {
        ShadowLooper.idleMainLooper();
        page.get().findViewById(id).performClick();
    }

    private static void assertToast(int resId) {
        assertEquals(RuntimeEnvironment.getApplication().getString(resId), ShadowToast.getTextOfLatestToast());
    }

    /** The code the server sent to the phone for the type. */
    private static String sentCode(String phone, String type) throws Exception {
        LoginStandIn login = LoginStandIn.of(TestServers.server);
        // The code is polled for because the server records it only once it has handled the send
        // request.
        assertTrue(TestServers.await(() -> login.sentCode(phone, type) != null));
        return login.sentCode(phone, type);
    }

    /** The page closes with RESULT_OK and the app holds a token the server issued and the phone's user; the page then ends. */
    private static void assertClosedLoggedIn(ActivityController<LoginActivity> page, String phone) throws Exception {
        assertTrue(TestServers.await(page.get()::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
        // The app must hold the token the server issued most recently, and the server must still
        // accept it.
        assertEquals(TestServers.server.lastToken(), UserManager.getInstance().getToken());
        assertTrue(TestServers.server.isTokenValid(UserManager.getInstance().getToken()));
        // The user profile loads after the token, so this waits until the user's mobile matches
        // the phone used.
        assertTrue(TestServers.await(() -> UserManager.getInstance().getUser() != null
                && phone.equals(UserManager.getInstance().getUser().getMobile())));
        page.pause().stop().destroy();
    }

    private static void setTradeOpen(boolean open) throws Exception {
        // Writes the trade-open config value, then waits until UserManager2 reports the same
        // value.
        TestServers.setConfig(() -> UserManager2.getInstance().isTradeOpen() == open, ConfigManager.KEY_TRADE_OPEN, String.valueOf(open));
    }
}

/*
 * Calls the app's ApiService straight against the BackendServer that TestServers starts, with no
 * screens. It checks that a login's token is sent on later calls, that a failed result becomes an
 * ApiException carrying the server's code, and that a dynamic URL naming an api host reaches the
 * server. Each test first overwrites the stored login token, so no test inherits another test's
 * login.
 */
package com.sydara.tech.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.TestServers;
import com.sydara.tech.api.error.ApiException;
import com.sydara.tech.app.App;
import com.sydara.tech.utils.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    private ApiService api;

    @Before
    public void setUp() {
        TestServers.start();
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, "");
        api = App.getAppComponent().getApiService();
    }

    /** The encrypted form reaches the server, and the token it issues is sent back as Authorization. */
    @Test
    public void loginTokenAuthorisesLaterCalls() {
        // blockingFirst waits for the first result on this thread. Storing the token under
        // keyLoginToken is what makes the next call carry it.
        String token = api.loginWithPassword(BackendServer.TEST_PHONE, BackendServer.TEST_PASSWORD).blockingFirst().getData().getToken();
        assertTrue(TestServers.server.isTokenValid(token));
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, token);
        assertTrue(api.getUserInfo().blockingFirst().isSuc());
    }

    /** A failed result becomes the ApiException the converter raises, with the server's code. */
    @Test
    public void failedResultsBecomeApiExceptions() {
        // Each call must throw rather than return; a returned result reaches fail() and ends the
        // test.
        try {
            api.getUserInfo().blockingFirst();
            fail("logged out user info must fail");
        } catch (ApiException e) {
            assertEquals(BackendServer.CODE_UNAUTHORIZED, e.getCode());
        }
        try {
            api.loginWithPassword(BackendServer.TEST_PHONE, "wrong").blockingFirst();
            fail("a wrong password must fail");
        } catch (ApiException e) {
            assertEquals(BackendServer.CODE_WRONG_PASSWORD, e.getCode());
            assertNotNull(e.getMessage());
        }
    }

    /** A host that names "api" is sent to the configured server's host; the device parameters go along. */
    @Test
    public void apiHostIsRewrittenToTheServer() {
        // The server keeps every recorded event across tests, so the size read first is the index
        // of the event this call adds: with 3 earlier events, the new one is get(3).
        int before = TestServers.server.events("userEvent/record").size();
        Map<String, Object> fields = new HashMap<>();
        fields.put("event", "dynamic");
        api.postDynamicUrl("http://api.localhost:" + TestServers.server.port() + "/api/userEvent/record", fields).blockingFirst();
        BackendServer.Event event = TestServers.server.events("userEvent/record").get(before);
        assertEquals("dynamic", event.field("event"));
        assertFalse(event.device().isEmpty());
    }
}

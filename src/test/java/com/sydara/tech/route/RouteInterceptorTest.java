/*
 * Checks routing through ARouter under Robolectric: before each test two route groups are added, a
 * login-only path and the quotation detail path, each leading to an empty activity declared here.
 * navigate() sends a URI through RouteNavigator and waits until the shadow application records the
 * started intent, which the tests inspect for its target class and extras.
 */
package com.sydara.tech.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.utils.PreferenceKeys;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteInterceptorTest {

    /** Stand for a login-only screen and for the quotation detail, which is not in the build yet. */
    public static class SecureScreen extends Activity {
    }

    public static class DetailScreen extends Activity {
    }

    private Intent started;

    @Before
    public void routes() throws Exception {
        TestServers.start();
        TestServers.startRouter();
        // The last argument, RouteFlags.LOGIN_REQUIRED_FLAG, is the route's extra value that marks
        // the path as login-only; addRouteGroup must return true for the setup to go on.
        assertTrue(ARouter.getInstance().addRouteGroup(routes -> {
            routes.put("/app/secure", RouteMeta.build(RouteType.ACTIVITY, SecureScreen.class, "/app/secure", "app", null, -1, RouteFlags.LOGIN_REQUIRED_FLAG));
        }));
        // The detail route gets an extra value of 0, so no login flag is set on it.
        assertTrue(ARouter.getInstance().addRouteGroup(routes -> routes.put(RoutePaths.QUOTATION_DETAIL,
                RouteMeta.build(RouteType.ACTIVITY, DetailScreen.class, RoutePaths.QUOTATION_DETAIL, "quotation", null, -1, 0))));
    }

    private Intent navigate(String uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first so the await below cannot pass on an intent left over from an earlier
        // navigation.
        started = null;
        RouteNavigator.navigatePath(uri);
        // The started intent is polled rather than read at once, because navigation does not
        // record the start synchronously.
        assertTrue(TestServers.await(() -> (started = shadowOf(app).getNextStartedActivity()) != null));
        return started;
    }

    /** A login-only route goes to login when logged out, and opens when logged in. */
    @Test
    public void loginOnlyRouteNeedsLogin() throws Exception {
        // The same path is navigated twice with only the stored login token changed in between,
        // and the started screen changes from LoginActivity to SecureScreen.
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, "");
        assertEquals(LoginActivity.class.getName(), navigate("/app/secure").getComponent().getClassName());
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, "token");
        assertEquals(SecureScreen.class.getName(), navigate("/app/secure").getComponent().getClassName());
    }

    @Test
    public void quotationDetailGetsTheQueryAsExtras() throws Exception {
        // Query parameters on the route URI are expected to arrive as string extras of the started
        // intent.
        Intent intent = navigate(Uri.parse(RoutePaths.QUOTATION_DETAIL).buildUpon()
                .appendQueryParameter("contractCode", "ag").build().toString());
        assertEquals(DetailScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("ag", intent.getStringExtra("contractCode"));
    }
}

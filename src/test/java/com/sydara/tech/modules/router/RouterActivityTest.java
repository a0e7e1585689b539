/*
 * Checks under Robolectric that a deep link handed to RouterActivity starts both the main screen
 * and the browser screen, and that the router then finishes. The test servers start once for the
 * class and the router before the test. The started activities are collected into a map keyed by
 * class name, so the test does not depend on the order in which they were started.
 */
package com.sydara.tech.modules.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import com.sydara.tech.TestServers;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A deep link opens the main screen first when it is not open, then the linked page. */
@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Test
    public void deepLinkOpensMainThenItsPage() throws Exception {
        TestServers.startRouter();
        Uri link = Uri.parse("sydara://app/app/browser?url=" + Uri.encode(TestServers.server.baseUrl()));
        // setup() creates, starts and resumes the router with the VIEW intent, and idleMainLooper
        // then runs whatever the router posted to the main thread.
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        ShadowLooper.idleMainLooper();

        // the router hands both on through its interceptors, so they may arrive in either order
        Application app = RuntimeEnvironment.getApplication();
        // Because the map is keyed by class name, a second start of the same class overwrites the
        // first. A size of 2 therefore means two different activities.
        Map<String, Intent> started = new HashMap<>();
        assertTrue(TestServers.await(() -> {
            Intent next;
            // getNextStartedActivity removes each intent it returns, so every poll drains only new
            // starts, and the map keeps those seen in earlier polls.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                started.put(next.getComponent().getClassName(), next);
            }
            return started.size() == 2;
        }));
        assertTrue(started.containsKey(MainActivity.class.getName()));
        assertEquals(TestServers.server.baseUrl(), started.get(BrowserActivity.class.getName()).getStringExtra("url"));
        assertTrue(router.isFinishing());
    }
}

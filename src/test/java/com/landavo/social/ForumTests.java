package com.landavo.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.TestServers;
import com.sydara.tech.app.App;
import com.sydara.tech.utils.PreferenceKeys;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.BackendServer;

/**
 * What the forum tests share: the servers and the router, logging in and out, following a route to
 * the activity it starts, and reading list rows.
 */
public final class ForumTests {

    private ForumTests() {
    }

    /** Starts the servers; from @BeforeClass, so that the App made for each test is pointed at them. */
    public static void servers() {
        TestServers.start();
    }

    /** Starts the router with the program's route tables, logged out. */
    public static void start() throws Exception {
        TestServers.startRouter();
        logout();
    }

    public static void login() {
        String token = App.getAppComponent().getApiService()
                .loginWithPassword(BackendServer.TEST_PHONE, BackendServer.TEST_PASSWORD)
                .blockingFirst().getData().getToken();
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, token);
    }

    public static void logout() {
        PreferenceStore.putString(PreferenceKeys.keyLoginToken, "");
    }

    /** Runs a navigation and returns the intent of the activity it starts. */
    public static Intent started(Runnable navigation) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        navigation.run();
        Intent[] intent = new Intent[1];
        assertTrue(await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return intent[0];
    }

    /** Follows a navigation to the activity it starts and shows that activity. */
    public static <T extends Activity> T open(Runnable navigation) throws Exception {
        return show(started(navigation));
    }

    /** Shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T show(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static boolean await(Callable<Boolean> condition) throws Exception {
        return TestServers.await(condition);
    }

    /** Lays the list out on a phone-sized area and returns the text of the given view in each row shown. */
    public static List<String> rowTexts(RecyclerView list, int textViewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textViewId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The list of a list fragment's view. */
    public static RecyclerView list(View fragmentView) {
        return fragmentView.findViewById(com.landavo.base.R.id.base_recycler_view);
    }

    /** Clicks the view with the given id inside the first row whose text view shows the text. */
    public static void clickInRow(RecyclerView list, int textViewId, String text, int clickId) {
        rowTexts(list, textViewId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shown = row.findViewById(textViewId);
            if (shown != null && text.equals(shown.getText().toString())) {
                View target = clickId == 0 ? row : row.findViewById(clickId);
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}

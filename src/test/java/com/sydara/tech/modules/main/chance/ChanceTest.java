package com.sydara.tech.modules.main.chance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landavo.base.device.ScreenMetrics;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Q9 (the part in the build): the day-profit rules dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChanceTest {

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
    }

    /** The rules dialog opens from its opener, 75% of the screen wide, with the day-profit rules. */
    @Test
    public void dayProfitRulesDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        DayProfitRulesDialog.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DayProfitRulesDialog.class.getName(), intent.getComponent().getClassName());

        DayProfitRulesDialog dialog = Robolectric.buildActivity(DayProfitRulesDialog.class, intent).setup().get();
        assertEquals((int) (ScreenMetrics.width * 0.75f), dialog.getWindow().getAttributes().width);
        assertTrue(shows(dialog.getWindow().getDecorView(), dialog.getString(R.string.chance_day_rules_content)));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

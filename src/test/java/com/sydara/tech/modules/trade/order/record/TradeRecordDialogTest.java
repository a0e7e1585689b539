/*
 * Checks the points-reward dialog for a closed trade, driven by the backend's record service. Each
 * test closes trades for a newly logged-in user, opens the dialog through its start method with a
 * trade id, and waits until the points text begins with "+". A static listener, set before each
 * test, appends the dialog's reports to a list that assertions compare in order. It is cleared,
 * and every opened activity destroyed, after each test. The task-centre flag and the win-streak
 * hint preference are set before opening, because the dialog's texts and reports depend on them.
 */
package com.sydara.tech.modules.trade.order.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavo.base.common.prefs.PreferenceStore;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.browser.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.RecordStandIn;

/** The points reward dialog of a closed trade, opened as a trade-history row opens it. */
@RunWith(RobolectricTestRunner.class)
public class TradeRecordDialogTest {

    /**
     * Set in the login step for each test; closed trades and the opened dialogs belong to this
     * user.
     */
    private BackendServer.User user;
    private RecordStandIn record;
    /** What the dialog reported to its row: "hint" for the win-streak hint, else the points. */
    private final List<String> reported = new ArrayList<>();
    /**
     * Every controller built by open is kept here so the teardown can destroy it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void login() throws Exception {
        TestServers.startRouter();
        record = RecordStandIn.of(TestServers.server);
        // The task centre is open by default; the loss test switches it off for its second dialog.
        record.setTaskCenterOpen(true);
        user = TestServers.logInNewUser("Record Tester");
        // The listener is set through the class rather than an instance, so it is cleared after
        // each test so that no later dialog reports into this test's list.
        TradeRecordDialog.setListener(new TradeRecordDialog.Listener() {
            @Override
            public void onWinStreakHint() {
                // The hint is recorded as the word "hint", kept apart from the numeric points
                // entries.
                reported.add("hint");
            }

            @Override
            public void onPointsEarned(int point) {
                reported.add(String.valueOf(point));
            }
        });
    }

    @After
    public void close() {
        // Clearing the listener first means dialogs destroyed below cannot add to the list.
        TradeRecordDialog.setListener(null);
        for (ActivityController<?> controller : opened) {
            // Each opened dialog is taken through pause, stop and destroy.
            controller.pause().stop().destroy();
        }
        // Main-looper work posted during destruction is run before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A loss: compensation points, the cry face, the task-centre link (which opens the task centre and closes); the row gets the points. */
    @Test
    public void lossShowsCompensationAndOpensTaskCentre() throws Exception {
        // The trade closes at a loss of 25.50 with 30 gift points; the returned id is what the
        // dialog is opened with.
        String tradeId = record.closeTrade(user, new BigDecimal("-25.50"), 30);

        TradeRecordDialog dialog = open(tradeId);
        assertEquals("亏损补偿积分", text(dialog, R.id.title_tv));
        assertEquals("立即收下", text(dialog, R.id.close_btn_tv));
        assertEquals(R.drawable.img_trade_record_expression_cry, face(dialog));
        assertEquals(View.GONE, dialog.findViewById(R.id.win_tv).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.task_center_tv).getVisibility());
        // The server itself holds 30 as the gift for this trade, matching what the dialog shows.
        assertEquals(Integer.valueOf(30), record.giftPoint(user, tradeId));

        Application app = RuntimeEnvironment.getApplication();
        // Clearing earlier starts makes the next started activity the one the link fires.
        shadowOf(app).clearNextStartedActivities();
        dialog.findViewById(R.id.task_center_tv).performClick();
        Intent[] taskCentre = new Intent[1];
        // The start may come after asynchronous work, so it is polled; the one-slot array lets the
        // lambda hand the intent out.
        assertTrue(TestServers.await(() -> (taskCentre[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(BrowserActivity.class.getName(), taskCentre[0].getComponent().getClassName());
        assertTrue(taskCentre[0].getStringExtra("url").endsWith("h5/task/center"));
        // Opening the task centre also finishes the dialog.
        assertTrue(dialog.isFinishing());
        // A loss reports only its points, 30, and no hint.
        assertEquals(List.of("30"), reported);

        // With the task centre closed, a loss gets the server's word of encouragement instead.
        record.setTaskCenterOpen(false);
        // A second loss, of 3 with 5 points, opened after the task centre was switched off.
        TradeRecordDialog other = open(record.closeTrade(user, new BigDecimal("-3"), 5));
        assertEquals(View.GONE, other.findViewById(R.id.task_center_tv).getVisibility());
        assertEquals(RecordStandIn.FIGHTING_MSG, text(other, R.id.tag_tv));
    }

    /** A third gain in a row: reward points, the smile face, "3连胜" and the users beaten; closing reports the hint and the points. */
    @Test
    public void winStreakShowsRewardAndReportsHint() throws Exception {
        // False marks the hint as not yet shown, so a third win may report it.
        PreferenceStore.putBoolean("win_streak_hint_show", false);
        // The loss first ends any earlier streak, so the three gains after it make a streak of
        // exactly 3.
        record.closeTrade(user, new BigDecimal("-10"), 5);
        record.closeTrade(user, new BigDecimal("10"), 5);
        record.closeTrade(user, new BigDecimal("20"), 5);
        // With 12 gift points, this gain is the one the dialog is opened for.
        String tradeId = record.closeTrade(user, new BigDecimal("30000000"), 12); // above any trade the other tests closed

        TradeRecordDialog dialog = open(tradeId);
        assertEquals("额外奖励积分", text(dialog, R.id.title_tv));
        assertEquals("开心收下", text(dialog, R.id.close_btn_tv));
        assertEquals(R.drawable.img_trade_record_expression_smile, face(dialog));
        assertEquals("3连胜", text(dialog, R.id.win_tv));
        assertEquals("赚钱速度超过全国100%的用户", text(dialog, R.id.tag_tv));
        // The gift's last frame stays, clear of the title and the points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect gift = bounds(dialog, R.id.anim_gift_iv);
        assertTrue(((ImageView) dialog.findViewById(R.id.anim_gift_iv)).getDrawable() != null && !gift.isEmpty());
        // Neither the title nor the points may overlap the gift's bounds.
        assertFalse(Rect.intersects(gift, bounds(dialog, R.id.title_tv)) || Rect.intersects(gift, bounds(dialog, R.id.integral_tv)));

        dialog.findViewById(R.id.close_btn_tv).performClick();
        assertTrue(dialog.isFinishing());
        // Closing reports the hint first and then the 12 points.
        assertEquals(List.of("hint", "12"), reported);
        // The adapter keeps the last winning trade and the streak count in class fields, which
        // closing this dialog set.
        assertEquals(tradeId, TradeRecordAdapter.lastWinTradeId);
        assertEquals(3, TradeRecordAdapter.winStreakCount);
    }

    /** The streak label shows from 2 wins, the hint only from 3 and only until it was shown once. */
    @Test
    public void streakHintNeedsThreeWinsAndShowsOnce() throws Exception {
        // The hint is marked not shown, so only the streak length keeps it away below.
        PreferenceStore.putBoolean("win_streak_hint_show", false);
        record.closeTrade(user, new BigDecimal("1"), 2);
        // Gains of 1 and 2 make a two-win streak; this trade carries 3 points.
        TradeRecordDialog two = open(record.closeTrade(user, new BigDecimal("2"), 3));
        assertEquals("2连胜", text(two, R.id.win_tv));
        // Closing by the background reports only the points, since two wins are below the hint's
        // threshold.
        two.findViewById(R.id.bg_btn_iv).performClick();
        assertEquals(List.of("3"), reported);

        // Now marked as already shown, the hint stays away even at three wins.
        PreferenceStore.putBoolean("win_streak_hint_show", true);
        TradeRecordDialog three = open(record.closeTrade(user, new BigDecimal("3"), 4));
        assertEquals("3连胜", text(three, R.id.win_tv));
        shadowOf(Looper.getMainLooper()).idle();
        three.findViewById(R.id.close_btn_tv).performClick();
        // Only the 4 points are appended, after the earlier 3.
        assertEquals(List.of("3", "4"), reported);
    }

    /** Opens the dialog as a row does and waits for the trade's points. */
    private TradeRecordDialog open(String tradeId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // The dialog is started from the application context, and the intent it fires is then used
        // to build it.
        TradeRecordDialog.start(app, tradeId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<TradeRecordDialog> controller = Robolectric.buildActivity(TradeRecordDialog.class, intent).setup();
        opened.add(controller);
        TradeRecordDialog dialog = controller.get();
        // The "+" prefix appears only once the trade's points have loaded, so each test starts
        // from a filled dialog.
        assertTrue(TestServers.await(() -> text(dialog, R.id.integral_tv).startsWith("+")));
        return dialog;
    }

    private static String text(TradeRecordDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Window coordinates are used so that views under different parents can be compared; for a
     * view at (10, 20) sized 30 by 40 the rectangle is (10, 20, 40, 60).
     */
    private static Rect bounds(TradeRecordDialog dialog, int id) {
        View view = dialog.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static int face(TradeRecordDialog dialog) {
        // The drawable's source resource id tells the cry face from the smile face.
        return shadowOf(((ImageView) dialog.findViewById(R.id.expression_iv)).getDrawable()).getCreatedFromResId();
    }
}

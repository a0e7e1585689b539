/*
 * Checks the forum's refusals and guards under Robolectric: blank comments and reports, a repeated
 * like, a failed post load, and the routes that need a login. Each test reaches its screen through
 * ForumTests. That helper follows a route to the activity the route starts, lays out list rows to
 * read or click them, and waits with await for loads that finish later. The servers start once per
 * class, and the router restarts logged out before each test, so a test that needs a user logs in
 * itself. The forum field reads the reports the server has received, which shows that refused
 * input did not reach it.
 */
package com.landavo.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.modules.post.detail.PostDetailActivity;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;
import com.landavo.social.modules.user.follow.list.FollowUsersActivity;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;
import com.landavo.social.modules.user.message.ForumMessageActivity;
import com.landavo.social.modules.user.message.comment.ForumCommentMessageActivity;
import com.landavo.social.modules.user.message.like.ForumLikeMessageActivity;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.server.ForumStandIn;

@RunWith(RobolectricTestRunner.class)
public class ForumRulesTest {

    /**
     * JUnit makes a new instance for each test, so this handle is built per test. It serves only
     * to count and read the reports held by the test server.
     */
    private final ForumStandIn forum = ForumStandIn.of(TestServers.server);

    @BeforeClass
    public static void servers() {
        // This runs once per class, before any test, so that the App made for each test already
        // points at the running servers.
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out, because start() clears the stored token.
        // emptyInputIsRefused logs in below; loginOnlyRoutesGoToLogin and failedLoadIsShown rely
        // on being logged out.
        ForumTests.start();
    }

    /** An empty comment or report is refused with its message and nothing is sent; a liked post is not liked again; a report with a reason is sent. */
    @Test
    public void emptyInputIsRefused() throws Exception {
        ForumTests.login();
        PostDetailActivity detail = ForumTests.open(() -> PostDetailActivity.launch("3"));
        RecyclerView list = ForumTests.list(ForumTests.content(detail));
        // The rows come from a load that finishes later. Waiting for the post's title means the
        // like and report views exist in the list before they are clicked.
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(list, R.id.title_tv).contains("Silver outlook this week")));
        // This is the baseline count. Later checks compare against it, so they hold however many
        // reports the server already has.
        int reports = forum.reports().size();

        ((EditText) detail.findViewById(R.id.comment_et)).setText("   ");
        detail.findViewById(R.id.send_btn).performClick();
        assertEquals(detail.getString(R.string.forum_post_comment_empty_err), ShadowToast.getTextOfLatestToast());
        // Only one toast has been shown in this test, the refusal, so the click produced no second
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());

        // Post 3 already counts as liked by the logged-in user, so the click shows
        // forum_post_like_toast. PostDetailTest shows forum_post_like_suc for a fresh like.
        list.findViewById(R.id.like_layout).performClick();
        assertEquals(detail.getString(R.string.forum_post_like_toast), ShadowToast.getTextOfLatestToast());

        report(() -> list.findViewById(R.id.report_tv).performClick(), "");
        assertEquals(detail.getString(R.string.forum_post_report_empty_err), ShadowToast.getTextOfLatestToast());
        // This is the second way to report: a row's menu in the topic list, given a single space
        // as the reason.
        TopicPostListActivity topic = ForumTests.open(() -> TopicPostListActivity.start(2, "Silver Talk"));
        RecyclerView posts = ForumTests.list(ForumTests.content(topic));
        assertTrue(ForumTests.await(() -> !ForumTests.rowTexts(posts, R.id.post_title_tv).isEmpty()));
        report(() -> ForumTests.clickInRow(posts, R.id.post_title_tv, "Silver outlook this week", R.id.menu_btn), " ");
        assertEquals(topic.getString(R.string.forum_post_report_empty_err), ShadowToast.getTextOfLatestToast());
        // Neither blank reason reached the server, so the count still equals the baseline.
        assertEquals(reports, forum.reports().size());

        report(() -> list.findViewById(R.id.report_tv).performClick(), "spam");
        // The report is sent asynchronously, so the count is awaited. The new report is appended,
        // so it sits at index reports; with a baseline of 0 it is at index 0, and its context
        // field holds the typed reason.
        assertTrue(ForumTests.await(() -> forum.reports().size() == reports + 1));
        assertEquals("spam", forum.reports().get(reports).get("context"));
    }

    /** A failed load shows the server's message and the load-failed view, which loads again when tapped. */
    @Test
    public void failedLoadIsShown() throws Exception {
        // No login is done and post 999 does not exist on the server. The server's error message
        // is toasted word for word.
        PostDetailActivity detail = ForumTests.open(() -> PostDetailActivity.launch("999"));
        assertTrue(ForumTests.await(() -> "no such post: 999".equals(ShadowToast.getTextOfLatestToast())));
        View error = detail.findViewById(com.landavo.base.R.id.base_state_error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Clearing the toasts lets the next await pass only on a toast raised by the reload.
        ShadowToast.reset();
        ((View) error.getParent()).performClick();
        assertTrue(ForumTests.await(() -> "no such post: 999".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Logged out, the login-only routes and the like go to login; the public detail still opens. */
    @Test
    public void loginOnlyRoutesGoToLogin() throws Exception {
        // Logged out, each of these five routes starts LoginActivity instead of its own screen.
        // started() returns the intent of whatever activity each route starts.
        for (Runnable route : new Runnable[]{() -> ForumUserHomeActivity.startForumUserHome("1"),
                FollowUsersActivity::startFollowTab, ForumMessageActivity::navigate,
                ForumCommentMessageActivity::navigate, ForumLikeMessageActivity::navigate}) {
            assertEquals(LoginActivity.class.getName(), ForumTests.started(route).getComponent().getClassName());
        }
        // The post detail needs no login, so it opens and loads post 2 while logged out.
        PostDetailActivity detail = ForumTests.open(() -> PostDetailActivity.launch("2"));
        RecyclerView list = ForumTests.list(ForumTests.content(detail));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(list, R.id.title_tv).contains("Buying the dip")));
        // Even on a public screen, a like made while logged out starts the login screen.
        assertEquals(LoginActivity.class.getName(), ForumTests.started(
                () -> list.findViewById(R.id.like_layout).performClick()).getComponent().getClassName());
    }

    /** One's own home has the posts, fans and following tabs and the messages menu, and no follow button. */
    @Test
    public void ownHomeHasItsTabsAndMessages() throws Exception {
        // This logs in as the test phone's user, whose id is TEST_USER_ID, so the home opened
        // below is one's own.
        TestServers.logIn(BackendServer.TEST_PHONE);
        ForumUserHomeActivity home = ForumTests.open(
                () -> ForumUserHomeActivity.startForumUserHome(String.valueOf(BackendServer.TEST_USER_ID)));
        assertTrue(home.isTabLayoutVisible());
        assertEquals(3, home.getTabTitles().length);
        assertTrue(ForumTests.await(() -> home.findViewById(R.id.follow_btn).getVisibility() == View.GONE));
        assertEquals(ForumMessageActivity.class.getName(), ForumTests.started(
                () -> shadowOf(home).clickMenuItem(R.id.action_message)).getComponent().getClassName());
        // Starting the messages screen leaves the home open rather than finishing it.
        assertFalse(home.isFinishing());
    }

    /** Opens the report dialog, types the reason and presses OK. */
    private static void report(Runnable open, String reason) {
        // The runnable performs the click that shows the report dialog, which is then taken as the
        // latest dialog.
        open.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(reason);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued work lets the refusal toast or the send start before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * This searches the view tree depth first and returns the first EditText found. It returns
     * null when the tree holds none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

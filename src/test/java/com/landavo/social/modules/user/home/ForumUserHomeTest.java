/*
 * Logged in, opens the home of the user who wrote the sample posts, using the id the server
 * reports. It waits for the nickname and that user's posts, and checks that the tab layout is
 * hidden. It then uses the follow button twice: the label must switch each time, and the server's
 * follow record must match the label.
 */
package com.landavo.social.modules.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.landavo.social.ForumTests;
import com.landavo.social.R;
import com.sydara.tech.TestServers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import stubs.server.ForumStandIn;

@RunWith(RobolectricTestRunner.class)
public class ForumUserHomeTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
        ForumTests.login();
    }

    /** Another user's home from its route shows the user and their posts; the button follows and unfollows. */
    @Test
    public void otherUsersHomeFollowsAndUnfollows() throws Exception {
        ForumStandIn forum = ForumStandIn.of(TestServers.server);
        // The poster's id comes from the server, so the route needs no fixed number.
        long poster = forum.posterId();
        ForumUserHomeActivity home = ForumTests.open(() -> ForumUserHomeActivity.startForumUserHome(String.valueOf(poster)));
        TextView nickname = home.findViewById(R.id.nickname_tv);
        assertTrue(ForumTests.await(() -> ForumStandIn.POSTER_NICKNAME.equals(nickname.getText().toString())));
        // Another user's home hides the tab layout; one's own shows three tabs, as ForumRulesTest
        // checks.
        assertFalse(home.isTabLayoutVisible());
        // With no tabs, the first fragment in the activity's manager is the posts list.
        Fragment posts = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ForumTests.list(posts.getView()), R.id.post_title_tv)
                .contains("Silver outlook this week")));

        TextView follow = home.findViewById(R.id.follow_btn);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(home.getString(R.string.forum_follow), follow.getText().toString());
        // Before the click the label reads forum_follow. It is awaited to change to
        // forum_followed, and only then is the server's record checked.
        follow.performClick();
        assertTrue(ForumTests.await(() -> follow.getText().toString().equals(home.getString(R.string.forum_followed))));
        assertTrue(forum.isFollowing(BackendServer.TEST_USER_ID, poster));
        follow.performClick();
        assertTrue(ForumTests.await(() -> follow.getText().toString().equals(home.getString(R.string.forum_follow))));
        // A second click unfollows. The label returns to forum_follow and the server no longer
        // records the follow.
        assertFalse(forum.isFollowing(BackendServer.TEST_USER_ID, poster));
    }
}

/*
 * Logged in, opens the follow screen on its fans tab and reads both pager pages, found by their
 * FragmentPagerAdapter tags in the activity's fragment manager. Page 1 lists fans and page 0 lists
 * followed users. The test follows the one fan back from that fan's row, checking both the
 * server's follow record and the button's label, then taps again to unfollow.
 */
package com.landavo.social.modules.user.follow.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landavo.social.ForumTests;
import com.landavo.social.R;
import com.sydara.tech.TestServers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.BackendServer;
import stubs.server.ForumStandIn;

@RunWith(RobolectricTestRunner.class)
public class FollowUsersTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
        ForumTests.login();
    }

    /** The fans tab (opened from its route) lists who follows the user, the follow tab whom the user follows; a fan is followed back from the row. */
    @Test
    public void eachTabListsItsUsers() throws Exception {
        FollowUsersActivity screen = ForumTests.open(FollowUsersActivity::startFansTab);
        ViewPager pager = screen.findViewById(com.landavo.base.R.id.base_view_pager);
        // startFansTab selects page 1, the fans page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView fans = ForumTests.list(page(screen, 1));
        RecyclerView following = ForumTests.list(page(screen, 0));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(fans, R.id.nickname_tv)
                .equals(Collections.singletonList(ForumStandIn.POSTER_NICKNAME))));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(following, R.id.nickname_tv).isEmpty()
                && following.getAdapter() != null));

        ForumTests.clickInRow(fans, R.id.nickname_tv, ForumStandIn.POSTER_NICKNAME, R.id.follow_btn);
        ForumStandIn forum = ForumStandIn.of(TestServers.server);
        assertTrue(ForumTests.await(() -> forum.isFollowing(BackendServer.TEST_USER_ID, forum.posterId())
                && ForumTests.rowTexts(fans, R.id.follow_btn).equals(Collections.singletonList(screen.getString(R.string.forum_followed)))));
        // The same button pressed again undoes the follow.
        ForumTests.clickInRow(fans, R.id.nickname_tv, ForumStandIn.POSTER_NICKNAME, R.id.follow_btn);
        assertTrue(ForumTests.await(() -> !forum.isFollowing(BackendServer.TEST_USER_ID, forum.posterId())));
    }

    private static android.view.View page(FollowUsersActivity screen, int position) {
        // These pages sit in the activity's own fragment manager, keyed by the base pager's id and
        // the page position.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.landavo.base.R.id.base_view_pager + ":" + position).getView();
    }
}

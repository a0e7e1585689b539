/*
 * Robolectric test of the forum's message screens against ForumStandIn. The servers start once for
 * the class, and before each test the app starts and logs in, so the screens load that user's
 * replies and likes. The test opens the message screen and reads the lists on its two tab pages.
 * It then opens the comment list and the like list by their own routes, and waits until each shows
 * the rows the server serves.
 */
package com.landavo.social.modules.user.message;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.landavo.social.R;
import com.landavo.social.modules.user.message.comment.ForumCommentMessageActivity;
import com.landavo.social.modules.user.message.like.ForumLikeMessageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ForumStandIn;

@RunWith(RobolectricTestRunner.class)
public class ForumMessagesTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
        ForumTests.login();
    }

    /** The messages' tabs and the two lists' own routes show the replies to and the likes of the user's posts. */
    @Test
    public void messagesShowRepliesAndLikes() throws Exception {
        ForumMessageActivity messages = ForumTests.open(ForumMessageActivity::navigate);
        RecyclerView replies = ForumTests.list(page(messages, 0));
        RecyclerView likes = ForumTests.list(page(messages, 1));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(replies, R.id.reply_tv).contains("Welcome aboard!")));
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(likes, R.id.nickname_tv).contains(ForumStandIn.POSTER_NICKNAME)));

        ForumCommentMessageActivity myComments = ForumTests.open(ForumCommentMessageActivity::navigate);
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ForumTests.list(ForumTests.content(myComments)), R.id.reply_tv)
                .contains("Welcome aboard!")));
        ForumLikeMessageActivity myLikes = ForumTests.open(ForumLikeMessageActivity::navigate);
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ForumTests.list(ForumTests.content(myLikes)), R.id.title_tv)
                .contains("My first trade")));
    }

    /**
     * Finds a tab's fragment by the tag a FragmentPagerAdapter gives its pages:
     * "android:switcher:", the pager's id, a colon, then the position. Position 0 is the replies
     * page and 1 the likes page, and the page's view holds the list.
     */
    private static android.view.View page(ForumMessageActivity screen, int position) {
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.landavo.base.R.id.base_view_pager + ":" + position).getView();
    }
}

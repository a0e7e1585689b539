/*
 * Opens post 1's detail while logged in and waits for the post and an existing comment to load. It
 * then sends a comment and likes the post. The comment must appear in the list and the input must
 * clear; the like count must rise by one and the success toast must show.
 */
package com.landavo.social.modules.post.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.landavo.social.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
        ForumTests.login();
    }

    /** A post's detail from its route; a comment sent appears in the list, a like counts one more. */
    @Test
    public void detailTakesACommentAndALike() throws Exception {
        PostDetailActivity detail = ForumTests.open(() -> PostDetailActivity.launch("1"));
        RecyclerView list = ForumTests.list(ForumTests.content(detail));
        // Both the title and a known comment are awaited, so the list has fully loaded before it
        // is changed.
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(list, R.id.title_tv).contains("Gold holds above 1900")
                && ForumTests.rowTexts(list, R.id.content_tv).contains("Agreed, it looks firm.")));
        TextView likeCount = list.findViewById(R.id.like_count_tv);
        // The count before liking, read from the list's first like_count_tv.
        int likes = Integer.parseInt(likeCount.getText().toString());

        EditText input = detail.findViewById(R.id.comment_et);
        input.setText("Nice call");
        detail.findViewById(R.id.send_btn).performClick();
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(list, R.id.content_tv).contains("Nice call")));
        // The input clears after the comment is sent.
        assertEquals("", input.getText().toString());

        list.findViewById(R.id.like_layout).performClick();
        // The label must read one more than before: from 4, it must read "5".
        assertTrue(ForumTests.await(() -> likeCount.getText().toString().equals(String.valueOf(likes + 1))));
        // This toast is for a new like. A post already liked shows forum_post_like_toast instead,
        // as ForumRulesTest checks.
        assertEquals(detail.getString(R.string.forum_post_like_suc), ShadowToast.getTextOfLatestToast());
    }
}

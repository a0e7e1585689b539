/*
 * Creates a post from a topic's list while logged in. The test types a title and text, attaches a
 * picture by going through the Matisse picker and the system chooser, and submits. Activity
 * results are passed along by hand: the chooser's result goes to the picker, then the picker's
 * result goes to the create screen. The server's stored post and file are then checked, along with
 * the topic list, which must show the new post first.
 */
package com.landavo.social.modules.post.create;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.landavo.social.ForumTests;
import com.landavo.social.R;
import com.landavo.social.modules.post.list.topic.TopicPostListActivity;
import com.sydara.tech.TestServers;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import stubs.server.ForumStandIn;

@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
        ForumTests.login();
    }

    /** From a topic's list, a post with a title, a text and a picture picked from the gallery is created and the list shows it first. */
    @Test
    public void createdPostWithPictureIsListed() throws Exception {
        TopicPostListActivity topic = ForumTests.open(() -> TopicPostListActivity.start(1, "Gold Watch"));
        // The list is loaded before creating, so the new first row checked at the end must come
        // from a later refresh.
        assertTrue(ForumTests.await(() -> !ForumTests.rowTexts(ForumTests.list(ForumTests.content(topic)), R.id.post_title_tv).isEmpty()));
        CreatePostActivity create = ForumTests.open(() -> topic.findViewById(R.id.create_iv).performClick());
        // The create screen takes the topic's name from the list it was opened from as its title.
        assertEquals("Gold Watch", create.getTitle().toString());
        ((EditText) create.findViewById(R.id.title_et)).setText("Gold at a new high");
        ((EditText) create.findViewById(R.id.content_et)).setText("Closed above resistance.");

        create.findViewById(R.id.picture_iv).performClick();
        // The request is peeked, not taken, so it is still queued when its result is delivered
        // back to the create screen below.
        MatisseActivity picker = ForumTests.show(shadowOf(create).peekNextStartedActivityForResult().intent);
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker's gallery choice goes out through a chooser that wraps an ACTION_GET_CONTENT
        // intent.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The gallery hands back a content Uri, not a file.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri picture = Uri.parse("content://media/external/images/media/42");
        // The content resolver will serve these bytes for the Uri, so whatever reads the picked
        // picture gets exactly them.
        shadowOf(picker.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        // Once the picker has handled the chooser's result, it finishes and holds its own result.
        assertTrue(picker.isFinishing());
        // The picker's result code and data go back against the request that the create screen
        // started.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The test waits until the last dialog shown is closed, so the picture has been handled
        // before submitting.
        assertTrue(ForumTests.await(() -> !ShadowDialog.getLatestDialog().isShowing()));

        create.findViewById(R.id.submit_btn).performClick();
        // The create screen finishes only after the submit has gone through.
        assertTrue(ForumTests.await(create::isFinishing));
        ForumStandIn forum = ForumStandIn.of(TestServers.server);
        List<Map<String, Object>> posts = forum.posts();
        // The new post is appended, so it is the last in the server's list.
        Map<String, Object> post = posts.get(posts.size() - 1);
        assertEquals("Gold at a new high", post.get("title"));
        assertEquals(1, post.get("topicId"));
        // profilePhoto names a file kept by the server. Its bytes equal those registered for the
        // Uri, so the picture arrived unchanged.
        assertArrayEquals(bytes, forum.file((String) post.get("profilePhoto")));
        assertTrue(ForumTests.await(() -> "Gold at a new high".equals(ForumTests.rowTexts(
                ForumTests.list(ForumTests.content(topic)), R.id.post_title_tv).get(0))));
    }
}

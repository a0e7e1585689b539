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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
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

    /** F2: from a topic's list, a post with a title, a text and an uploaded picture is created and the list shows it first. */
    @Test
    public void createdPostWithPictureIsListed() throws Exception {
        TopicPostListActivity topic = ForumTests.open(() -> TopicPostListActivity.start(1, "Gold Watch"));
        assertTrue(ForumTests.await(() -> !ForumTests.rowTexts(ForumTests.list(ForumTests.content(topic)), R.id.post_title_tv).isEmpty()));
        CreatePostActivity create = ForumTests.open(() -> topic.findViewById(R.id.create_iv).performClick());
        assertEquals("Gold Watch", create.getTitle().toString());
        ((EditText) create.findViewById(R.id.title_et)).setText("Gold at a new high");
        ((EditText) create.findViewById(R.id.content_et)).setText("Closed above resistance.");

        File picture = File.createTempFile("post", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        create.findViewById(R.id.picture_iv).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(ForumTests.await(() -> !ShadowDialog.getLatestDialog().isShowing()));

        create.findViewById(R.id.submit_btn).performClick();
        assertTrue(ForumTests.await(create::isFinishing));
        ForumStandIn forum = ForumStandIn.of(TestServers.server);
        List<Map<String, Object>> posts = forum.posts();
        Map<String, Object> post = posts.get(posts.size() - 1);
        assertEquals("Gold at a new high", post.get("title"));
        assertEquals(1, post.get("topicId"));
        assertArrayEquals(bytes, forum.file((String) post.get("profilePhoto")));
        assertTrue(ForumTests.await(() -> "Gold at a new high".equals(ForumTests.rowTexts(
                ForumTests.list(ForumTests.content(topic)), R.id.post_title_tv).get(0))));
    }
}

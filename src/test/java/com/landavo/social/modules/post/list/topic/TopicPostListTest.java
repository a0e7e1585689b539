/*
 * Logged out, opens the forum index, finds the topic ranking on pager page 3 and taps the "Silver
 * Talk" row. It checks that the intent carries topic id 2, then shows that intent. The resulting
 * list must match, in order, the titles of the server's topic-2 posts with the newest first.
 */
package com.landavo.social.modules.post.list.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.social.ForumTests;
import com.landavo.social.R;
import com.landavo.social.modules.index.ForumIndexActivity;
import com.sydara.tech.TestServers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.ForumStandIn;

@RunWith(RobolectricTestRunner.class)
public class TopicPostListTest {

    @BeforeClass
    public static void servers() {
        ForumTests.servers();
    }

    @Before
    public void setUp() throws Exception {
        ForumTests.start();
    }

    /** A topic tapped in the ranking opens its post list, which shows that topic's posts, newest first. */
    @Test
    public void rankedTopicOpensItsPosts() throws Exception {
        ForumIndexActivity index = ForumTests.open(() -> ARouter.getInstance().build("/forum/index").navigation());
        // The index activity's first fragment holds the pager. Page 3 is found in that fragment's
        // child manager by the FragmentPagerAdapter tag.
        Fragment topics = index.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        RecyclerView ranking = ForumTests.list(topics.getView());
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ranking, R.id.title_tv).contains("Silver Talk")));
        // A clickId of 0 makes clickInRow click the whole row. The started intent is captured
        // rather than opened, so its extra can be checked first.
        Intent intent = ForumTests.started(() -> ForumTests.clickInRow(ranking, R.id.title_tv, "Silver Talk", 0));
        // The default 0 comes back only if the topicId extra is missing.
        assertEquals(2, intent.getIntExtra("topicId", 0));

        TopicPostListActivity list = ForumTests.show(intent);
        assertEquals("Silver Talk", list.getTitle().toString());
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> post : ForumStandIn.of(TestServers.server).posts()) {
            // Integer.valueOf(2).equals matches the boxed map value and gives false for null.
            if (Integer.valueOf(2).equals(post.get("topicId"))) {
                // Stored posts run oldest to newest, and inserting each at index 0 reverses them.
                // For posts A(2), B(1), C(2) the expected list is [C, A].
                titles.add(0, (String) post.get("title"));
            }
        }
        // equals checks count and order together, so an extra, missing or misplaced post fails it.
        assertTrue(ForumTests.await(() -> ForumTests.rowTexts(ForumTests.list(ForumTests.content(list)), R.id.post_title_tv)
                .equals(titles)));
    }
}

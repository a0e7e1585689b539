/*
 * End-to-end Robolectric tests of the live room chat against local servers that TestServers starts
 * and ChatRoomStandIn seeds and controls. Each test seeds messages, opens LiveRoomActivity through
 * the router and waits with TestServers.await until the rows and socket subscriptions settle. It
 * then checks the rows as text. One test sends a message and blocks another; the other drops the
 * socket and checks that the client connects again and loads what it missed.
 */
package com.landavo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.chat.event.ChatMessageEvent;
import com.sydara.tech.TestServers;
import com.sydara.tech.modules.live.room.LiveRoomActivity;
import com.sydara.tech.route.RoutePaths;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.ChatRoomStandIn;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomChatTest {

    /** Sees each pushed message as the socket client posts it. */
    public static class Pushes {
        /**
         * A copy-on-write list, since await reads it on the test thread while events arrive on
         * whichever thread posts them.
         */
        final List<String> contents = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMessage(ChatMessageEvent event) {
            contents.add(event.getMessage().getContent());
        }
    }

    private ChatRoomStandIn chat;

    private ActivityController<LiveRoomActivity> controller;

    @BeforeClass
    public static void servers() {
        // The servers start once for the whole class; each test only resets the room state and the
        // router.
        TestServers.start();
    }

    @Before
    public void router() throws Exception {
        // Each test gets a fresh ChatRoomStandIn over the shared server and a fresh router set-up.
        chat = ChatRoomStandIn.of(TestServers.server);
        TestServers.startRouter();
    }

    @After
    public void close() {
        // Null when a test failed before any activity opened.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the screen the router started (from the route or launch()). */
    private LiveRoomActivity openStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One-element array so the polling lambda can hand back the intent it found.
        Intent[] started = new Intent[1];
        // Polls until the router's activity start is recorded, then builds the activity from that
        // very intent so it keeps its extras.
        assertTrue(TestServers.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        controller = Robolectric.buildActivity(LiveRoomActivity.class, started[0]).setup();
        return controller.get();
    }

    /** The rows the message list shows, as their text. */
    private static List<String> rows(LiveRoomActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.message_rv);
        // Before the layout or its adapter exists there are no rows.
        if (list == null || list.getAdapter() == null) {
            return rows;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds each item into a fresh holder rather than reading on-screen children, so rows
            // off screen count too; each row view is taken to be a TextView.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView).getText().toString());
        }
        return rows;
    }

    /** The room's latest messages show; a sent message comes back over the socket and shows once; a blocked one goes. */
    @Test
    public void chatShowsSendsAndRemovesBlocked() throws Exception {
        String room = "801";
        // The returned map holds the message's server id, used later to block it.
        Map<String, Object> hello = chat.add(room, "7", "Alice", "hello");
        chat.add(room, "8", "Bob", "hi all");
        chat.setLiveRoom(room);
        ARouter.getInstance().build(RoutePaths.LIVE_ROOM).navigation();
        LiveRoomActivity activity = openStarted();
        // Waits for both history rows and one subscription on each room topic, so later pushes and
        // blocks can't be missed.
        assertTrue(TestServers.await(() -> rows(activity).size() == 2
                && chat.subscriberCount("/topic/new_message_" + room) == 1
                && chat.subscriberCount("/topic/message_blocked_" + room) == 1));
        // A row reads as the level, the sender's name and the text, joined by a full-width colon.
        assertEquals("Lv1 Alice：hello", rows(activity).get(0));
        assertEquals("Lv1 Bob：hi all", rows(activity).get(1));

        Pushes pushes = new Pushes();
        EventBus.getDefault().register(pushes);
        try {
            EditText edit = activity.findViewById(R.id.message_edit);
            edit.setText("nice");
            activity.findViewById(R.id.send_btn).performClick();
            // Waits until the server's push carries the text back and the input has been cleared.
            assertTrue(TestServers.await(() -> pushes.contents.contains("nice") && edit.length() == 0));
        } finally {
            EventBus.getDefault().unregister(pushes);
        }
        // Runs pending main-thread work so the pushed row is in the adapter before the rows are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(3, rows(activity).size());
        assertEquals("Lv1 游客：nice", rows(activity).get(2));
        // The send button is enabled again after the round trip.
        assertTrue(activity.findViewById(R.id.send_btn).isEnabled());

        // Blocking Alice's message by its id removes her row, leaving Bob's at the top.
        chat.block(room, (Long) hello.get("id"));
        assertTrue(TestServers.await(() -> rows(activity).size() == 2));
        assertEquals("Lv1 Bob：hi all", rows(activity).get(0));
    }

    /** After the server drops the socket, the client connects again and reloads what came meanwhile. */
    @Test
    public void reconnectReloadsHistoryFromTheLastShownMessage() throws Exception {
        String room = "802";
        chat.setLiveRoom(room);
        chat.add(room, "7", "Alice", "before");
        // Opens the room through launch() rather than a route.
        LiveRoomActivity.launch();
        LiveRoomActivity activity = openStarted();
        assertTrue(TestServers.await(() -> rows(activity).size() == 1
                && chat.subscriberCount("/topic/new_message_" + room) == 1));

        // The server closes every socket; a message added while the client is away can reach the
        // list only through the history reload after it reconnects.
        chat.dropConnections();
        chat.add(room, "9", "Carol", "while away");
        assertTrue(TestServers.await(() -> rows(activity).size() == 2));
        assertEquals("Lv1 Carol：while away", rows(activity).get(1));
        // After reconnecting, the client again has exactly one subscription to the room's
        // new-message topic.
        assertTrue(TestServers.await(() -> chat.subscriberCount("/topic/new_message_" + room) == 1));
    }
}

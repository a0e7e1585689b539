package com.sydara.tech.modules.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.cache.ChannelHelper;
import com.landavo.base.device.DeviceInfo;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.udesk.UdeskSDKManager;
import stubs.server.BackendServer;
import stubs.server.ServiceStandIn;

/** The AI customer service and the human customer service, each opened by its route while logged in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private BackendServer.User user;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    /** Each test logs in as a user of its own, so that each has its own conversation. */
    @Before
    public void login() throws Exception {
        TestServers.startRouter();
        user = TestServers.logInNewUser("Service Tester");
    }

    /** The presets show; a tapped question is answered in the assistant's bubble as it streams; pulls load older pages, then "no more". */
    @Test
    public void aiServiceAnswersAndPagesHistory() throws Exception {
        for (int i = 1; i <= 6; i++) {
            ServiceStandIn.of(TestServers.server).record(user.id(), "earlier question " + i, "earlier answer " + i);
        }
        Activity screen = open("/app/ai/service");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(TestServers.await(() -> question(list) != null));
        TextView preset = question(list);
        String asked = preset.getText().toString();
        preset.performClick();

        assertTrue(TestServers.await(() -> texts(list).get(texts(list).size() - 1).endsWith("请联系人工客服。")));
        List<String> rows = texts(list);
        assertEquals(asked, rows.get(rows.size() - 2));
        assertTrue(rows.get(rows.size() - 1).startsWith("您好，关于「" + asked + "」，"));

        SwipeRefreshLayout refresh = screen.findViewById(com.landavo.base.R.id.base_refresh_layout);
        pull(refresh);
        assertTrue(TestServers.await(() -> "earlier question 3".equals(firstRow(list))));
        pull(refresh);
        assertTrue(TestServers.await(() -> "earlier question 1".equals(firstRow(list))));
        assertFalse(refresh.isRefreshing());
        pull(refresh);
        assertEquals("没有更多消息了", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());
        assertEquals("earlier question 1", firstRow(list));
    }

    /** One question in flight at a time; a stream that fails shows its error. */
    @Test
    public void oneQuestionInFlightAndStreamFailure() throws Exception {
        Activity screen = open("/app/ai/service");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        EditText input = screen.findViewById(R.id.etMessage);
        View send = screen.findViewById(R.id.btnSend);
        assertTrue(TestServers.await(() -> question(list) != null));

        input.setText("第一个问题");
        send.performClick();
        ShadowLooper.idleMainLooper();
        input.setText("第二个问题");
        send.performClick();
        assertEquals("消息处理中，请勿频繁发送", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServers.await(() -> texts(list).get(texts(list).size() - 1).endsWith("请联系人工客服。")));
        assertFalse(texts(list).contains("第二个问题"));

        TestServers.server.revokeToken(UserManager.getInstance().getToken());
        ShadowLooper.idleMainLooper();
        input.setText("第三个问题");
        send.performClick();
        assertTrue(TestServers.await(() -> "Unknown error".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The route asks for the storage permission, then opens the Udesk chat with the user's info, and closes. */
    @Test
    public void humanServiceStartsUdeskChat() throws Exception {
        Activity screen = open("/app/service");
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertEquals(DeviceInfo.getDeviceId2(), UdeskSDKManager.getInstance().getLastSdkToken());
        Map<String, String> info = UdeskSDKManager.getInstance().getLastConfig().getDefaultUserInfo();
        assertEquals("Service Tester", info.get("nick_name"));
        assertEquals(screen.getString(R.string.app_name) + "6" + ChannelHelper.getChannel(screen), info.get("description"));
        assertEquals(user.phone(), UdeskSDKManager.getInstance().getLastConfig().getDefinedUserTextField().get("TextField_218331"));
        assertTrue(screen.isFinishing());
    }

    /** Follows the route to the activity it starts and shows that activity. */
    private static Activity open(String path) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build(path).navigation();
        Intent[] intent = new Intent[1];
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /**
     * Pulls the list down: the refresh layout shows its spinner and tells its listener, as it does
     * once a finger's pull has settled (its settling animation does not run under Robolectric).
     */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Lays the list out tall enough for every row and gives each row's text, top to bottom (the presets row left out). */
    private static List<String> texts(RecyclerView list) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    private static String firstRow(RecyclerView list) {
        List<String> texts = texts(list);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** The first question of the presets row, or null while it is not shown. */
    private static TextView question(RecyclerView list) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView questions = list.getChildAt(i).findViewById(R.id.recyclerViewFAQ);
            if (questions != null && questions.getChildCount() > 0) {
                return questions.getChildAt(0).findViewById(R.id.tvQuestion);
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}

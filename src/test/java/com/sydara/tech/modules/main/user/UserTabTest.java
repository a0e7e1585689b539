package com.sydara.tech.modules.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.social.ForumTests;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.feedback.FeedbackActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.service.udesk.UdeskChatLauncher;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

import cn.udesk.UdeskSDKManager;
import cn.udesk.model.MsgNotice;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.server.BackendServer;
import stubs.server.MainStandIn;
import stubs.server.PointsStandIn;
import stubs.server.SettingsStandIn;
import stubs.server.UserStandIn;

/**
 * The mine tab (UserFragment) of the main screen: the header, the function grid, the menu with
 * its dial row, the version check and the service's unread badge; its rules in the tab on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    private static final String MALL_PHONE = "4008001234";

    private ActivityController<? extends AppCompatActivity> host;

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        // The trade side's rows (function grid, account card) show with the server's trade switch
        // on, the invite row's state with invite codes on.
        TestServers.setConfig(() -> ConfigManager.getInstance().isShowTrade(), "showTrade", "true", "mallPhone", MALL_PHONE, "inviteCode", "true");
    }

    @After
    public void tearDown() throws Exception {
        if (host != null) {
            host.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        TestServers.server.config().remove("mallPhone");
        TestServers.setConfig(() -> !ConfigManager.getInstance().isShowTrade(), "showTrade", "false", "inviteCode", "false");
        UserManager.getInstance().clearState();
        EventBus.getDefault().removeAllStickyEvents();
        RxJavaPlugins.reset();
    }

    @Test
    public void mineTabHeaderMenuDialVersionAndServiceBadge() throws Exception {
        BackendServer.User user = TestServers.logInNewUser("金牛");
        UserStandIn.of(TestServers.server).setLevelGift(user, true);
        MainStandIn.of(TestServers.server).setUnread(user.id(), 3);
        PointsStandIn.of(TestServers.server).setPoints(user, new BigDecimal("120"));
        PointsStandIn.of(TestServers.server).setExperience(user, 350, 1000);
        TestServers.reload(UserManager.getInstance()::refreshInfo, () -> UserManager.getInstance().getExperienceInfo() != null
                && UserManager.getInstance().getExperienceInfo().getAmount() == 350);
        String sdkToken = "udesk-" + user.id();
        // The user talked to the online service once, so the service's later messages count for this user.
        UdeskChatLauncher.startChat(RuntimeEnvironment.getApplication(), sdkToken, "金牛", null, null);

        // The user opens the mine tab of the main screen.
        Intent route = ForumTests.started(() -> MainActivity.startTab(MainActivity.TAB_USER));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, route).setup();
        host = main;
        ShadowLooper.idleMainLooper();
        View tab = main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_USER).getView();
        assertTrue(TestServers.await(() -> "金牛".equals(((TextView) tab.findViewById(R.id.nickname_tv)).getText().toString())));
        assertEquals("金牛", ((TextView) tab.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.unlogin_ll).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.red_tips_tv).getVisibility());
        assertEquals("Lv.1", ((TextView) tab.findViewById(R.id.level_iv)).getText().toString());
        assertEquals("350/1000", ((TextView) tab.findViewById(R.id.total_experience_tv)).getText().toString());
        RecyclerView functions = tab.findViewById(R.id.user_function_rv);
        assertEquals(Arrays.asList("优惠券", "积分", "任务中心", "银行卡"), ForumTests.rowTexts(functions, R.id.function_name_tv));
        assertEquals(Arrays.asList("", "120.00积分", "", "首次实名送5"), ForumTests.rowTexts(functions, R.id.function_desc_tv));

        // The mall's phone from the server gives the menu its dial row, with the number beside it.
        RecyclerView menus = tab.findViewById(R.id.menu_rv);
        assertTrue(TestServers.await(() -> ForumTests.rowTexts(menus, R.id.menu_name_tv).contains("商城电话")));
        assertEquals(MALL_PHONE, rowText(menus, "商城电话", R.id.menu_desc_tv));
        assertTrue(TestServers.await(() -> "3".equals(rowText(menus, "消息中心", R.id.menu_tips_tv))
                && "填写邀请码".equals(rowText(menus, "我的邀请", R.id.menu_desc_tv))));
        Intent dial = ForumTests.started(() -> ForumTests.clickInRow(menus, R.id.menu_name_tv, "商城电话", 0));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + MALL_PHONE, dial.getDataString());

        // The server's version is the app's own.
        SettingsStandIn.of(TestServers.server).setVersion("4.0.0", "4.0.0", null, null);
        ForumTests.clickInRow(menus, R.id.menu_name_tv, "检查更新", 0);
        assertTrue(TestServers.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        // A message of the service while the user is elsewhere: the online service row counts it.
        UdeskSDKManager.getInstance().receiveMessage(sdkToken, new MsgNotice("您好"));
        assertTrue(TestServers.await(() -> "1".equals(rowText(menus, "在线客服", R.id.menu_tips_tv))));
    }

    /**
     * A function cell opens its own page (not the menu row at its position); logged out, the header
     * asks to log in.
     */
    @Test
    public void functionCellsOpenTheirPagesAndLoggedOutHeaderLogsIn() throws Exception {
        TestServers.logInNewUser("银牛");
        View tab = place().getView();
        RecyclerView functions = tab.findViewById(R.id.user_function_rv);
        Intent coupon = ForumTests.started(() -> ForumTests.clickInRow(functions, R.id.function_name_tv, "优惠券", 0));
        assertEquals("com.sydara.tech.modules.trade.coupon.CouponActivity", coupon.getComponent().getClassName());

        UserManager.getInstance().logout();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.unlogin_ll).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.login_ll).getVisibility());
        Intent login = ForumTests.started(() -> tab.findViewById(R.id.unlogin_ll).performClick());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The feedback page sends only a written text. */
    @Test
    public void feedbackNeedsAText() throws Exception {
        TestServers.logInNewUser("铁牛");
        View tab = place().getView();
        RecyclerView menus = tab.findViewById(R.id.menu_rv);
        FeedbackActivity page = ForumTests.open(() -> ForumTests.clickInRow(menus, R.id.menu_name_tv, "意见反馈", 0));
        page.findViewById(R.id.feedback_submit_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.feedback_content_et)).setText("希望增加夜间模式");
        page.findViewById(R.id.feedback_submit_btn).performClick();
        assertTrue(TestServers.await(page::isFinishing));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(UserStandIn.of(TestServers.server).feedbacks().contains("希望增加夜间模式"));
    }

    /** Places the tab in an activity of its own, its requests answered at once. */
    private UserFragment place() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        this.host = host;
        UserFragment tab = new UserFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** The text of a view in the menu row of the given name. */
    private static String rowText(RecyclerView menus, String name, int textViewId) {
        ForumTests.rowTexts(menus, R.id.menu_name_tv);
        for (int i = 0; i < menus.getChildCount(); i++) {
            View row = menus.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.menu_name_tv)).getText().toString())) {
                return ((TextView) row.findViewById(textViewId)).getText().toString();
            }
        }
        return null;
    }
}

package com.sydara.tech.modules.account.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.beans.UserLevelInfo;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.sydara.tech.modules.account.security.phoneVerify.PhoneVerifyActivity;
import com.sydara.tech.modules.account.userinfo.edit.EditUserInfoActivity;
import com.sydara.tech.service.account.phone.PhoneVerifyType;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.BackendServer;
import stubs.server.ForumStandIn;
import stubs.server.ProfileStandIn;

/** The profile screen, opened by its route while logged in; the member-level popup. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * The shadow of this application records every started activity and the granted permissions,
     * which the helpers read and clear.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaced by each login; nickName() and profilePhoto() are read to check what the server
     * holds, not only what the screen shows.
     */
    private BackendServer.User user;

    @BeforeClass
    public static void servers() {
        // Servers start once per class; routes and the login run again before each test.
        TestServers.start();
    }

    /** Each test logs in as a user of its own. */
    @Before
    public void login() throws Exception {
        TestServers.startRouter();
        user = TestServers.logInNewUser("Profile Tester");
    }

    /**
     * A new nickname is saved and shown; a picked photo is cropped to a square of at most
     * 800x800, uploaded, kept as the user's photo and shown; the password row opens the SMS reset;
     * the real-name row, shown when enabled, opens its form, which verifies.
     */
    @Test
    public void profileEditsNicknamePhotoAndOpensItsRows() throws Exception {
        // Turned on before the screen opens, so the real-name row is expected visible further
        // down.
        realNameEnabled(true);
        UserInfoActivity profile = open(() -> ARouter.getInstance().build("/userinfo/home").navigation());
        TextView nickname = profile.findViewById(R.id.nickname_tv);
        assertEquals("Profile Tester", nickname.getText().toString());

        click(profile.findViewById(R.id.nickname_layout));
        // The edit screen was started for a result; the request is only peeked here, so
        // returnResult can take it after the save.
        EditUserInfoActivity edit = showForResult(profile);
        ((EditText) edit.findViewById(R.id.edit_et)).setText("Gold Digger");
        edit.findViewById(R.id.save_btn).performClick();
        // Waits until the edit screen finishes, then hands its result to the profile, which is
        // expected to show the new nickname.
        returnResult(profile, edit);
        assertEquals("Gold Digger", nickname.getText().toString());
        // The nickname must also have reached the server's record of this user.
        assertEquals("Gold Digger", user.nickName());

        // Both permissions are granted before the avatar tap, so the flow runs with them in place.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(profile.findViewById(R.id.avatar_layout));
        // The avatar tap shows a dialog; its option is found by its exact text anywhere in the
        // dialog's view tree.
        clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        MatisseActivity picker = showForResult(profile);
        // The picker starts a chooser for a result, and the actual pick request is wrapped in the
        // chooser's EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 1200x900 file is returned as the pick; the crop must turn it into a square, and the
        // upload is checked below at 800x800, smaller than both sides of the source.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(1200, 900))));
        returnResult(profile, picker);
        UCropActivity crop = showForResult(profile);
        clickText((ViewGroup) crop.getWindow().getDecorView(), "完成");
        returnResult(profile, crop);
        // The upload is asynchronous; this waits until the server has a photo and it equals the
        // photo the local user manager holds.
        assertTrue(TestServers.await(() -> user.profilePhoto() != null
                && user.profilePhoto().equals(UserManager.getInstance().getUser().getProfilePhoto())));
        byte[] saved = ForumStandIn.of(TestServers.server).file(user.profilePhoto());
        Bitmap uploaded = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(800, uploaded.getWidth());
        assertEquals(800, uploaded.getHeight());
        ImageView avatar = profile.findViewById(R.id.avatar_iv);
        // The avatar image loads asynchronously, so this waits until the view holds a bitmap.
        assertTrue(TestServers.await(() -> avatar.getDrawable() instanceof BitmapDrawable));

        // Cleared so that the next started activity is the one the password row opens, not one
        // left from the steps above.
        shadowOf(app).clearNextStartedActivities();
        click(profile.findViewById(R.id.modify_login_password_layout));
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // The extra's key is not fixed here, so every extra is scanned for the RESET_PASSWORD
        // value.
        assertTrue(verify.getExtras().keySet().stream()
                .anyMatch(key -> PhoneVerifyType.RESET_PASSWORD.equals(verify.getExtras().get(key))));

        View realNameRow = profile.findViewById(R.id.real_name_layout);
        assertEquals(View.VISIBLE, realNameRow.getVisibility());
        // The row's click is wrapped in open, which waits for the started form and builds it.
        RealNameAuthenticationActivity realName = open(() -> click(realNameRow));
        ((EditText) realName.findViewById(R.id.real_name_et)).setText("张三");
        ((EditText) realName.findViewById(R.id.id_card_et)).setText("11010519491231002X");
        realName.findViewById(R.id.submit_btn).performClick();
        // A successful submit finishes the form; the wait fails the test if it never does.
        assertTrue(TestServers.await(realName::isFinishing));
        assertEquals("张三", ProfileStandIn.of(TestServers.server).realName(user.id()).get("realName"));
    }

    /** The profile's rules: an empty nickname is not sent; the real-name row is gone while not enabled. */
    @Test
    public void emptyNicknameIsNotSentAndRealNameRowNeedsTheFlag() throws Exception {
        realNameEnabled(false);
        // Opened through the static opener instead of the route, so both ways of reaching the
        // screen are exercised.
        UserInfoActivity profile = open(UserInfoActivity::openUserInfo);
        assertEquals(View.GONE, profile.findViewById(R.id.real_name_layout).getVisibility());

        click(profile.findViewById(R.id.nickname_layout));
        EditUserInfoActivity edit = showForResult(profile);
        ((EditText) edit.findViewById(R.id.edit_et)).setText("   ");
        edit.findViewById(R.id.save_btn).performClick();
        assertEquals(app.getString(R.string.edit_nickname_empty), ShadowToast.getTextOfLatestToast());
        // The edit screen stays open and the server keeps the old nickname, so nothing was saved.
        assertTrue(!edit.isFinishing());
        assertEquals("Profile Tester", user.nickName());
    }

    /** The popup shows the new level beside the old, the old values struck through. */
    @Test
    public void levelPopupShowsNewAndOldLevel() throws Exception {
        // Gson accepts the unquoted keys here; the numbers fill the level info the popup reads.
        UserLevelInfo info = new Gson().fromJson("{newLevel:3, oldLevel:2, newHungNum:10, oldHungNum:5,"
                + " newSpeed:2, oldSpeed:1.5, newDiscount:0.85, oldDiscount:0.95}", UserLevelInfo.class);
        UserLevelDialog dialog = open(() -> UserLevelDialog.start(app, info));
        assertEquals(app.getString(R.string.level_new, 3), text(dialog, R.id.level_new));
        assertEquals(app.getString(R.string.level_old, 2), text(dialog, R.id.level_old));
        assertEquals("10", text(dialog, R.id.newHangNum));
        assertEquals("5", text(dialog, R.id.oldHangNum));
        // The whole number 2 is shown as "2.0", so the speed goes through a decimal format.
        assertEquals("2.0", text(dialog, R.id.newSpeed));
        assertEquals("1.5", text(dialog, R.id.oldSpeed));
        // The discount is shown times ten: 0.85 gives "8.5" and 0.95 gives "9.5".
        assertEquals("8.5", text(dialog, R.id.newDiscount));
        assertEquals("9.5", text(dialog, R.id.oldDiscount));
        TextView oldSpeed = dialog.findViewById(R.id.oldSpeed);
        // Only the old value carries the strike-through paint flag; the new one below must not.
        assertTrue((oldSpeed.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        TextView newSpeed = dialog.findViewById(R.id.newSpeed);
        assertTrue((newSpeed.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0);
    }

    // ---- helpers ----

    /** Sets the front-config flag of the real-name row and has the app load it again. */
    private static void realNameEnabled(boolean enabled) throws Exception {
        // setConfig gets a condition that holds once the app has loaded the new value, plus the
        // key and its text.
        TestServers.setConfig(() -> ConfigManager.getInstance().isRealNameEnabled() == enabled, "realName", String.valueOf(enabled));
    }

    /** Runs a navigation and shows the activity it starts. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Runnable navigation) throws Exception {
        // Cleared first so the intent read below comes from this navigation.
        shadowOf(app).clearNextStartedActivities();
        navigation.run();
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled; the wait ends once one is
        // queued.
        assertTrue(TestServers.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        // The activity class is looked up by the component's class name, so the cast to T is
        // unchecked.
        Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the started intent.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Shows the activity the given one started for a result. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T showForResult(Activity from) throws Exception {
        // Peek, not take: the request stays queued for returnResult to consume.
        ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull(next);
        Class<T> type = (Class<T>) Class.forName(next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** Hands the finished activity's result to the one that started it. */
    private void returnResult(Activity to, Activity finished) throws Exception {
        // The result is read only after the child finishes, since before then its result code and
        // intent may not be set.
        assertTrue(TestServers.await(finished::isFinishing));
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        TestServers.await(() -> true);
    }

    /** Clicks a view, once the rows' debounce of the previous click has run out. */
    private static void click(View view) {
        // Work queued on the main looper runs first, including what ends the row's debounce from
        // an earlier click.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private static void clickText(ViewGroup root, String text) {
        View view = find(root, text);
        // Fails with the missing text, so a wrong label is reported directly.
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /**
     * Depth-first: a child's own text is checked before its subtree, and null comes back when no
     * view in the tree shows that exact text.
     */
    private static View find(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing or not a TextView, which fails the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A photo of the given size: left half red, right half blue. */
    private File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Blue covers x from width/2 to the right edge; for 1200 that is 600 to 1200, and the red
        // half stays on the left.
        canvas.drawRect(width / 2f, 0, width, height, blue);
        // The same file name is used on every call, so a later photo overwrites the earlier one.
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality value of 100 does not matter for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

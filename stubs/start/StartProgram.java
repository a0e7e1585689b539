/*
 * The start command (see README): runs the program under Robolectric with the backend stand-in
 * and the MQTT broker on this machine. It starts the App, then the manifest's launcher activity
 * (MainActivity, on its home tab), waits until the home tab shows its rows from the backend (ten
 * seconds at most) and saves a screenshot of the screen. Not a test: Surefire runs it only by name.
 */

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sydara.tech.api.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.ChatRoomStandIn;
import stubs.server.MqttBroker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private static BackendServer server;

    private static MqttBroker broker;

    @BeforeClass
    public static void startServers() throws Exception {
        server = BackendServer.start();
        broker = MqttBroker.start();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(ApiConfig.CHAT_SOCKET_URL_PROPERTY, ChatRoomStandIn.of(server).socketUrl());
    }

    @AfterClass
    public static void stopServers() {
        server.close();
        broker.stop();
    }

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName() + " against " + server.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            System.out.println("The manifest's launcher activity (MainActivity) is not built yet: only the App ran.");
            return;
        }
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        ShadowLooper.idleMainLooper();
        int rows = activity.getResources().getIdentifier("recycler_view", "id", app.getPackageName());
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !hasRows(activity.findViewById(rows))) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // a last layout pass for what came in with the rows (pictures, prices)
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + launcher.getName() + ": " + png);
    }

    private static boolean hasRows(View list) {
        return list instanceof android.view.ViewGroup && ((android.view.ViewGroup) list).getChildCount() > 0;
    }
}

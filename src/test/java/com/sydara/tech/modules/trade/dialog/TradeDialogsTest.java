/*
 * Opens the privacy-policy page in BrowserActivity, then calls the page's JavaScript bridge from a
 * separate thread so that it shows ShowAliPayErrorDialog. A BACK key must leave that dialog
 * showing, while its OK button finishes the page. A second part shows VipSkuExplainDialog in a
 * bare AppCompatActivity and checks its text, then checks that OK removes the dialog but leaves
 * its host running.
 */
package com.sydara.tech.modules.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydara.tech.R;
import com.sydara.tech.TestServers;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.browser.WebViewFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Alipay error dialog a payment page asks for through the bridge (OK closes it and the
 * page; BACK does not), and the VIP SKU explanation from its own opener.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDialogsTest {

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
    }

    @Test
    public void alipayErrorAndVipExplainDialogs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // open only records an intent; the activity is built from it further down.
        BrowserActivity.open(ApiConfig.AppLinks.PRIVACY_POLICY_URL, null, true);
        Intent[] intent = new Intent[1];
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, intent[0]).setup().get();
        WebViewFragment web = (WebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The bridge is the object registered on the page's WebView under the name "zt", read back
        // from the WebView's shadow.
        WebViewFragment.JsBridge zt = (WebViewFragment.JsBridge) shadowOf(web.getWebView()).getJavascriptInterface("zt");
        // The call runs on its own thread and is joined, so it arrives off the main thread as a
        // page script's call would; the dialog turns up later, which the await polls for.
        Thread jsThread = new Thread(zt::showSource);
        jsThread.start();
        jsThread.join();
        ShowAliPayErrorDialog[] error = new ShowAliPayErrorDialog[1];
        // Found by its class name as fragment tag, and awaited until its Dialog exists as well.
        assertTrue(TestServers.await(() -> (error[0] = (ShowAliPayErrorDialog) page.getSupportFragmentManager()
                .findFragmentByTag(ShowAliPayErrorDialog.class.getName())) != null && error[0].getDialog() != null));
        error[0].getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper lets any dismissal that BACK started finish before the dialog's
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(error[0].getDialog().isShowing());
        error[0].getView().findViewById(R.id.ok_btn).performClick();
        // OK finishes the whole hosting page, not just the dialog.
        assertTrue(page.isFinishing());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VipSkuExplainDialog.show3(host.getSupportFragmentManager());
        // Runs the pending transaction from show3 at once, so the dialog can be found by its tag
        // on the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        VipSkuExplainDialog vip = (VipSkuExplainDialog) host.getSupportFragmentManager()
                .findFragmentByTag(VipSkuExplainDialog.class.getName());
        assertEquals("尊享是商城推出的一种价格类型,是指在相同价格的情况下,单点收益更高。如果您喜欢激进点或者认为短线方向跟您预测的方向相一致,购买尊享规格可使收益最大化。",
                ((TextView) vip.getView().findViewById(R.id.content_tv)).getText().toString());
        vip.getView().findViewById(R.id.ok_btn).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        // The dialog fragment is removed while the host activity carries on.
        assertFalse(vip.isAdded());
        assertFalse(host.isFinishing());
    }
}

package com.sydara.tech.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.sydara.tech.TestServers;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.data.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.BackendServer;

/**
 * A web page opened in BrowserActivity loads with the app's headers, and its JS bridge "zt"
 * answers. Robolectric's WebView runs no JavaScript: the test calls the bridge object the page
 * would call, and hands the WebView's clients what a real WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServers.startRouter();
        TestServers.logIn(BackendServer.TEST_PHONE);
    }

    /** Follows an opener to the browser screen it starts, and shows it. */
    private static BrowserActivity show(Runnable opener) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        opener.run();
        Intent[] intent = new Intent[1];
        assertTrue(TestServers.await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null));
        return Robolectric.buildActivity(BrowserActivity.class, intent[0]).setup().get();
    }

    private static WebView webView(BrowserActivity activity) {
        return ((WebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    @Test
    public void pageLoadsWithHeadersAndBridgeAnswers() throws Exception {
        String url = ApiConfig.AppLinks.PRIVACY_POLICY_URL;
        BrowserActivity activity = show(() -> BrowserActivity.open(url, null, true));
        WebView webView = webView(activity);
        ShadowWebView web = shadowOf(webView);

        // The page is asked for with the device parameters and the login token.
        String token = UserManager.getInstance().getToken();
        assertEquals(url, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals(ApiConfig.getGeneralParam(), headers.get("GeneralParam"));
        assertEquals(token, headers.get("Authorization"));
        // The page the stand-in serves for that request gives the screen its title.
        Request.Builder page = new Request.Builder().url(url);
        headers.forEach(page::header);
        String html;
        try (Response response = http.newCall(page.build()).execute()) {
            html = response.body().string();
        }
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        web.getWebChromeClient().onReceivedTitle(webView, title);
        assertEquals("隐私政策", activity.getSupportActionBar().getTitle().toString());

        WebViewFragment.JsBridge zt = (WebViewFragment.JsBridge) web.getJavascriptInterface("zt");
        assertEquals(token, zt.getToken());
        assertEquals(ApiConfig.getGeneralParam(), zt.getGeneralHeader());
        // Parameters the page seals are read by the server, as it reads the app's own requests.
        JSONObject sealed = new JSONObject(zt.encryptParams("eventKey=web_privacy_read&page=privacy"));
        try (Response ignored = http.newCall(new Request.Builder().url(TestServers.server.baseUrl() + "userEvent/record")
                .post(new FormBody.Builder().add("stamp", sealed.getString("stamp")).add("data", sealed.getString("data")).build())
                .build()).execute()) {
            List<BackendServer.Event> events = TestServers.server.events("userEvent/record");
            assertEquals("web_privacy_read", events.get(events.size() - 1).field("eventKey"));
            assertEquals("privacy", events.get(events.size() - 1).field("page"));
        }
        // A dialog asked for from the JavaScript thread shows; its button calls the page back.
        Thread jsThread = new Thread(() -> zt.showDialog("{\"title\":\"提示\",\"desc\":\"确认阅读\",\"positiveStr\":\"确定\","
                + "\"negativeStr\":\"取消\",\"positiveCallback\":\"onRead\",\"negativeCallback\":\"onCancel\"}"));
        jsThread.start();
        jsThread.join();
        assertTrue(TestServers.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(com.landavo.base.R.id.positive_btn).performClick();
        assertEquals("javascript:onRead()", web.getLastLoadedUrl());

        zt.close();
        assertTrue(activity.isFinishing());
    }

    /**
     * The payment page RechargeActivity hands over as HTML is loaded as the page; with the Alipay
     * flag the links it follows open in the system browser. Any page's app links (alipays:) open
     * their app, and without the flag its web links stay in the page.
     */
    @Test
    public void paymentPageLinks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String gateway = "https://openapi.alipay.com/gateway.do?biz=1";
        WebView pay = webView(show(() -> BrowserActivity.launchHtml(
                WebViewFragment.RECHARGE_HTML_PREFIX + "<form action='" + gateway + "'></form>", true, null, false)));
        assertEquals("<form action='" + gateway + "'></form>", shadowOf(pay).getLastLoadDataWithBaseURL().data);
        assertTrue(shadowOf(pay).getWebViewClient().shouldOverrideUrlLoading(pay, gateway));
        assertEquals(gateway, shadowOf(app).getNextStartedActivity().getDataString());

        WebView page = webView(show(() -> BrowserActivity.open(ApiConfig.AppLinks.USER_AGREEMENT_URL, null, true)));
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ApiConfig.AppLinks.PRIVACY_POLICY_URL));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "alipays://platformapi/startapp"));
        assertEquals("alipays://platformapi/startapp", shadowOf(app).getNextStartedActivity().getDataString());
    }
}

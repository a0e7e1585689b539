/*
 * Shows a web page, or inline HTML, in a fragment and exposes a JavaScript bridge named zt through
 * which the page drives native features: photo pick and upload, saving images, calendar events,
 * dialogs, loading indicators, the share menu, navigation and analytics. Bridge methods run on the
 * WebView's bridge thread, so UI work moves to the main thread through messageHandler, view posts
 * or an RxJava main-thread scheduler. Results go back to the page by loading javascript: URLs that
 * call function names the page supplied; these names wait in fields until an upload finishes or
 * the fragment resumes. A PageLoadTimer made in onCreate records checkpoints from view setup, load
 * progress and the page title.
 */
package com.sydara.tech.modules.browser;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.api.DataEncryptor;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.AnalyseEventInfo;
import com.sydara.tech.beans.DialogInfo;
import com.sydara.tech.beans.ImageInfo;
import com.sydara.tech.beans.ShareInfo;
import com.sydara.tech.data.ConfigManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.shared.profile.upload.BrowserContract;
import com.sydara.tech.shared.profile.upload.ProfileUploader;
import com.sydara.tech.modules.common.image.PictureViewerActivity;
import com.sydara.tech.modules.trade.dialog.ShowAliPayErrorDialog;
import com.sydara.tech.route.RouteNavigator;
import com.sydara.tech.utils.AppLauncher;
import com.sydara.tech.utils.CalendarUtils;
import com.sydara.tech.utils.PageLoadTimer;
import com.sydara.tech.utils.image.GlideImageEngine;
import com.landavo.base.app.BaseWebFragment;
import com.landavo.base.utils.json.JsonParser;
import com.landavo.base.common.settings.SettingsNavigator;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.CommonDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.orhanobut.logger.Logger;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends BaseWebFragment implements BrowserContract.UploadView {

    /**
     * Implemented by a host activity that wants page titles; chromeClient checks the activity with
     * instanceof and calls this on every title it receives.
     */
    public interface TitleListener {
        void onTitleChanged(String title);
    }

    /**
     * Bundle key for the page address, written by newInstance and read back by getUrl.
     */
    protected static final String URL_ARG_KEY = "";
    /**
     * Marker inside the url argument meaning the rest is inline HTML rather than an address;
     * getUrl strips it and keeps the remainder in htmlContent.
     */
    public static final String RECHARGE_HTML_PREFIX = "recharge_html/";
    /**
     * Bundle key for the flag read by shouldOpenInAlipayBrowser.
     */
    public static final String ALIPAY_OPEN_BROWSER_ARG = "alipayOpenBrowser";

    /**
     * Request code given to Matisse and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0xbb;
    /**
     * Message codes for messageHandler: the first starts the photo permission flow, the second the
     * save-image flow.
     */
    private static final int MSG_REQUEST_MEDIA = 1;
    private static final int MSG_SAVE_IMAGE = 2;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Filled by getUrl when the argument carries the recharge marker; when non-null,
     * onViewInitialized loads it instead of a remote address.
     */
    private String htmlContent;

    /**
     * Set by WebViewFragmentMembersInjector; uploads the picked photo. The fragment is bound as
     * BrowserContract.UploadView, so upload results can come back through onPhotoUploaded.
     */
    @Inject ProfileUploader presenter;
    /**
     * uploadUrl and photoCallback are set together by JsBridge.getPhoto and used once the picker
     * returns; pendingResumeJs is set by openPage and run once on the next onResume, then cleared.
     */
    private String uploadUrl, photoCallback, pendingResumeJs;
    /**
     * Created lazily by the first permission request and reused afterwards.
     */
    private RxPermissions permissionRequester;

    private PageLoadTimer progressLogger;
    /**
     * pageFinished and lastProgress keep progress checkpoints to one pass per view; both are reset
     * in onDestroyView so a recreated view logs again.
     */
    private boolean pageFinished = false;
    private int lastProgress = 0;

    /**
     * Set by showShareMenu; the share item is visible only while this is true, and the menu action
     * passes shareInfo to shareContent.
     */
    private boolean shareMenuVisible = false;
    private ShareInfo shareInfo = null;

    /**
     * Bound to the looper of the thread that builds the fragment, so bridge methods can hand
     * permission work to it instead of starting it on the bridge thread. Returning false lets
     * Handler's own handleMessage run as well.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_MEDIA:
                    requestMediaPermission();
                    break;
                case MSG_SAVE_IMAGE:
                    // The base64 text travels in the message Bundle under "data", put there by
                    // saveImageToGallery.
                    String base64Data = msg.getData().getString("data");
                    requestSaveImagePermission(base64Data);
                    break;
            }
            return false;
        }
    });

    /**
     * Installed by configureAgentWeb; feeds progress and title events into the load timer and
     * forwards titles to the host activity.
     */
    protected WebChromeClient chromeClient = new WebChromeClient() {

        private void stopTimer() {
            progressLogger.stop();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress values jump, so a middle checkpoint is recorded only if progress lands
            // exactly on 20, 50 or 80; for the sequence 10, 35, 70, 100 only the 100 branch
            // records anything.
            Logger.d("onProgressChanged:" + newProgress + "  view:" + view);

            // 只记录递增的进度变化，避免重复日志
            if (newProgress > lastProgress) {
                // 记录关键进度节点
                if (newProgress == 20) {
                    progressLogger.markCheckpoint("开始接收数据(20%)");
                } else if (newProgress == 50) {
                    progressLogger.markCheckpoint("页面内容加载中(50%)");
                } else if (newProgress == 80) {
                    progressLogger.markCheckpoint("页面加载大部分(80%)");
                } else if (newProgress == 100 && !pageFinished) {
                    // Marks the load as finished, so the closing checkpoints and the timer stop
                    // run once until onDestroyView resets the flag.
                    pageFinished = true;
                    progressLogger.markCheckpoint("WebView加载完成(100%)");

                    // 记录所有数据并停止计时器
                    progressLogger.markCheckpoint("页面加载完成");
                    new Handler().postDelayed(() -> {
                        stopTimer();
                    }, 100); // 延迟100ms停止
                }
                // Updated only inside the rising branch, so it holds the highest progress seen
                // since the view was created; a new load starting again at 10 is ignored until it
                // passes that value.
                lastProgress = newProgress;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only activities that implement TitleListener are told the title; any page still gets
            // the timer checkpoint and the web_open analytics event below.
            if (getActivity() != null && getActivity() instanceof TitleListener) {
                ((TitleListener) getActivity()).onTitleChanged(title);
            }
            progressLogger.markCheckpoint("收到页面标题");
            UmengEventReporter.reportEventWithParam(getActivity(), "web_open", "title", title);
        }
    };

    /**
     * Reached through messageHandler after getPhoto. Storage and camera are asked for together, so
     * handleMediaPermission gets one combined Permission that is granted only if both are.
     */
    private void requestMediaPermission() {
        if (permissionRequester == null) {
            permissionRequester = new RxPermissions(this);
        }
        permissionRequester.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        .subscribe(this::handleMediaPermission);
    }

    /**
     * Asks for storage alone; the base64 text is captured by the lambda and decoded only once a
     * result arrives.
     */
    private void requestSaveImagePermission(String base64Data) {
        if (permissionRequester == null) {
            permissionRequester = new RxPermissions(this);
        }
        permissionRequester.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        .subscribe(permission -> handleSaveImagePermission(base64Data, permission));
    }

    /**
     * Builds a JSON object wrapped in single quotes so it can be placed inside a javascript: call
     * as a string literal; for example, ("fail", null) gives '{"type":"fail"}', because msg is
     * added only when url is non-null. Returns null if building the JSON fails.
     */
    private String buildJsResult(String reason, String url) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", reason);
            if (url != null) {
                jsonObject.put("msg", url);
            }
            return "'" + jsonObject.toString() + "'";
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Positive-button handler: closes the dialog, then opens this app's system settings page.
     */
    private void openAppSettingsFromMediaDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingsNavigator.openAppSettings(getContext());
    }

    /**
     * Has three outcomes. If granted, the picker opens. If denied with no rationale to show, which
     * is the "don't ask again" case, a dialog leads to app settings. A plain denial does nothing,
     * so photoCallback stays pending until the next getPhoto overwrites it.
     */
    private void handleMediaPermission(Permission permission) throws Exception {
        Logger.d(permission.toString());
        if (permission.granted) {
            openImagePicker();
        } else if (!permission.shouldShowRequestPermissionRationale) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.tips).setMessage(getString(R.string.permission_setting_tips, "「存储」和「相机」"))
                    .setPositiveButton(R.string.permission_setting_go, this::openAppSettingsFromMediaDialog)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void openAppSettingsFromSaveDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingsNavigator.openAppSettings(getContext());
    }

    /**
     * On grant, decodes the text between the first and any second comma, so the input is expected
     * in header,payload form such as data:image/png;base64,AAAA. It writes the bytes to a PNG in
     * the public DCIM folder, named LBDG_ plus the current milliseconds. If the write fails, it
     * returns before the media scan and the toast.
     */
    private void handleSaveImagePermission(String base64Data, Permission permission) throws Exception {
        Logger.d(permission.toString());
        if (permission.granted) {
            byte[] bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
            String filename = "LBDG_" + Long.toString(System.currentTimeMillis()) + ".png";
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(path, filename);
            Logger.i("saveImageToGallery:" + filename);

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // 其次把文件插入到系统图库
            MediaScannerConnection.scanFile(
                    getContext(),
                    new String[] {file.getAbsolutePath()},
                    null,
                    null);

            ToastUtils.show("图片保存成功");
        } else if (!permission.shouldShowRequestPermissionRationale) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.tips).setMessage(getString(R.string.permission_setting_tips, "「存储」"))
                    .setPositiveButton(R.string.permission_setting_go, this::openAppSettingsFromSaveDialog)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Calls a page function with no arguments; for example, "onBack" becomes javascript:onBack().
     */
    private void callJsFunction(String jsMethod) {
        Logger.d("loadJsMethod : " + jsMethod);
        loadUrl("javascript:" +jsMethod+ "()");
    }

    /**
     * arg is inserted verbatim as JavaScript source, so callers must quote strings themselves; for
     * example, cb with "\"ok\"" gives javascript:cb("ok"). An empty function name loads nothing.
     */
    private void callJsFunctionWithArg(String jsMethod, String arg) {
        Logger.d("loadJsMethod : " + jsMethod + ":" + arg);
        if (TextUtils.isEmpty(jsMethod)) {
            return;
        }
        loadUrl("javascript:" +jsMethod+ "(" + arg + ")");
    }

    /**
     * Stores the address and the Alipay flag in the arguments Bundle, which the framework keeps
     * across fragment recreation, so getUrl and shouldOpenInAlipayBrowser can read them at any
     * later point.
     */
    public static WebViewFragment newInstance(String url, boolean alipayOpenBrowser) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_ARG_KEY, url);
        bundle.putBoolean(ALIPAY_OPEN_BROWSER_ARG, alipayOpenBrowser);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the user choose one JPEG or PNG, or take a photo; the chosen path comes back to
     * onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void openImagePicker() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula_Dark)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.radish.tech.lbdg.fileprovider", "ddtz"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Reached from the page through JsBridge.showSource.
     */
    private void showAliPayErrorDialog() {
        ShowAliPayErrorDialog.show2(getFragmentManager());
    }

    /**
     * Depends on getUrl having already run, because that call is what fills htmlContent; onCreate
     * calls it for the timer name. A null base URL gives the inline HTML an about:blank origin.
     */
    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        progressLogger.markCheckpoint("WebView初始化完成");

        if (htmlContent != null) {
            progressLogger.markCheckpoint("加载本地HTML");
            getWebView().loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }
    }

    /**
     * Only RESULT_OK is handled. The one selected image is compressed and uploaded to the
     * uploadUrl saved by getPhoto; any failure is only printed, so the page's callback is not
     * called for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    List<String> images = Matisse.obtainPathResult(data);
                    try {
                        // maxSelectable(1) in openImagePicker means index 0 is the only selection.
                        File file = new Compressor(getContext()).compressToFile(new File(images.get(0)));
                        presenter.uploadPhoto(uploadUrl, file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * setHasOptionsMenu lets the share menu appear. The timer name comes from getUrl, which also
     * fills htmlContent as a side effect; for inline HTML the name becomes "WebView_null".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // 初始化页面加载计时器
        progressLogger = new PageLoadTimer("WebView_" + getUrl());
        progressLogger.markCheckpoint("页面开始加载");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Clearing both progress fields lets the next view of this fragment record its own load
     * checkpoints.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pageFinished = false;
        lastProgress = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                shareContent(shareInfo);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Page events from the base class are ignored here.
     */
    @Override
    public void onPageEvent(int reason, String url) {
    }

    /**
     * Hides the loading indicator and the tip, so anything the page left showing is gone when the
     * fragment comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
        tvTips.setVisibility(View.GONE);
    }

    /**
     * Runs after invalidateOptionsMenu in showShareMenu, so the item follows the latest
     * shareMenuVisible.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem shareItem = menu.findItem(R.id.action_share);
        shareItem.setVisible(shareMenuVisible);
    }

    /**
     * Runs the callback saved by openPage only once; for example, after openPage(route, "refresh")
     * the page's refresh() runs when the user returns here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pendingResumeJs)) {
            callJsFunction(pendingResumeJs);
            pendingResumeJs = null;
        }
    }

    /**
     * JSONObject.quote turns the result into a JavaScript string literal; for example, abc"d
     * becomes "abc\"d". photoCallback is cleared after use, so a later result without a new
     * getPhoto is dropped.
     */
    @Override
    public void onPhotoUploaded(String str) {
        Logger.d(str);
        if (TextUtils.isEmpty(photoCallback)) {
            return;
        }
        // 作为 JS 字符串字面量传入，需转义
        callJsFunctionWithArg(photoCallback, JSONObject.quote(str));
        photoCallback = null;
    }

    private void shareContent(ShareInfo shareInfo) {
    }

    /**
     * With no arguments Bundle the answer is false.
     */
    @Override
    protected boolean shouldOpenInAlipayBrowser() {
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean(ALIPAY_OPEN_BROWSER_ARG);
    }

    /**
     * Has a side effect: with the recharge marker it fills htmlContent and returns null, otherwise
     * it returns the address unchanged. It returns null when there are no arguments.
     */
    @Override
    protected String getUrl() {
        if (getArguments() == null) {
            return null;
        }

        String url = getArguments().getString(URL_ARG_KEY);
        if (url.contains(RECHARGE_HTML_PREFIX)) {
            // replace removes every occurrence of the marker; for example,
            // recharge_html/<p>Pay</p> leaves <p>Pay</p>.
            htmlContent =  url.replace(RECHARGE_HTML_PREFIX, "");
            return null;
        } else {
            return url;
        }
    }

    @Override
    protected void configureAgentWeb(AgentWeb.CommonBuilder builder) {
        // Both headers are keyed by the address from getUrl, so they apply to that page only, and
        // the key is null for inline HTML. The token is read once, when the builder is configured.
        builder.additionalHttpHeader(getUrl(), "GeneralParam", ApiConfig.getGeneralParam())
                .additionalHttpHeader(getUrl(), "Authorization", UserManager.getInstance().getToken())
                .setWebChromeClient(chromeClient);
    }

    @Override
    protected void configureWebView(WebView webView) {
        // Appends the suffix to the default agent, for example "...Mobile
        // Safari/537.36/zt_Android/4.0.0".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "/zt_Android/4.0.0");
        webView.getSettings().setUseWideViewPort(true);
        // Color 0 is fully transparent ARGB, so the fragment's own background shows behind the
        // page.
        webView.setBackgroundColor(0);

        // Makes every @JavascriptInterface method of JsBridge callable from the page as
        // zt.name(...).
        addJavascriptInterface("zt", new JsBridge());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    /**
     * Its methods run on the WebView's bridge thread, not the main thread, which is why most of
     * them post UI work to the view, to messageHandler or to an Rx main-thread scheduler.
     */
    public class JsBridge {

        @JavascriptInterface
        public void OpenApp(int appId) {
            AppLauncher.launchApp(getContext(), appId);
        }

        /**
         * flag is the single result of asking for both calendar permissions, and it is true only
         * if both were granted.
         */
        private void insertCalendarEvent(String title, String description, long start, long end, Boolean flag) throws Exception {
            if (flag) {
                CalendarUtils.addEvent(getContext(), title, description, start, end);
            } else {
                Logger.d("申请权限失败");
            }
        }

        /**
         * Uses its own RxPermissions instance rather than the shared field; errors from the
         * request are only printed.
         */
        private void requestCalendarAndInsert(String title, String description, long start, long end) {
            RxPermissions rxPermissions = new RxPermissions(WebViewFragment.this);
            rxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            .subscribe(flag -> insertCalendarEvent(title, description, start, end, flag), Throwable::printStackTrace);
        }

        /**
         * 向日历增加事件
         * @param title 标题
         * @param startMillis 开始的时间毫秒值
         * @param endMillis 结束的时间毫秒值
         */
        @JavascriptInterface
        public void addEvent(String title, String description, long startMillis, long endMillis) {
            // Posted to the view so the permission request starts on the main thread.
            getView().post(() -> requestCalendarAndInsert(title, description, startMillis, endMillis));
        }

        @JavascriptInterface
        public void analyseEvent(String json) {
            // A null parse result is ignored, so malformed events are not reported.
            AnalyseEventInfo e = JsonParser.get().fromJson(json, AnalyseEventInfo.class);
            if (e == null) {
                return;
            }
            UmengEventReporter.reportEventWithParams(getContext(), e.getEventId(), e.getMap());
        }

        /**
         * 检查日历中事件是否存在
         */
        @JavascriptInterface
        public boolean checkEventExists() {
            // Uses the event id saved under key_event_id, or 0 when none was saved.
            return CalendarUtils.isEventExists(getContext(), PreferenceStore.getLong("key_event_id", 0L));
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        /**
         * 删除日历中的事件
         */
        @JavascriptInterface
        public boolean deleteEvent() {
            // Deletes the event whose id is stored under the same key that checkEventExists reads.
            return CalendarUtils.deleteEvent(getContext(), PreferenceStore.getLong("key_event_id", 0L));
        }

        @JavascriptInterface
        public String encryptParams(String params) {
            Logger.d("encryptParams: " + params);
            // The same stamp goes both into the output and into the encryptor, so the result reads
            // {"stamp":<nanoTime>,"data":<ciphertext>}. nanoTime is a monotonic counter, not
            // wall-clock time. Returns an empty string if building the JSON fails.
            long stamp = System.nanoTime();
            try {
                JSONObject object = new JSONObject();
                object.put("stamp", stamp);
                object.put("data", DataEncryptor.encrypt(stamp, params));
                return object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        @JavascriptInterface
        public void exitApp() {
            App.getInstance().finishAllActivities();
        }

        @JavascriptInterface
        public String getAppName() {
            return getString(R.string.app_name);
        }

        @JavascriptInterface
        public String getGeneralHeader() {
            // The same value configureAgentWeb sends in the GeneralParam header.
            return ApiConfig.getGeneralParam();
        }

        @JavascriptInterface
        public void getPhoto(String uploadUrl, String callback) {
            // Stores the target address and the callback name, then hands off to messageHandler; a
            // second call before the upload finishes overwrites both.
            WebViewFragment.this.uploadUrl = uploadUrl;
            WebViewFragment.this.photoCallback = callback;
            messageHandler.sendEmptyMessage(MSG_REQUEST_MEDIA);
        }

        @JavascriptInterface
        public String getTheme() {
            return "LIGHT";
        }

        @JavascriptInterface
        public String getToken() {
            // The same token configureAgentWeb sends as the Authorization header.
            return UserManager.getInstance().getToken();
        }

        @JavascriptInterface
        public void hidepaypage() {
            // Posted so the view changes happen on the main thread.
            getView().post(() -> {
                tvTips.setVisibility(View.GONE);
                hideLoading();
            });
        }

        @JavascriptInterface
        public boolean isShowTrade() {
            return ConfigManager.getInstance().isShowTrade();
        }

        @JavascriptInterface
        public void openPage(String url, String callback) {
            Logger.d("openNativePage: " + url + "\n callback :" + callback);
            // The callback runs on the next onResume, that is, when the user comes back from the
            // page opened by the navigation below.
            pendingResumeJs = callback;
            RouteNavigator.navigatePath(url);
        }

        @JavascriptInterface
        public void saveImageToGallery(String data) {
            // Packs the image text into a Message so the permission request and the file write
            // start from messageHandler rather than the bridge thread.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            message.setData(bundle);
            message.what = MSG_SAVE_IMAGE;
            messageHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void showDialog(String json) {
            // The JSON is parsed on the bridge thread and the dialog is built on the main thread.
            // Each button closes the dialog and calls the named page function without arguments.
            DialogInfo info = JsonParser.get().fromJson(json, DialogInfo.class);
            getView().post(() -> new CommonDialog.Builder(getActivity())
                    .setTitle(info.getTitle())
                    .setMessage(info.getDesc())
                    .setPositiveButton(info.getPositiveStr(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callJsFunction(info.getPositiveCallback());
                        }
                    })
                    .setNegativeButton(info.getNegativeStr(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callJsFunction(info.getNegativeCallback());
                        }
                    }).show());
        }

        @JavascriptInterface
        public void showImages(String json) {
            // Defaults to showing the first image.
            showImages(json, 0);
        }

        @JavascriptInterface
        public void showImages(String json, int index) {
            // A null or empty list is ignored; index is passed to the viewer unchanged.
            List<ImageInfo> list = JsonParser.get().fromJson(json, new TypeToken<List<ImageInfo>>() {}.getType());
            if (list == null || list.isEmpty()) {
                return;
            }
            ArrayList<String> images = new ArrayList<>();
            for (ImageInfo info : list) {
                images.add(info.getUrl());
            }
            PictureViewerActivity.start(getActivity(), images, index);
        }

        @JavascriptInterface
        public void showLoading(boolean isShow) {
            // The Rx chain emits the flag and delivers it on the main thread, where the loading
            // view is shown or hidden.
            Observable.just(isShow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean show) throws Exception {
                    if (show) {
                        WebViewFragment.this.showLoading();
                    } else {
                        hideLoading();
                    }
                }
            });
        }

        @JavascriptInterface
        public void showLoadingDialog(boolean isShow, String hint, boolean cancelable) {
            // Hiding is posted directly. A null hint falls back to R.string.waiting and is copied
            // to a new variable, because the lambda needs an effectively final value and hint may
            // have been reassigned.
            if (!isShow) {
                getView().post(WebViewFragment.this::hideProgressDialog);
            } else {
                if (hint == null) {
                    hint = getString(R.string.waiting);
                }
                String message = hint;
                getView().post(() -> showProgressDialog(message, cancelable));
            }
        }

        @JavascriptInterface
        public void showShareDialog(String json) {
            // A null parse result is ignored.
            ShareInfo info = JsonParser.get().fromJson(json, ShareInfo.class);
            if (info == null) {
                return;
            }
            shareContent(info);
        }

        @JavascriptInterface
        public void showShareMenu(boolean show, String json) {
            // shareInfo is cleared first, so hiding the menu or sending bad JSON leaves it null,
            // and a failed parse turns show off. invalidateOptionsMenu then causes
            // onPrepareOptionsMenu to apply the new visibility.
            shareInfo = null;
            if (show) {
                shareInfo = JsonParser.get().fromJson(json, ShareInfo.class);
                if (shareInfo == null) {
                    show = false;
                }
            }
            shareMenuVisible = show;
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }

        @JavascriptInterface
        public void showSource() {
            showAliPayErrorDialog();
        }

        @JavascriptInterface
        public void toast(String msg) {
            ToastUtils.show(msg);
        }
    }
}

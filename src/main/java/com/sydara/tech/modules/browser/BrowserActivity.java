package com.sydara.tech.modules.browser;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.route.RoutePaths;

/**
 * The in-app browser: one WebViewFragment below a toolbar. The toolbar shows the given title, or
 * the page's own title when usePageTitle is set. Reached by its openers or the route /app/browser
 * (extras url, title).
 */
@Route(path = RoutePaths.APP_BROWSER)
public class BrowserActivity extends SingleFragActivity implements WebViewFragment.TitleListener {

    public static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_USE_PAGE_TITLE = "usePageTitle";

    @Autowired
    String url;
    @Autowired
    String title;

    private boolean usePageTitle;

    /** Opens a web page. */
    public static void open(String url, String title, boolean usePageTitle) {
        launchHtml(url, false, title, usePageTitle);
    }

    public static void launch(String url, String title, boolean usePageTitle) {
        open(url, title, usePageTitle);
    }

    public static void start(String url, String title, boolean usePageTitle) {
        open(url, title, usePageTitle);
    }

    public static void openUrl(String url, String title, boolean usePageTitle) {
        open(url, title, usePageTitle);
    }

    /**
     * Opens a URL, or HTML text behind the prefix WebViewFragment.RECHARGE_HTML_PREFIX; with
     * alipayOpenBrowser the links the page follows open in the system browser.
     */
    public static void launchHtml(String urlOrHtml, boolean alipayOpenBrowser, String title, boolean usePageTitle) {
        ARouter.getInstance().build(RoutePaths.APP_BROWSER)
                .withString(EXTRA_URL, urlOrHtml)
                .withString(EXTRA_TITLE, title)
                .withBoolean(EXTRA_USE_PAGE_TITLE, usePageTitle)
                .withBoolean(WebViewFragment.ALIPAY_OPEN_BROWSER_ARG, alipayOpenBrowser)
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return WebViewFragment.newInstance(url, getIntent().getBooleanExtra(WebViewFragment.ALIPAY_OPEN_BROWSER_ARG, false));
    }

    @Override
    protected void initView() {
        super.initView();
        // A route without the flag takes the page's title unless it gave one.
        usePageTitle = getIntent().getBooleanExtra(EXTRA_USE_PAGE_TITLE, title == null);
        setTitle(title);
    }

    @Override
    public void onTitleChanged(String title) {
        if (usePageTitle) {
            setTitle(title);
        }
    }
}

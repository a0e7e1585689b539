// Stand-in for AgentWeb (com.just.agentweb, JitPack, not served by the registry): the builder chain
// BaseWebFragment uses, over the platform WebView. It puts the WebView in the given parent, turns on
// JavaScript and DOM storage, sets the clients, and loads each URL with the extra HTTP headers given
// for it. Written from this project's callers only.
package com.just.agentweb;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentWeb {

    private final WebView webView;

    private final Map<String, Map<String, String>> headers;

    private final IUrlLoader urlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            Map<String, String> extra = headers.get(url);
            if (extra == null || extra.isEmpty()) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url, extra);
            }
        }
    };

    private AgentWeb(CommonBuilder builder) {
        webView = builder.webView;
        headers = builder.headers;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(builder.webChromeClient);
        webView.setWebViewClient(builder.webViewClient);
        builder.parent.addView(webView, builder.layoutParams);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder();
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public static final class AgentBuilder {
        AgentBuilder() {
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder commonBuilder;

        IndicatorBuilder(CommonBuilder commonBuilder) {
            this.commonBuilder = commonBuilder;
        }

        /** No progress bar over the page. */
        public CommonBuilder closeIndicator() {
            return commonBuilder;
        }
    }

    public static final class CommonBuilder {
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private final Map<String, Map<String, String>> headers = new HashMap<>();
        private WebView webView;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        CommonBuilder(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /** The WebView to show (made by the caller). */
        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** A header sent whenever this URL is loaded. */
        public CommonBuilder additionalHttpHeader(String url, String name, String value) {
            Map<String, String> forUrl = headers.get(url);
            if (forUrl == null) {
                forUrl = new LinkedHashMap<>();
                headers.put(url, forUrl);
            }
            forUrl.put(name, value);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** Loads the first URL; an empty one loads nothing. */
    AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            urlLoader.loadUrl(url);
        }
        return this;
    }
}

package com.landavo.base.app;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.landavo.base.R;

/**
 * A fragment that shows a web page through AgentWeb. Its layout (getLayoutResId()) holds a
 * container web_container for the WebView and a progress view web_loading. Subclasses give the URL,
 * add headers and a chrome client (configureAgentWeb), set up the WebView and its JavaScript
 * interfaces (configureWebView, before the first load), and may have payment links opened in the
 * system browser (shouldOpenInAlipayBrowser).
 */
public abstract class BaseWebFragment extends BaseFragment {

    private WebView webView;

    private AgentWeb agentWeb;

    private ProgressDialog progressDialog;

    /** Links the page follows: an app's scheme (alipays:, weixin: ...) opens that app; http(s) the
     *  system browser when shouldOpenInAlipayBrowser(), else the page itself. */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean web = url.startsWith("http://") || url.startsWith("https://");
            if (web && !shouldOpenInAlipayBrowser()) {
                return false;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            onPageEvent(errorCode, failingUrl);
        }
    };

    /** The first page to load, or null to load none. */
    protected abstract String getUrl();

    protected void configureAgentWeb(AgentWeb.CommonBuilder builder) {
    }

    protected void configureWebView(WebView webView) {
    }

    protected boolean shouldOpenInAlipayBrowser() {
        return false;
    }

    /** A page failed to load: the WebView's error code (WebViewClient.ERROR_*) and the page's URL. */
    public void onPageEvent(int reason, String url) {
    }

    /** Called once the WebView is set up and the first URL is loading. */
    protected void onViewInitialized() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = new WebView(requireContext());
        configureWebView(webView);
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(view.findViewById(R.id.web_container),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebView(webView)
                .setWebViewClient(webViewClient);
        configureAgentWeb(builder);
        agentWeb = builder.createAgentWeb().ready().go(getUrl());
        onViewInitialized();
    }

    public WebView getWebView() {
        return webView;
    }

    /** Loads a URL (or runs a "javascript:" one) in the page, with the headers given for it. */
    public void loadUrl(String url) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    protected void addJavascriptInterface(String name, Object object) {
        webView.addJavascriptInterface(object, name);
    }

    /** Shows the progress view over the page. */
    public void showLoading() {
        getView().findViewById(R.id.web_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (getView() != null) {
            getView().findViewById(R.id.web_loading).setVisibility(View.GONE);
        }
        super.hideLoading();
    }

    public void showProgressDialog(String message, boolean cancelable) {
        hideProgressDialog();
        progressDialog = ProgressDialog.show(requireContext(), null, message, true, cancelable);
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Closes the screen that shows the page. */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        webView.destroy();
        super.onDestroyView();
    }
}

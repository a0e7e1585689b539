/*
 * Binds the tv_tips TextView of fragment_webview into WebViewFragment.tvTips when the view is
 * created, and clears it in unbind. A missing view fails at binding time.
 */
package com.sydara.tech.modules.browser;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment fragment;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment fragment = this.fragment;
    // A second unbind throws, because the first one has already dropped the fragment reference.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvTips = null;
  }
}

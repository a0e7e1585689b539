/*
 * Sets the fragment's loading view from the inflated layout and clears it again on unbind.
 */
package com.sydara.tech.modules.trade.resting.record;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.views.LoadingView;

/**
 * Binds the loading view. unbind clears the field and throws if called twice.
 */
public class RestingRecordListFragment_ViewBinding implements Unbinder {
  private RestingRecordListFragment target;

  @UiThread
  public RestingRecordListFragment_ViewBinding(RestingRecordListFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no loading_view of type LoadingView.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    RestingRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so any later unbind sees null and throws.
    this.target = null;

    target.mLoadingView = null;
  }
}

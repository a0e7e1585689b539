/*
 * Binds TradeRecordListFragment's loading view by id from the given root and clears it in unbind.
 * A missing view fails at bind time, and a second unbind throws.
 */
package com.sydara.tech.modules.trade.order.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.views.LoadingView;

public class TradeRecordListFragment_ViewBinding implements Unbinder {
  private TradeRecordListFragment target;

  @UiThread
  public TradeRecordListFragment_ViewBinding(TradeRecordListFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from holding the view after its layout is gone.
    target.mLoadingView = null;
  }
}

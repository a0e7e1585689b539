/*
 * Connects the two views of a QuotationInfoView to its recyclerView and orderTv fields. It looks
 * each one up by id in a source view and fails if a view is missing or has the wrong type. unbind
 * clears the target and both fields.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationInfoView_ViewBinding implements Unbinder {
  private QuotationInfoView target;

  @UiThread
  public QuotationInfoView_ViewBinding(QuotationInfoView target) {
    this(target, target);
  }

  @UiThread
  public QuotationInfoView_ViewBinding(QuotationInfoView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationInfoView target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.orderTv = null;
  }
}

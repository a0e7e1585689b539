/*
 * Looks up the three child views of a RestingOrderEditView by resource id and stores them in its
 * fields, then nulls those fields on unbind. The one-argument constructor uses the target itself
 * as the lookup root. Unbind works once, because it clears its own target reference before the
 * fields.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class RestingOrderEditView_ViewBinding implements Unbinder {
  private RestingOrderEditView target;

  @UiThread
  public RestingOrderEditView_ViewBinding(RestingOrderEditView target) {
    this(target, target);
  }

  @UiThread
  public RestingOrderEditView_ViewBinding(RestingOrderEditView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must contain all three views.
    target.restingOrderPriceEditView = Utils.findRequiredViewAsType(source, R.id.resting_order_price_edit_view, "field 'restingOrderPriceEditView'", RestingOrderPriceEditView.class);
    target.restingOrderStatementTv = Utils.findRequiredViewAsType(source, R.id.resting_order_statement_tv, "field 'restingOrderStatementTv'", TextView.class);
    target.restingOrderStatementCb = Utils.findRequiredViewAsType(source, R.id.resting_order_statement_cb, "field 'restingOrderStatementCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestingOrderEditView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restingOrderPriceEditView = null;
    target.restingOrderStatementTv = null;
    target.restingOrderStatementCb = null;
  }
}

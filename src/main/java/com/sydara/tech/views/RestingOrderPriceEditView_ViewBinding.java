/*
 * Binds the price field, offset field and the two result labels of a RestingOrderPriceEditView by
 * resource id, and nulls them on unbind. The one-argument constructor searches the view's own
 * hierarchy. Unbind clears the target reference first, so only one call succeeds.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class RestingOrderPriceEditView_ViewBinding implements Unbinder {
  private RestingOrderPriceEditView target;

  @UiThread
  public RestingOrderPriceEditView_ViewBinding(RestingOrderPriceEditView target) {
    this(target, target);
  }

  @UiThread
  public RestingOrderPriceEditView_ViewBinding(RestingOrderPriceEditView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another type, so the
    // inflated layout must hold all four views.
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.offsetEt = Utils.findRequiredViewAsType(source, R.id.offset_et, "field 'offsetEt'", EditText.class);
    target.topPriceTv = Utils.findRequiredViewAsType(source, R.id.top_price_tv, "field 'topPriceTv'", TextView.class);
    target.minimumPriceTv = Utils.findRequiredViewAsType(source, R.id.minimum_price_tv, "field 'minimumPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestingOrderPriceEditView target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEt = null;
    target.offsetEt = null;
    target.topPriceTv = null;
    target.minimumPriceTv = null;
  }
}

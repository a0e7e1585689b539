/*
 * Binds the name label of OrderDialogProductQuoteView on top of the shared price views, which
 * BasePriceView_ViewBinding binds first in the constructor, and clears that label again in unbind.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sydara.tech.R;

public class OrderDialogProductQuoteView_ViewBinding extends BasePriceView_ViewBinding {
  private OrderDialogProductQuoteView target;

  @UiThread
  public OrderDialogProductQuoteView_ViewBinding(OrderDialogProductQuoteView target) {
    this(target, target);
  }

  @UiThread
  public OrderDialogProductQuoteView_ViewBinding(OrderDialogProductQuoteView target, View source) {
    super(target, source);

    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDialogProductQuoteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.nameTv = null;

    // Own fields are cleared before the base binding clears its part, the reverse of binding
    // order; a repeated unbind throws above before reaching here.
    super.unbind();
  }
}

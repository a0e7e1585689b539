/*
 * Finds the four ViewStub placeholders of OrderSuccessDialog by id under the given root and stores
 * them in its fields, then nulls all four on unbind. The one-argument constructor searches from
 * the activity window's decor view. A missing id, or a view that is not a ViewStub, makes
 * construction throw with a message that names the field.
 */
package com.sydara.tech.modules.trade.dialog;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class OrderSuccessDialog_ViewBinding implements Unbinder {
  private OrderSuccessDialog target;

  @UiThread
  public OrderSuccessDialog_ViewBinding(OrderSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessDialog_ViewBinding(OrderSuccessDialog target, View source) {
    this.target = target;

    target.cashStub = Utils.findRequiredViewAsType(source, R.id.cash_stub, "field 'cashStub'", ViewStub.class);
    target.newCouponStub = Utils.findRequiredViewAsType(source, R.id.new_coupon_stub, "field 'newCouponStub'", ViewStub.class);
    target.couponStub = Utils.findRequiredViewAsType(source, R.id.coupon_stub, "field 'couponStub'", ViewStub.class);
    target.integralStub = Utils.findRequiredViewAsType(source, R.id.integral_stub, "field 'integralStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessDialog target = this.target;
    // The target is cleared before the fields, so unbinding a second time throws instead of
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashStub = null;
    target.newCouponStub = null;
    target.couponStub = null;
    target.integralStub = null;
  }
}

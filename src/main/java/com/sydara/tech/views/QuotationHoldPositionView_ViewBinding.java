/*
 * Looks up the nine child views of QuotationHoldPositionView by id, assigns them to its fields,
 * and nulls them on unbind.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

/**
 * Implements Unbinder directly rather than extending another binding, so unbind has no parent call
 * to chain.
 */
public class QuotationHoldPositionView_ViewBinding implements Unbinder {
  private QuotationHoldPositionView target;

  @UiThread
  public QuotationHoldPositionView_ViewBinding(QuotationHoldPositionView target) {
    // The single-argument form searches the view itself for the ids.
    this(target, target);
  }

  @UiThread
  public QuotationHoldPositionView_ViewBinding(QuotationHoldPositionView target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is absent from source
    // or the view is not of the requested type. All nine ids must therefore exist in the inflated
    // layout.
    target.newCouponTypeHintTv = Utils.findRequiredViewAsType(source, R.id.new_coupon_type_hint_tv, "field 'newCouponTypeHintTv'", TextView.class);
    target.sideTv = Utils.findRequiredViewAsType(source, R.id.side_tv, "field 'sideTv'", TextView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.floatProfitTv = Utils.findRequiredViewAsType(source, R.id.float_profit_tv, "field 'floatProfitTv'", TextView.class);
    target.couponIv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'couponIv'", ImageView.class);
    target.couponHintTv = Utils.findRequiredViewAsType(source, R.id.coupon_hint_tv, "field 'couponHintTv'", TextView.class);
    target.openPositionPriceTv = Utils.findRequiredViewAsType(source, R.id.open_position_price_tv, "field 'openPositionPriceTv'", TextView.class);
    target.changeAmountTv = Utils.findRequiredViewAsType(source, R.id.change_amount_tv, "field 'changeAmountTv'", TextView.class);
    target.changeRateTv = Utils.findRequiredViewAsType(source, R.id.change_rate_tv, "field 'changeRateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationHoldPositionView target = this.target;
    // A second call throws IllegalStateException because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are released, so the view no longer references its old children.
    target.newCouponTypeHintTv = null;
    target.sideTv = null;
    target.priceNumTv = null;
    target.floatProfitTv = null;
    target.couponIv = null;
    target.couponHintTv = null;
    target.openPositionPriceTv = null;
    target.changeAmountTv = null;
    target.changeRateTv = null;
  }
}

/*
 * Wires a CouponGetViewHolder to the views under its inflated root. Each annotated field is looked
 * up by ID and cast to its declared type. The rise side, fall side, place-order button and close
 * icon get debounced listeners, and all four forward to the holder's single onViewClicked. Each
 * clickable view is also kept here so unbind can later detach its listener. unbind nulls the
 * holder's fields and can run only once per binding.
 */
package com.sydara.tech.modules.activites.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewUserCouponDialog$CouponGetViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private NewUserCouponDialog.CouponGetViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on the rise-side layout.
   */
  private View buyRiseView;

  private View buyFallView;

  private View placeOrderView;

  private View closeView;

  /**
   * Must run with a root that contains every ID below. If an ID is missing, Utils throws an
   * IllegalStateException whose message includes the quoted description of the field or method.
   */
  @UiThread
  public NewUserCouponDialog$CouponGetViewHolder_ViewBinding(
      final NewUserCouponDialog.CouponGetViewHolder target, View source) {
    this.target = target;

    View view;
    target.registerCouponTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_register_coupon_total, "field 'registerCouponTotalTv'", TextView.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTv'", TextView.class);
    target.mProductPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mProductPriceTv'", TextView.class);
    target.mProductRateTv = Utils.findRequiredViewAsType(source, R.id.tv_product_rate, "field 'mProductRateTv'", TextView.class);
    target.mProductChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_product_change, "field 'mProductChangeTv'", TextView.class);
    // The side layouts need both a typed field and a click listener. So the raw view is found
    // once, then cast for the field, then stored for unbind.
    view = Utils.findRequiredView(source, R.id.csl_buy_rise, "field 'mBuyRiseCsl' and method 'onViewClicked'");
    target.mBuyRiseCsl = Utils.castView(view, R.id.csl_buy_rise, "field 'mBuyRiseCsl'", ConstraintLayout.class);
    buyRiseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_buy_fall, "field 'mBuyFallCsl' and method 'onViewClicked'");
    target.mBuyFallCsl = Utils.castView(view, R.id.csl_buy_fall, "field 'mBuyFallCsl'", ConstraintLayout.class);
    buyFallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBuyRiseTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_rise, "field 'mBuyRiseTv'", TextView.class);
    target.mBuyFallTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_fall, "field 'mBuyFallTv'", TextView.class);
    target.mRiseSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_rise_select, "field 'mRiseSelectIv'", ImageView.class);
    target.mFallSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_fall_select, "field 'mFallSelectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'mPlaceOrderTv' and method 'onViewClicked'");
    target.mPlaceOrderTv = Utils.castView(view, R.id.tv_place_order, "field 'mPlaceOrderTv'", TextView.class);
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon is bound for its click only. The holder has no field for it, so closeView is
    // the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserCouponDialog.CouponGetViewHolder target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerCouponTotalTv = null;
    target.mProductNameTv = null;
    target.mProductPriceTv = null;
    target.mProductRateTv = null;
    target.mProductChangeTv = null;
    target.mBuyRiseCsl = null;
    target.mBuyFallCsl = null;
    target.mBuyRiseTv = null;
    target.mBuyFallTv = null;
    target.mRiseSelectIv = null;
    target.mFallSelectIv = null;
    target.mPlaceOrderTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the holder.
    buyRiseView.setOnClickListener(null);
    buyRiseView = null;
    buyFallView.setOnClickListener(null);
    buyFallView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

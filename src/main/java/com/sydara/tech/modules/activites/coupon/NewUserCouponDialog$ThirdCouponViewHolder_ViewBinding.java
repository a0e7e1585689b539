/*
 * Binds a ThirdCouponViewHolder by assigning the coupon name and prepay text fields by ID. It
 * routes debounced clicks on the close icon and the image to the holder's onViewClicked, and
 * unbind clears both fields and both listeners exactly once.
 */
package com.sydara.tech.modules.activites.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewUserCouponDialog$ThirdCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private NewUserCouponDialog.ThirdCouponViewHolder target;

  private View closeView;

  private View imageView;

  @UiThread
  public NewUserCouponDialog$ThirdCouponViewHolder_ViewBinding(
      final NewUserCouponDialog.ThirdCouponViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvCouponPrepay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_prepay, "field 'tvCouponPrepay'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    // These two views are bound for clicks only, so the stored references exist solely for unbind.
    view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view, "method 'onViewClicked'");
    imageView = view;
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
    NewUserCouponDialog.ThirdCouponViewHolder target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponPrepay = null;
    target.tvCouponName = null;

    closeView.setOnClickListener(null);
    closeView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}

/*
 * Wires a NewCouponUseViewHolder to its inflated panel. The text fields and the two side layouts
 * are found by ID and cast to their declared types. The rise and fall layouts get debounced
 * listeners that forward to the holder's onViewClicked, and both views are kept so unbind can
 * detach those listeners. unbind clears the holder's fields, and calling it a second time throws.
 */
package com.sydara.tech.modules.activites.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewUserCouponDialog$NewCouponUseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is nulled by unbind, which makes a repeated unbind detectable.
   */
  private NewUserCouponDialog.NewCouponUseViewHolder target;

  private View riseLayoutView;

  private View fallLayoutView;

  @UiThread
  public NewUserCouponDialog$NewCouponUseViewHolder_ViewBinding(
      final NewUserCouponDialog.NewCouponUseViewHolder target, View source) {
    this.target = target;

    View view;
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
    target.fallUserTv = Utils.findRequiredViewAsType(source, R.id.fall_user_tv, "field 'fallUserTv'", TextView.class);
    target.fallTv = Utils.findRequiredViewAsType(source, R.id.fall_tv, "field 'fallTv'", TextView.class);
    target.riseUserTv = Utils.findRequiredViewAsType(source, R.id.rise_user_tv, "field 'riseUserTv'", TextView.class);
    target.riseTv = Utils.findRequiredViewAsType(source, R.id.rise_tv, "field 'riseTv'", TextView.class);
    // orderBgIv gets no listener from this binding; the holder's own constructor attaches its
    // order click.
    target.orderBgIv = Utils.findRequiredViewAsType(source, R.id.order_bg_iv, "field 'orderBgIv'", TextView.class);
    // The rise and fall layouts are the only views given listeners here, and both are routed to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.rise_layout, "field 'riseLayout' and method 'onViewClicked'");
    target.riseLayout = Utils.castView(view, R.id.rise_layout, "field 'riseLayout'", ConstraintLayout.class);
    riseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fall_layout, "field 'fallLayout' and method 'onViewClicked'");
    target.fallLayout = Utils.castView(view, R.id.fall_layout, "field 'fallLayout'", ConstraintLayout.class);
    fallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.changRateTv = Utils.findRequiredViewAsType(source, R.id.chang_rate_tv, "field 'changRateTv'", TextView.class);
    target.marketClosedTv = Utils.findRequiredViewAsType(source, R.id.tv_closed_state, "field 'marketClosedTv'", TextView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserCouponDialog.NewCouponUseViewHolder target = this.target;
    // Clearing target before the fields means a second call fails fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTv = null;
    target.productPriceTv = null;
    target.fallUserTv = null;
    target.fallTv = null;
    target.riseUserTv = null;
    target.riseTv = null;
    target.orderBgIv = null;
    target.riseLayout = null;
    target.fallLayout = null;
    target.changRateTv = null;
    target.marketClosedTv = null;
    target.couponNameTv = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the holder.
    riseLayoutView.setOnClickListener(null);
    riseLayoutView = null;
    fallLayoutView.setOnClickListener(null);
    fallLayoutView = null;
  }
}

/*
 * ButterKnife view binding for the coupon card holder. The constructor looks up each bound view by
 * id and fails if one is missing or of the wrong type. It also routes taps on the use button
 * through a debouncing listener to the holder's onViewClicked. unbind reverses this once, clearing
 * the holder's view fields and the button's listener.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class HomeCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCouponAdapter.ViewHolder holder;

  /**
   * Kept so that unbind detaches the click listener from the same view it was attached to.
   */
  private View useCouponBtnView;

  @UiThread
  public HomeCouponAdapter$ViewHolder_ViewBinding(final HomeCouponAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    holder.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.use_coupon_btn, "field 'useCouponBtn' and method 'onViewClicked'");
    holder.useCouponBtn = Utils.castView(view, R.id.use_coupon_btn, "field 'useCouponBtn'", TextView.class);
    useCouponBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onViewClicked();
      }
    });
    holder.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    HomeCouponAdapter.ViewHolder holder = this.holder;
    // A second unbind throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.titleTv = null;
    holder.timeTv = null;
    holder.amountTv = null;
    holder.useCouponBtn = null;
    holder.qrCode = null;

    useCouponBtnView.setOnClickListener(null);
    useCouponBtnView = null;
  }
}

/*
 * Binds RecoveryPriceViewHolder's four view fields from the given root view and routes taps on
 * both metal labels to onViewClicked through debouncing listeners. unbind clears the fields and
 * the click listeners and may run only once; a second call throws IllegalStateException.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class RecoveryPriceViewHolder_ViewBinding implements Unbinder {
  private RecoveryPriceViewHolder target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewSilverTv;

  private View viewPlatinumTv;

  @UiThread
  public RecoveryPriceViewHolder_ViewBinding(final RecoveryPriceViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the root view, with a message naming the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.silver_tv, "field 'silverTv' and method 'onViewClicked'");
    target.silverTv = Utils.castView(view, R.id.silver_tv, "field 'silverTv'", TextView.class);
    viewSilverTv = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.platinum_tv, "field 'platinumTv' and method 'onViewClicked'");
    target.platinumTv = Utils.castView(view, R.id.platinum_tv, "field 'platinumTv'", TextView.class);
    viewPlatinumTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
    target.productRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'productRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryPriceViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.silverTv = null;
    target.platinumTv = null;
    target.latestPriceTv = null;
    target.productRv = null;

    // Removing the listeners stops the label views from calling back into the holder.
    viewSilverTv.setOnClickListener(null);
    viewSilverTv = null;
    viewPlatinumTv.setOnClickListener(null);
    viewPlatinumTv = null;
  }
}

/*
 * Connects a NewUserAccountCardView to its layout by assigning the amount TextView and eye
 * ImageView fields and wiring the eye and recharge buttons to the view's click handlers through
 * debouncing listeners. Lookups use ButterKnife's required-view helpers, which throw when an id is
 * missing from the source. unbind reverses all of it exactly once, clearing the fields and
 * listeners; a second call throws.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class NewUserAccountCardView_ViewBinding implements Unbinder {
  private NewUserAccountCardView target;

  private View eyeView;

  private View rechargeView;

  @UiThread
  public NewUserAccountCardView_ViewBinding(NewUserAccountCardView target) {
    // The card itself is the root searched for views, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public NewUserAccountCardView_ViewBinding(final NewUserAccountCardView target, View source) {
    this.target = target;

    target.availableFundsTv = Utils.findRequiredViewAsType(source, R.id.available_funds_tv, "field 'availableFundsTv'", TextView.class);
    View view;
    // One lookup serves both the eyeIv field and the click handler, and the raw view is kept in
    // eyeView so unbind can remove its listener.
    target.eyeIv = Utils.castView(view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onAssetsShowHideClicked'"), R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    eyeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // toggles the eye only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssetsShowHideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onRechargeClicked'");
    rechargeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserAccountCardView target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.availableFundsTv = null;
    target.eyeIv = null;

    eyeView.setOnClickListener(null);
    eyeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}

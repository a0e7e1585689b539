/*
 * Finds the notch spacer view of a SocialFragment in its inflated layout and clears it again on
 * unbind.
 */
package com.sydara.tech.modules.main.social;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  @UiThread
  public SocialFragment_ViewBinding(SocialFragment target, View source) {
    this.target = target;

    // Throws if the layout has no state_view, and the message names the field.
    target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateVew = null;
  }
}

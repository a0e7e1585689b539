/*
 * Looks up ProfitNoticeViewHolder's flipper view and nulls it on unbind. It wires no click
 * listeners.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class ProfitNoticeViewHolder_ViewBinding implements Unbinder {
  private ProfitNoticeViewHolder target;

  @UiThread
  public ProfitNoticeViewHolder_ViewBinding(ProfitNoticeViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AdapterViewFlipper.
    target.profitNoticeView = Utils.findRequiredViewAsType(source, R.id.profit_notice_view, "field 'profitNoticeView'", AdapterViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitNoticeViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitNoticeView = null;
  }
}

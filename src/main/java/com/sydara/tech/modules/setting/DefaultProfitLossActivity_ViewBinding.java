/*
 * Binds DefaultProfitLossActivity's three view fields through ButterKnife: the constructor looks
 * up each id in a root view (the window's decor view by default) and assigns the result into the
 * activity's fields, failing with a message that names the field when a view is missing or of the
 * wrong type. unbind nulls those fields and the stored target, and it may run only once.
 */
package com.sydara.tech.modules.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.views.DefaultProfitLossSeekBarView;

public class DefaultProfitLossActivity_ViewBinding implements Unbinder {
  private DefaultProfitLossActivity target;

  @UiThread
  public DefaultProfitLossActivity_ViewBinding(DefaultProfitLossActivity target) {
    // Defaults the search root to the whole window, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultProfitLossActivity_ViewBinding(DefaultProfitLossActivity target, View source) {
    this.target = target;

    target.defaultLossView = Utils.findRequiredViewAsType(source, R.id.default_loss_view, "field 'defaultLossView'", DefaultProfitLossSeekBarView.class);
    target.defaultProfitView = Utils.findRequiredViewAsType(source, R.id.default_profit_view, "field 'defaultProfitView'", DefaultProfitLossSeekBarView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultProfitLossActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.defaultLossView = null;
    target.defaultProfitView = null;
    target.descTv = null;
  }
}

/*
 * Looks up the activity's two switches by id, assigns them to its fields, and clears them again on
 * unbind.
 */
package com.sydara.tech.modules.trade.follow.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class FollowOrderSettingActivity_ViewBinding implements Unbinder {
  private FollowOrderSettingActivity target;

  @UiThread
  public FollowOrderSettingActivity_ViewBinding(FollowOrderSettingActivity target) {
    // Without an explicit root it searches the window's decor view, so it must run after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowOrderSettingActivity_ViewBinding(FollowOrderSettingActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes this throw, with the field named in the
    // message.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchCompat.class);
    target.pushSwitchView = Utils.findRequiredViewAsType(source, R.id.push_switch_view, "field 'pushSwitchView'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowOrderSettingActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.pushSwitchView = null;
  }
}

/*
 * Binds UserLevelDialog's eight text views and the conversion image to the layout, and sends taps
 * on that image to onViewClicked. Every lookup is required, so a missing id or a wrong type throws
 * during binding. unbind nulls each field, removes the listener, and throws if called a second
 * time.
 */
package com.sydara.tech.modules.account.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class UserLevelDialog_ViewBinding implements Unbinder {
  private UserLevelDialog target;

  private View integralConversionView;

  @UiThread
  public UserLevelDialog_ViewBinding(UserLevelDialog target) {
    // The lookup is rooted at the window's decor view, so every id in the dialog layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLevelDialog_ViewBinding(final UserLevelDialog target, View source) {
    this.target = target;

    View view;
    target.levelNew = Utils.findRequiredViewAsType(source, R.id.level_new, "field 'levelNew'", TextView.class);
    target.levelOld = Utils.findRequiredViewAsType(source, R.id.level_old, "field 'levelOld'", TextView.class);
    target.newSpeed = Utils.findRequiredViewAsType(source, R.id.newSpeed, "field 'newSpeed'", TextView.class);
    target.oldSpeed = Utils.findRequiredViewAsType(source, R.id.oldSpeed, "field 'oldSpeed'", TextView.class);
    target.newHangNum = Utils.findRequiredViewAsType(source, R.id.newHangNum, "field 'newHangNum'", TextView.class);
    target.oldHangNum = Utils.findRequiredViewAsType(source, R.id.oldHangNum, "field 'oldHangNum'", TextView.class);
    target.newDiscount = Utils.findRequiredViewAsType(source, R.id.newDiscount, "field 'newDiscount'", TextView.class);
    target.oldDiscount = Utils.findRequiredViewAsType(source, R.id.oldDiscount, "field 'oldDiscount'", TextView.class);
    // integral_conversion is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.integral_conversion, "field 'integralConversion' and method 'onViewClicked'");
    target.integralConversion = Utils.castView(view, R.id.integral_conversion, "field 'integralConversion'", ImageView.class);
    integralConversionView = view;
    // The debouncing listener ignores rapid repeat taps, so the browser or login screen opens once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLevelDialog target = this.target;
    // Clearing target first is what lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelNew = null;
    target.levelOld = null;
    target.newSpeed = null;
    target.oldSpeed = null;
    target.newHangNum = null;
    target.oldHangNum = null;
    target.newDiscount = null;
    target.oldDiscount = null;
    target.integralConversion = null;

    // Removing the listener drops its reference to the dialog activity along with the view.
    integralConversionView.setOnClickListener(null);
    integralConversionView = null;
  }
}

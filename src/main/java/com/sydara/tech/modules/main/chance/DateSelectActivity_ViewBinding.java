/*
 * Butterknife binding for DateSelectActivity: binds the DatePicker either from the window's decor
 * view or from a given root, and nulls it again on unbind.
 */
package com.sydara.tech.modules.main.chance;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class DateSelectActivity_ViewBinding implements Unbinder {
  private DateSelectActivity target;

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target, View source) {
    this.target = target;

    // Required and typed lookup, so the layout must hold this id as a DatePicker.
    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'datePickerView'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePickerView = null;
  }
}

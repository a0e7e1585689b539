/*
 * Looks up MainActivity's coordinator layout, tab host and popup stub by id under the given root
 * and stores them in its fields. unbind nulls them again and throws if it is called twice.
 */
package com.sydara.tech.modules.main;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavo.base.widgets.fragmenttab.FragmentTabHost;
import com.sydara.tech.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // Found by the platform id android.R.id.tabhost rather than an app id, so the layout must give
    // its FragmentTabHost that id.
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    target.popupViewStub = Utils.findRequiredViewAsType(source, R.id.popup_view_stub, "field 'popupViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target marks an unbind that has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mTabHost = null;
    target.popupViewStub = null;
  }
}

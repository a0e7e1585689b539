/*
 * Butter Knife binding for HomeFragment: the constructor looks up four views by id in the inflated
 * layout and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.sydara.tech.modules.main.home;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class HomeFragment_ViewBinding implements Unbinder {

  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;
    // findRequiredView throws IllegalStateException if an id is absent, and the AsType variant
    // also does so when the view has another class, so the layout must contain all four views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.rechargePopupViewStub = Utils.findRequiredViewAsType(source, R.id.recharge_popup_view_stub, "field 'rechargePopupViewStub'", ViewStub.class);
    target.closeOrderNotifyStub = Utils.findRequiredViewAsType(source, R.id.close_order_notify_stub, "field 'closeOrderNotifyStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references to these views.
    target.mRecyclerView = null;
    target.statusBarView = null;
    target.rechargePopupViewStub = null;
    target.closeOrderNotifyStub = null;
  }
}

/*
 * Connects CouponViewHolder's three view fields to views found by id in the row layout and
 * releases them on unbind. The lookup throws if an id is missing or the view has another type, so
 * the layout must contain all three.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class CouponViewHolder_ViewBinding implements Unbinder {
  private CouponViewHolder target;

  @UiThread
  public CouponViewHolder_ViewBinding(CouponViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.homePage = Utils.findRequiredViewAsType(source, R.id.home_page, "field 'homePage'", TextView.class);
    target.homeServiceIv = Utils.findRequiredViewAsType(source, R.id.home_service_iv, "field 'homeServiceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponViewHolder target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.homePage = null;
    target.homeServiceIv = null;
  }
}

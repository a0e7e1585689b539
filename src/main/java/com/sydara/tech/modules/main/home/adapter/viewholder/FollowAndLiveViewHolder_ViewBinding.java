/*
 * Attaches click listeners to the two entry areas and routes both to the same onViewClicked,
 * passing the tapped view so the holder can tell them apart. The holder has no bound fields, so
 * unbind only removes the listeners and clears its own references.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class FollowAndLiveViewHolder_ViewBinding implements Unbinder {
  private FollowAndLiveViewHolder target;

  private View masterFollowOrderView;

  private View textLiveView;

  @UiThread
  public FollowAndLiveViewHolder_ViewBinding(final FollowAndLiveViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the error message names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.master_follow_order_layout, "method 'onViewClicked'");
    masterFollowOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live_layout, "method 'onViewClicked'");
    textLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    masterFollowOrderView.setOnClickListener(null);
    masterFollowOrderView = null;
    textLiveView.setOnClickListener(null);
    textLiveView = null;
  }
}

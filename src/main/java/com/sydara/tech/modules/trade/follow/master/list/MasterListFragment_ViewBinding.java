/*
 * Connects MasterListFragment's fields and click handler to the views under its root. The
 * constructor looks up each view and keeps the two clickable ones in its own fields. unbind clears
 * the fragment's fields and detaches both listeners, and it may run only once.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class MasterListFragment_ViewBinding implements Unbinder {
  private MasterListFragment target;

  private View rightTvView;

  private View backView;

  @UiThread
  public MasterListFragment_ViewBinding(final MasterListFragment target, View source) {
    this.target = target;

    View view;
    // state_view is kept as a plain View, because the fragment only changes its height and colour.
    target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.masterTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_master_tips, "field 'masterTipsTv'", TextView.class);
    target.dayMasterTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_master_day_tips, "field 'dayMasterTipsTv'", TextView.class);
    // tv_right is both the rightTv field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.tv_right, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterListFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateVew = null;
    target.toolbarTitle = null;
    target.masterTipsTv = null;
    target.dayMasterTipsTv = null;
    target.rightTv = null;

    // Removing the listeners drops the views' references to the fragment.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

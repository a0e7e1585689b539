/*
 * ButterKnife binding for DefaultProfitLossSeekBarView: the constructor looks up the three views
 * by id, assigns them to the target's fields and wires both buttons to onViewClicked, and unbind
 * reverses all of it.
 */
package com.sydara.tech.views;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class DefaultProfitLossSeekBarView_ViewBinding implements Unbinder {
  private DefaultProfitLossSeekBarView target;

  private View minusBtnView;

  private View addBtnView;

  @UiThread
  public DefaultProfitLossSeekBarView_ViewBinding(DefaultProfitLossSeekBarView target) {
    // The view is its own root, so it serves both as target and as the source searched for ids.
    this(target, target);
  }

  @UiThread
  public DefaultProfitLossSeekBarView_ViewBinding(final DefaultProfitLossSeekBarView target,
      View source) {
    this.target = target;

    View view;
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'percentTv'", TextView.class);
    target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    // Throws with this description in its message if the id is missing, so a layout without either
    // button fails at bind time.
    view = Utils.findRequiredView(source, R.id.minus_btn, "field 'minusBtn' and method 'onViewClicked'");
    target.minusBtn = view;
    minusBtnView = view;
    // Both buttons share onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = view;
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultProfitLossSeekBarView target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percentTv = null;
    target.defaultTv = null;
    target.seekBar = null;
    target.minusBtn = null;
    target.addBtn = null;

    // Listeners are detached through the saved views because the target fields were cleared above.
    minusBtnView.setOnClickListener(null);
    minusBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}

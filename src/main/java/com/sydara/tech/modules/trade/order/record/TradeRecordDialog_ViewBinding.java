/*
 * Links TradeRecordDialog's fields and clicks to views in its layout. The constructor looks up
 * each view by id, stores it on the target and, for the four clickable ids, attaches a debouncing
 * listener that forwards to onViewClicked. unbind undoes this once, clearing the target's fields
 * and removing those listeners.
 */
package com.sydara.tech.modules.trade.order.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class TradeRecordDialog_ViewBinding implements Unbinder {
  private TradeRecordDialog target;

  private View taskCenterView;

  private View closeBtnView;

  private View expressionView;

  private View bgBtnView;

  @UiThread
  public TradeRecordDialog_ViewBinding(TradeRecordDialog target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeRecordDialog_ViewBinding(final TradeRecordDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once when an id is missing or has the wrong view type, and the
    // error message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.winTv = Utils.findRequiredViewAsType(source, R.id.win_tv, "field 'winTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_center_tv, "field 'taskCenterTv' and method 'onViewClicked'");
    target.taskCenterTv = Utils.castView(view, R.id.task_center_tv, "field 'taskCenterTv'", TextView.class);
    taskCenterView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn_tv, "field 'closeBtnTv' and method 'onViewClicked'");
    target.closeBtnTv = Utils.castView(view, R.id.close_btn_tv, "field 'closeBtnTv'", TextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expression_iv, "field 'expressionIv' and method 'onViewClicked'");
    target.expressionIv = Utils.castView(view, R.id.expression_iv, "field 'expressionIv'", ImageView.class);
    expressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.animGiftIv = Utils.findRequiredViewAsType(source, R.id.anim_gift_iv, "field 'animGiftIv'", ImageView.class);
    // bg_btn_iv has no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bg_btn_iv, "method 'onViewClicked'");
    bgBtnView = view;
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
    TradeRecordDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.integralTv = null;
    target.winTv = null;
    target.tagTv = null;
    target.taskCenterTv = null;
    target.closeBtnTv = null;
    target.expressionIv = null;
    target.animGiftIv = null;

    // Removing the listeners stops the views from keeping a reference to the dialog.
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    expressionView.setOnClickListener(null);
    expressionView = null;
    bgBtnView.setOnClickListener(null);
    bgBtnView = null;
  }
}

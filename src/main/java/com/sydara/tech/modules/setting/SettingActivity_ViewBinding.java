/*
 * Wires SettingActivity to its layout through ButterKnife: two TextViews and four Views are found
 * by id and stored in the activity's fields, and seven clickable views get a debounced listener
 * that forwards the clicked view to onViewClicked, whose id switch picks the action. The binding
 * keeps its own reference to each clicked view so unbind can detach the listeners after nulling
 * the activity's fields. A second unbind throws.
 */
package com.sydara.tech.modules.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Private copies of each clicked view, including three that have no field on the activity, so
   * unbind can still remove their listeners.
   */
  private View logoutBtnView;

  private View followSettingBtnView;

  private View profitLossBtnView;

  private View unsubscribeBtnView;

  private View accountLayoutView;

  private View aboutBtnView;

  private View cleanCacheBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Defaults the search root to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = view;
    logoutBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // has run on the main thread, so a quick double tap forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_setting_btn, "field 'followSettingBtn' and method 'onViewClicked'");
    target.followSettingBtn = view;
    followSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_loss_btn, "field 'profitLossBtn' and method 'onViewClicked'");
    target.profitLossBtn = view;
    profitLossBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unsubscribe_btn, "field 'unsubscribeBtn' and method 'onViewClicked'");
    target.unsubscribeBtn = view;
    unsubscribeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // account_layout has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.account_layout, "method 'onViewClicked'");
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn, "method 'onViewClicked'");
    aboutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache_btn, "method 'onViewClicked'");
    cleanCacheBtnView = view;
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
    SettingActivity target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheSizeTv = null;
    target.tipsTv = null;
    target.logoutBtn = null;
    target.followSettingBtn = null;
    target.profitLossBtn = null;
    target.unsubscribeBtn = null;

    // Removing listeners drops the views' references back to the activity through the click
    // lambdas.
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    followSettingBtnView.setOnClickListener(null);
    followSettingBtnView = null;
    profitLossBtnView.setOnClickListener(null);
    profitLossBtnView = null;
    unsubscribeBtnView.setOnClickListener(null);
    unsubscribeBtnView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    aboutBtnView.setOnClickListener(null);
    aboutBtnView = null;
    cleanCacheBtnView.setOnClickListener(null);
    cleanCacheBtnView = null;
  }
}

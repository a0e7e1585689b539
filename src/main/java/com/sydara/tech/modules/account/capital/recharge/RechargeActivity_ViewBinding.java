/*
 * The constructor finds each view by id under the source view and stores it, cast to its type, in
 * the activity's fields. It gives the clickable views debounced listeners that all call the
 * activity's single onViewClicked with the clicked view, so that method has to tell the buttons
 * apart by id. Each clickable view is also kept here, because unbind needs it to detach the
 * listener. unbind can run only once: it nulls the target and then throws on any later call.
 */
package com.sydara.tech.modules.account.capital.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Binds the page's views and forwards the clicks of its buttons to onViewClicked; unbind removes
 * the listeners.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private RechargeActivity target;
  /**
   * This field and the ones below hold the views that got click listeners, only so unbind can
   * remove those listeners.
   */
  private View rechargeBtnView;
  private View backIvView;
  private View ruleTipsTvView;
  private View ruleTipsBtnIvView;
  private View ruleTipsCloseIvView;
  private View cslRuleFloatView;
  private View rechargeRuleTvView;
  private View ruleCloseIvView;
  private View rechargeCloseIvView;
  private View serviceIvView;
  private View rechargeContinueIvView;
  private View rechargeNoIvView;
  private View serviceTipsIvView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Using the window's decor view as the root lets the ids be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error. A layout without one of these ids fails here, at
    // bind time.
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditText.class);
    target.amountRv = Utils.findRequiredViewAsType(source, R.id.amount_rv, "field 'amountRv'", RecyclerView.class);
    target.payChannelRv = Utils.findRequiredViewAsType(source, R.id.pay_way_rv, "field 'payChannelRv'", RecyclerView.class);
    target.availableMoneyTv = Utils.findRequiredViewAsType(source, R.id.available_money_tv, "field 'availableMoneyTv'", TextView.class);
    target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
    target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", UltraViewPager.class);
    target.mRechargeActivityTips = Utils.findRequiredViewAsType(source, R.id.recharge_activity_tips, "field 'mRechargeActivityTips'", RelativeLayout.class);
    // The layout must declare these ids with the custom view classes, or the cast check fails.
    target.rechargeFloatIv = Utils.findRequiredViewAsType(source, R.id.recharge_float_iv, "field 'rechargeFloatIv'", RechargeFloatView.class);
    target.rechargeRuleView = Utils.findRequiredViewAsType(source, R.id.recharge_rule_view, "field 'rechargeRuleView'", RechargeRuleView.class);
    target.rechargeFloatLayout = Utils.findRequiredViewAsType(source, R.id.recharge_float_layout, "field 'rechargeFloatLayout'", ConstraintLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", TextView.class);
    rechargeBtnView = view;
    // The debounce is shared by all such listeners: after one click, a second tap on any bound
    // view is dropped until the main thread has run the re-enable step posted by the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field in the activity; it is kept only for its click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tips_tv, "method 'onViewClicked'");
    ruleTipsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tips_btn_iv, "method 'onViewClicked'");
    ruleTipsBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tips_close_iv, "method 'onViewClicked'");
    ruleTipsCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole rule float container is clickable, and the activity also keeps it as a field to
    // show or hide it.
    view = Utils.findRequiredView(source, R.id.csl_rule_float, "field 'mRechargeRuleFloatCsl' and method 'onViewClicked'");
    target.mRechargeRuleFloatCsl = Utils.castView(view, R.id.csl_rule_float, "field 'mRechargeRuleFloatCsl'", ConstraintLayout.class);
    cslRuleFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both a field (for its text) and a click target.
    view = Utils.findRequiredView(source, R.id.recharge_rule_tv, "field 'mRechargeRuleTv' and method 'onViewClicked'");
    target.mRechargeRuleTv = Utils.castView(view, R.id.recharge_rule_tv, "field 'mRechargeRuleTv'", TextView.class);
    rechargeRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_close_iv, "method 'onViewClicked'");
    ruleCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three views from here to recharge_no_iv are click-only; the activity tells them apart in
    // onViewClicked by view id.
    view = Utils.findRequiredView(source, R.id.recharge_close_iv, "method 'onViewClicked'");
    rechargeCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_iv, "method 'onViewClicked'");
    serviceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_continue_iv, "method 'onViewClicked'");
    rechargeContinueIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_no_iv, "method 'onViewClicked'");
    rechargeNoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last binding; the tips icon is also a field, so its visibility can be changed.
    view = Utils.findRequiredView(source, R.id.service_tips_iv, "field 'serviceTipsIv' and method 'onViewClicked'");
    target.serviceTipsIv = Utils.castView(view, R.id.service_tips_iv, "field 'serviceTipsIv'", ImageView.class);
    serviceTipsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws rather than acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity keeps no view references after unbind; any use of them
    // from now on hits null.
    target.amountEt = null;
    target.amountRv = null;
    target.payChannelRv = null;
    target.rechargeBtn = null;
    target.availableMoneyTv = null;
    target.tipsTitleTv = null;
    target.tipsContentTv = null;
    target.mBanner = null;
    target.mRechargeActivityTips = null;
    target.mRechargeRuleTv = null;
    target.mRechargeRuleFloatCsl = null;
    target.rechargeFloatIv = null;
    target.rechargeRuleView = null;
    target.rechargeFloatLayout = null;
    target.serviceTipsIv = null;

    // Removing each listener drops the view's reference to the listener, and through it to the
    // activity; the stored view is then released.
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    ruleTipsTvView.setOnClickListener(null);
    ruleTipsTvView = null;
    ruleTipsBtnIvView.setOnClickListener(null);
    ruleTipsBtnIvView = null;
    ruleTipsCloseIvView.setOnClickListener(null);
    ruleTipsCloseIvView = null;
    cslRuleFloatView.setOnClickListener(null);
    cslRuleFloatView = null;
    rechargeRuleTvView.setOnClickListener(null);
    rechargeRuleTvView = null;
    ruleCloseIvView.setOnClickListener(null);
    ruleCloseIvView = null;
    rechargeCloseIvView.setOnClickListener(null);
    rechargeCloseIvView = null;
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
    rechargeContinueIvView.setOnClickListener(null);
    rechargeContinueIvView = null;
    rechargeNoIvView.setOnClickListener(null);
    rechargeNoIvView = null;
    serviceTipsIvView.setOnClickListener(null);
    serviceTipsIvView = null;
  }
}

/*
 * Binds the QuotationContainerFragment view fields to views found by id in its inflated layout,
 * and clears them again. The constructor looks up each required view and casts it to the field's
 * type. unbind releases all ten references and can succeed only once per binding.
 */
package com.sydara.tech.modules.main.quotation;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class QuotationContainerFragment_ViewBinding implements Unbinder {
  private QuotationContainerFragment target;

  @UiThread
  public QuotationContainerFragment_ViewBinding(QuotationContainerFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error. findRequiredViewAsType below also checks the view's type.
    target.statusBarView = Utils.findRequiredView(source, R.id.state_view, "field 'statusBarView'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.rateUpIv = Utils.findRequiredViewAsType(source, R.id.rate_up_iv, "field 'rateUpIv'", ImageView.class);
    target.rateDownIv = Utils.findRequiredViewAsType(source, R.id.rate_down_iv, "field 'rateDownIv'", ImageView.class);
    target.amountUpIv = Utils.findRequiredViewAsType(source, R.id.amount_up_iv, "field 'amountUpIv'", ImageView.class);
    target.amountDownIv = Utils.findRequiredViewAsType(source, R.id.amount_down_iv, "field 'amountDownIv'", ImageView.class);
    target.quotationNotifyLayout = Utils.findRequiredViewAsType(source, R.id.quotation_notify_layout, "field 'quotationNotifyLayout'", ConstraintLayout.class);
    target.sysNoticeView = Utils.findRequiredViewAsType(source, R.id.sys_notice_view, "field 'sysNoticeView'", AdapterViewFlipper.class);
    target.closeNotifyBtn = Utils.findRequiredViewAsType(source, R.id.close_notify_btn, "field 'closeNotifyBtn'", ImageView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationContainerFragment target = this.target;
    // A second unbind is rejected, so owners must call it exactly once, typically when the
    // fragment's view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected while the fragment
    // instance stays alive.
    target.statusBarView = null;
    target.titleLayout = null;
    target.rateUpIv = null;
    target.rateDownIv = null;
    target.amountUpIv = null;
    target.amountDownIv = null;
    target.quotationNotifyLayout = null;
    target.sysNoticeView = null;
    target.closeNotifyBtn = null;
    target.detailTv = null;
  }
}

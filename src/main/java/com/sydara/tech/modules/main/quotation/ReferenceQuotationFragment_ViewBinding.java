/*
 * Binds the four ordering icons of a ReferenceQuotationFragment and routes clicks on the amount
 * and rate layouts to its onViewClicked. The constructor looks up each required view, and the two
 * layouts get click listeners that ignore rapid repeat clicks. unbind clears the fields and
 * removes both listeners, and it can succeed only once.
 */
package com.sydara.tech.modules.main.quotation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class ReferenceQuotationFragment_ViewBinding implements Unbinder {
  private ReferenceQuotationFragment target;

  /**
   * The clickable layouts are kept here only so unbind can detach their listeners; the fragment
   * itself holds no field for them.
   */
  private View amountLayoutView;

  private View rateLayoutView;

  @UiThread
  public ReferenceQuotationFragment_ViewBinding(final ReferenceQuotationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rateUpIv = Utils.findRequiredViewAsType(source, R.id.rate_up_iv, "field 'rateUpIv'", ImageView.class);
    target.rateDownIv = Utils.findRequiredViewAsType(source, R.id.rate_down_iv, "field 'rateDownIv'", ImageView.class);
    target.amountUpIv = Utils.findRequiredViewAsType(source, R.id.amount_up_iv, "field 'amountUpIv'", ImageView.class);
    target.amountDownIv = Utils.findRequiredViewAsType(source, R.id.amount_down_iv, "field 'amountDownIv'", ImageView.class);
    // findRequiredView throws if the layout lacks this id, and the quoted text names the handler
    // in the error.
    view = Utils.findRequiredView(source, R.id.change_amount_layout, "method 'onViewClicked'");
    amountLayoutView = view;
    // The debouncing listener drops rapid repeat clicks; both layouts share one handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_rate_layout, "method 'onViewClicked'");
    rateLayoutView = view;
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
    ReferenceQuotationFragment target = this.target;
    // A second unbind is rejected, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateUpIv = null;
    target.rateDownIv = null;
    target.amountUpIv = null;
    target.amountDownIv = null;

    // Detaching the listeners stops them from holding the fragment once its views are released.
    amountLayoutView.setOnClickListener(null);
    amountLayoutView = null;
    rateLayoutView.setOnClickListener(null);
    rateLayoutView = null;
  }
}

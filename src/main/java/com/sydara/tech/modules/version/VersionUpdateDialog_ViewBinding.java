/*
 * Connects VersionUpdateDialog's view fields to the dialog layout and routes clicks on both
 * buttons to onViewClicked. The constructor looks up each view by id and fails if one is missing;
 * unbind reverses every step and may run only once.
 */
package com.sydara.tech.modules.version;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  private VersionUpdateDialog target;

  /**
   * Kept so unbind can remove the listener after the target's fields are cleared.
   */
  private View positiveBtnView;

  private View negativeTvView;

  @UiThread
  public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'positiveBtn' and method 'onViewClicked'");
    target.positiveBtn = Utils.castView(view, R.id.positive_btn, "field 'positiveBtn'", Button.class);
    positiveBtnView = view;
    // The debouncing listener drops a second click that arrives too quickly, so one tap does not
    // fire onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_tv, "field 'negativeBtn' and method 'onViewClicked'");
    target.negativeBtn = Utils.castView(view, R.id.negative_tv, "field 'negativeBtn'", TextView.class);
    negativeTvView = view;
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
    VersionUpdateDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.positiveBtn = null;
    target.negativeBtn = null;

    // Removing the listeners stops clicks from reaching the released dialog after unbind.
    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
    negativeTvView.setOnClickListener(null);
    negativeTvView = null;
  }
}

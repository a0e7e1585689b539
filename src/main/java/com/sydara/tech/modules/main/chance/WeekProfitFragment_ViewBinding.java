/*
 * ButterKnife binding for WeekProfitFragment. The constructor finds three required views and
 * connects rules_tv and last_week_tv to onViewClicked through debouncing listeners. It keeps both
 * clickable views so that unbind can detach their listeners. A missing required id makes the
 * constructor throw. unbind nulls the fragment's fields, removes both listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.sydara.tech.modules.main.chance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class WeekProfitFragment_ViewBinding implements Unbinder {
  private WeekProfitFragment target;

  private View rulesView;
  private View lastWeekView;

  @UiThread
  public WeekProfitFragment_ViewBinding(final WeekProfitFragment target, View source) {
    this.target = target;

    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.functionLayout = Utils.findRequiredViewAsType(source, R.id.function_layout, "field 'functionLayout'", ConstraintLayout.class);
    // This view is kept only for its listener, so it is held here rather than in a fragment field.
    rulesView = Utils.findRequiredView(source, R.id.rules_tv, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts one
    // action.
    rulesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    lastWeekView = Utils.findRequiredView(source, R.id.last_week_tv, "method 'onViewClicked'");
    lastWeekView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.stopTimeTv = null;
    target.rootView = null;
    target.functionLayout = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listener classes.
    rulesView.setOnClickListener(null);
    rulesView = null;
    lastWeekView.setOnClickListener(null);
    lastWeekView = null;
  }
}

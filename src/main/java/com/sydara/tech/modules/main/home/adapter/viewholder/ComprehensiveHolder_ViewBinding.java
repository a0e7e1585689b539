package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

/**
 * Assigns moreSetting and recyclerView from the source view and attaches a debouncing click
 * listener to moreSetting that calls startPage. unbind clears both fields and detaches the
 * listener.
 */
public class ComprehensiveHolder_ViewBinding implements Unbinder {
  private ComprehensiveHolder target;

  private View moreSettingView;

  @UiThread
  public ComprehensiveHolder_ViewBinding(final ComprehensiveHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding. The view is kept so unbind can
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'startPage'");
    target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", TextView.class);
    moreSettingView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so startPage is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startPage();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreSetting = null;
    target.recyclerView = null;

    // Removing the listener here means the view no longer calls into the unbound holder.
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
  }
}

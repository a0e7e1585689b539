/*
 * Wires up FlashEventHolder. Each headline view is looked up by id, stored in its field and given
 * a click listener that calls its own handler, and the row root gets a listener that calls
 * onViewClicked. The views are also kept in private fields so unbind can remove every listener and
 * drop every reference.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class FlashEventHolder_ViewBinding implements Unbinder {
  private FlashEventHolder target;

  private View titleOneView;

  private View titleTwoView;

  private View titleThreeView;

  private View rootView;

  @UiThread
  public FlashEventHolder_ViewBinding(FlashEventHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView, so a layout change fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_title_one, "field 'tvTitleOne' and method 'onViewOneClicked'");
    target.tvTitleOne = Utils.castView(view, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    titleOneView = view;
    // The debouncing listener filters rapid repeat taps, so one tap launches one browser screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo' and method 'onViewTwoClicked'");
    target.tvTitleTwo = Utils.castView(view, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    titleTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_three, "field 'tvTitleThree' and method 'onViewThreeClicked'");
    target.tvTitleThree = Utils.castView(view, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    titleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewThreeClicked();
      }
    });
    // The root listener is set last. Because the headline views handle their own clicks, taps on
    // them never reach it.
    rootView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvTitleThree = null;

    // Listeners are removed as well as fields nulled, since each anonymous listener holds the
    // target holder.
    titleOneView.setOnClickListener(null);
    titleOneView = null;
    titleTwoView.setOnClickListener(null);
    titleTwoView = null;
    titleThreeView.setOnClickListener(null);
    titleThreeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}

/*
 * Looks up the header's title and more-button fields and sends debounced clicks from both the more
 * button and the root_view to onViewClicked. unbind nulls the fields and removes both listeners. A
 * second unbind throws.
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

public class ModuleHeaderViewHolder_ViewBinding implements Unbinder {
  private ModuleHeaderViewHolder target;

  private View viewMoreBtn;

  private View viewRootView;

  @UiThread
  public ModuleHeaderViewHolder_ViewBinding(final ModuleHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Here the description names both the field and the method, because this view fills a field
    // and carries the click.
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'onViewClicked'");
    target.moreBtn = Utils.castView(view, R.id.more_btn, "field 'moreBtn'", TextView.class);
    viewMoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is ignored because onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
    // root_view fills no field. It is looked up only to carry the click, so unbind just clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.titleTv = null;
    target.moreBtn = null;

    viewMoreBtn.setOnClickListener(null);
    viewMoreBtn = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}

/*
 * Connects PostPopupWindow's two menu TextViews. The constructor finds each required view in
 * source, stores it in the target's field, and gives it a debouncing listener that passes the
 * click to target.onViewClicked. unbind undoes all of this and can run only once.
 */
package com.landavo.social.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.social.R;

/**
 * Binds the popup's two menu items and their clicks, as butterknife-compiler would generate it
 * (no annotation processor runs). Without it ButterKnife.bind binds nothing and the items do
 * nothing.
 */
public class PostPopupWindow_ViewBinding implements Unbinder {
  private PostPopupWindow target;

  private View reportView;

  private View unfollowView;

  @UiThread
  public PostPopupWindow_ViewBinding(final PostPopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the message names the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.action_report, "field 'actionReport' and method 'onViewClicked'");
    target.actionReport = Utils.castView(view, R.id.action_report, "field 'actionReport'", TextView.class);
    reportView = view;
    // Both items call the same onViewClicked, which must tell them apart by the view it receives.
    // The debouncing listener drops a click that comes too quickly after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_unfollow, "field 'actionUnfollow' and method 'onViewClicked'");
    target.actionUnfollow = Utils.castView(view, R.id.action_unfollow, "field 'actionUnfollow'", TextView.class);
    unfollowView = view;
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
    PostPopupWindow target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionReport = null;
    target.actionUnfollow = null;

    // Removing the listeners stops the views from keeping a reference to the popup.
    reportView.setOnClickListener(null);
    reportView = null;
    unfollowView.setOnClickListener(null);
    unfollowView = null;
  }
}

/*
 * Connects FirstFragment's fields and click handler to views found under a root view, and unbind
 * undoes all of it. The constructor throws if a required view is missing or has the wrong type.
 * Both the avatar and the service views send clicks to onViewClicked through a debouncing
 * listener. unbind can run only once per binding.
 */
package com.sydara.tech.modules.main.first;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  private View avatarView;

  private View serviceView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception text when the view is missing.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.base_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.base_view_pager, "field 'mViewPager'", ViewPager.class);
    // service_iv has no field on the fragment; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.service_iv, "method 'onViewClicked'");
    serviceView = view;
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
    FirstFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    // Removing the listeners drops the views' references to the fragment, so the fragment is not
    // held after unbinding.
    avatarView.setOnClickListener(null);
    avatarView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}

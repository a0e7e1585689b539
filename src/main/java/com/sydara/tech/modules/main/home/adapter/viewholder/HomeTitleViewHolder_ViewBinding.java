/*
 * Looks up HomeTitleViewHolder's six view fields in the row and wires click listeners on the
 * avatar, login text, recharge and service icons to onViewClicked. unbind reverses this. It nulls
 * the fields and detaches every listener it set, using the view references kept for that purpose.
 * The constructor must run on the UI thread, and a second unbind throws.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class HomeTitleViewHolder_ViewBinding implements Unbinder {
  private HomeTitleViewHolder target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, since the field on the
   * holder is nulled first.
   */
  private View viewLoginTv;

  private View viewServiceIv;

  private View viewAvatarIv;

  private View viewRechargeIv;

  @UiThread
  public HomeTitleViewHolder_ViewBinding(final HomeTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    viewAvatarIv = view;
    // The debouncing listener filters clicks repeated in quick succession before forwarding to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The prompt animator and its text have no click handling, so they are fetched and cast in one
    // step.
    target.noLoginVa = Utils.findRequiredViewAsType(source, R.id.no_login_tv, "field 'noLoginVa'", ViewAnimator.class);
    target.noLoginText1 = Utils.findRequiredViewAsType(source, R.id.no_login_text1, "field 'noLoginText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_iv, "field 'rechargeIv' and method 'onViewClicked'");
    target.rechargeIv = Utils.castView(view, R.id.recharge_iv, "field 'rechargeIv'", ImageView.class);
    viewRechargeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_iv, "field 'serviceIv' and method 'onViewClicked'");
    target.serviceIv = Utils.castView(view, R.id.service_iv, "field 'serviceIv'", ImageView.class);
    viewServiceIv = view;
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
    HomeTitleViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.loginTv = null;
    target.noLoginVa = null;
    target.noLoginText1 = null;
    target.rechargeIv = null;
    target.serviceIv = null;

    // Removing the listeners drops the views' references to the holder held by the anonymous
    // listeners.
    viewAvatarIv.setOnClickListener(null);
    viewAvatarIv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
    viewRechargeIv.setOnClickListener(null);
    viewRechargeIv = null;
    viewServiceIv.setOnClickListener(null);
    viewServiceIv = null;
  }
}

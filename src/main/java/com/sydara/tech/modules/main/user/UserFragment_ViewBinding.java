/*
 * Looks up each view of the fragment's layout by id, stores it in the fragment's fields and routes
 * eight views' clicks to the fragment's onViewClicked through a debouncing listener. The eight
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind clears the fragment's view fields and the listeners, and it may run only
 * once: a second call throws.
 */
package com.sydara.tech.modules.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;
import com.sydara.tech.views.TradeAccountCardView;

/**
 * Binds fragment_user's views to UserFragment and routes the header's clicks to onViewClicked.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UserFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the seven fields
   * below.
   */
  private View activityIvView;

  private View unloginLlView;

  private View experienceLayoutView;

  private View realnameTipLayoutView;

  private View levelIvView;

  private View signIvView;

  private View serviceIvView;

  private View userInfoLayoutView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type, so a layout change that drops or retypes a view fails here at bind time.
    target.functionRv = Utils.findRequiredViewAsType(source, R.id.user_function_rv, "field 'functionRv'", RecyclerView.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRv'", RecyclerView.class);
    // A clickable view is first found as a plain View and then cast, so one object serves both as
    // the typed field and as the listener's host; the quoted text is used only in the error
    // message.
    view = Utils.findRequiredView(source, R.id.activity_iv, "field 'activityIv' and method 'onViewClicked'");
    target.activityIv = Utils.castView(view, R.id.activity_iv, "field 'activityIv'", ImageView.class);
    activityIvView = view;
    // The debouncing listener ignores further clicks until its reset has been posted back to the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this one method with the tapped view, so the fragment must
        // tell the cases apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unlogin_ll, "field 'unloginLl' and method 'onViewClicked'");
    target.unloginLl = Utils.castView(view, R.id.unlogin_ll, "field 'unloginLl'", LinearLayout.class);
    unloginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.unLoginCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.unlogin_coupon_amount_tv, "field 'unLoginCouponAmountTv'", TextView.class);
    target.totalExperienceTv = Utils.findRequiredViewAsType(source, R.id.total_experience_tv, "field 'totalExperienceTv'", TextView.class);
    target.experiencePb = Utils.findRequiredViewAsType(source, R.id.experience_pb, "field 'experiencePb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.experience_layout, "field 'experienceLayout' and method 'onViewClicked'");
    // experienceLayout and realnameTipLayout are plain View fields, so no cast is needed.
    target.experienceLayout = view;
    experienceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_tip_layout, "field 'realnameTipLayout' and method 'onViewClicked'");
    target.realnameTipLayout = view;
    realnameTipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_iv, "field 'levelIv' and method 'onViewClicked'");
    // Bound as TextView: the view with this id in the layout must be a TextView, or castView
    // throws.
    target.levelIv = Utils.castView(view, R.id.level_iv, "field 'levelIv'", TextView.class);
    levelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountCardView = Utils.findRequiredViewAsType(source, R.id.account_card_view, "field 'accountCardView'", TradeAccountCardView.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.avtivity_layout, "field 'activityLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_iv, "field 'signIv' and method 'onViewClicked'");
    target.signIv = Utils.castView(view, R.id.sign_iv, "field 'signIv'", TextView.class);
    signIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_iv, "field 'servicetv' and method 'onViewClicked'");
    target.servicetv = Utils.castView(view, R.id.service_iv, "field 'servicetv'", TextView.class);
    serviceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redTipsTv = Utils.findRequiredViewAsType(source, R.id.red_tips_tv, "field 'redTipsTv'", TextView.class);
    target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
    // This view gets a click listener but no field on the fragment, so unbind only removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onViewClicked'");
    userInfoLayoutView = view;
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
    UserFragment target = this.target;
    // Stops a second unbind; target is set to null right below, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields releases the old view tree while the fragment object itself
    // can live on.
    target.functionRv = null;
    target.menuRv = null;
    target.activityIv = null;
    target.avatarIv = null;
    target.nicknameTv = null;
    target.loginLl = null;
    target.unloginLl = null;
    target.loginTv = null;
    target.unLoginCouponAmountTv = null;
    target.totalExperienceTv = null;
    target.experiencePb = null;
    target.experienceLayout = null;
    target.realnameTipLayout = null;
    target.levelIv = null;
    target.accountCardView = null;
    target.activityLayout = null;
    target.signIv = null;
    target.servicetv = null;
    target.redTipsTv = null;
    target.stateVew = null;

    // Each listener refers to the fragment through target, so it is detached here; this step uses
    // the saved view references, not the fragment's fields cleared above.
    activityIvView.setOnClickListener(null);
    activityIvView = null;
    unloginLlView.setOnClickListener(null);
    unloginLlView = null;
    experienceLayoutView.setOnClickListener(null);
    experienceLayoutView = null;
    realnameTipLayoutView.setOnClickListener(null);
    realnameTipLayoutView = null;
    levelIvView.setOnClickListener(null);
    levelIvView = null;
    signIvView.setOnClickListener(null);
    signIvView = null;
    serviceIvView.setOnClickListener(null);
    serviceIvView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
  }
}

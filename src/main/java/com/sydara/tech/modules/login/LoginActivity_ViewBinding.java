/*
 * Connects LoginActivity to its inflated views. The constructor looks up each view by id under a
 * root and writes it into the activity's field. For each clickable view it also keeps the view
 * privately and sets a debouncing listener that passes the clicked view to onViewClicked. unbind
 * reverses this: it nulls the activity's fields, then detaches and drops each kept listener view.
 * The binding holds its target from construction until unbind, and a second unbind throws.
 */
package com.sydara.tech.modules.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavo.base.views.VerificationCodeSendView;
import com.sydara.tech.R;

/**
 * Binds LoginActivity's 43 fields and sends clicks from the 15 views its @OnClick lists to
 * onViewClicked, in the shape ButterKnife gives it (no annotation processor runs). unbind undoes
 * both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as a sign that it already ran.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener. The same holds for each private View field below,
   * one per view whose clicks go to onViewClicked.
   */
  private View verificationCodeSendViewView;

  private View forgetPasswordTvView;

  private View loginWayTvView;

  private View layoutLoginView;

  private View layoutRegisterView;

  private View registerVerificationCodeSendViewView;

  private View loginBtnView;

  /**
   * back_iv, register_btn, one_login_btn, one_login_btn_register, the agree and disagree texts,
   * give_up_iv and continue_btn have no activity field. These private references are the only
   * handle left for clearing their listeners.
   */
  private View backIvView;

  private View registerBtnView;

  private View oneLoginBtnView;

  private View oneLoginBtnRegisterView;

  private View loginDisagreeTvView;

  private View loginAgreeTvView;

  private View giveUpIvView;

  private View continueBtnView;

  /**
   * Must be built on the main thread, since it reads and changes views.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so any view in the window can be found and not only
    // the content layout. It must run after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final so the anonymous listeners can call
   * onViewClicked on it.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. It holds the uncast view so that the same object goes into
    // the field and is stored for unbind.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error. A failure partway leaves the
    // earlier fields already written and their listeners set.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    // For a view that is both a field and a click target, the lookup and the cast are separate
    // steps. The raw view is what gets stored and given the listener, and the message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.verification_code_send_view, "field 'verificationCodeSendView' and method 'onViewClicked'");
    target.verificationCodeSendView = Utils.castView(view, R.id.verification_code_send_view, "field 'verificationCodeSendView'", VerificationCodeSendView.class);
    verificationCodeSendViewView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous one's
    // re-enable has run on the main thread, so a fast double tap reaches onViewClicked once. The
    // view passed on lets onViewClicked tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", LinearLayout.class);
    target.showPasswordCb = Utils.findRequiredViewAsType(source, R.id.show_password_cb, "field 'showPasswordCb'", CheckBox.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "field 'forgetPasswordTv' and method 'onViewClicked'");
    target.forgetPasswordTv = Utils.castView(view, R.id.forget_password_tv, "field 'forgetPasswordTv'", TextView.class);
    forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCb'", CheckBox.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_way_tv, "field 'loginWayTv' and method 'onViewClicked'");
    target.loginWayTv = Utils.castView(view, R.id.login_way_tv, "field 'loginWayTv'", TextView.class);
    loginWayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogAgreementContent = Utils.findRequiredViewAsType(source, R.id.dialog_agreement_content, "field 'dialogAgreementContent'", TextView.class);
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", EditText.class);
    target.inviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.invite_code_layout, "field 'inviteCodeLayout'", LinearLayout.class);
    // layout_login is stored as a plain View with no cast, so any view type may back this id. It
    // is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'loginLayout' and method 'onViewClicked'");
    target.loginLayout = view;
    layoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like layout_login: clicks on either layout reach the same onViewClicked, which has to
    // separate them by the view's id.
    view = Utils.findRequiredView(source, R.id.layout_register, "field 'registerLayout' and method 'onViewClicked'");
    target.registerLayout = view;
    layoutRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.title_login_tv, "field 'loginTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.title_register_tv, "field 'registerTv'", TextView.class);
    // findRequiredView without a class, because these fields are typed View. Only the id's
    // presence is checked.
    target.loginInputLayout = Utils.findRequiredView(source, R.id.login_input_layout, "field 'loginInputLayout'");
    target.registerInputLayout = Utils.findRequiredView(source, R.id.register_input_layout, "field 'registerInputLayout'");
    target.loginBottom = Utils.findRequiredView(source, R.id.login_bottom, "field 'loginBottom'");
    target.registerBottom = Utils.findRequiredView(source, R.id.register_bottom, "field 'registerBottom'");
    target.unLoginLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_unlogin_logo, "field 'unLoginLogoIv'", ImageView.class);
    target.tabbarLayout = Utils.findRequiredViewAsType(source, R.id.tabbar_layout, "field 'tabbarLayout'", LinearLayout.class);
    target.loginPromoLayout = Utils.findRequiredView(source, R.id.login_promo_layout, "field 'loginPromoLayout'");
    target.registerPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
    target.registerVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'registerVerificationCodeEt'", EditText.class);
    // The register form's own send view, separate from the login form's
    // verification_code_send_view, but with the same listener and the same target method.
    view = Utils.findRequiredView(source, R.id.register_verification_code_send_view, "field 'registerVerificationCodeSendView' and method 'onViewClicked'");
    target.registerVerificationCodeSendView = Utils.castView(view, R.id.register_verification_code_send_view, "field 'registerVerificationCodeSendView'", VerificationCodeSendView.class);
    registerVerificationCodeSendViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerVerificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.register_verification_code_layout, "field 'registerVerificationCodeLayout'", LinearLayout.class);
    target.registerShowPasswordCb = Utils.findRequiredViewAsType(source, R.id.register_show_password_cb, "field 'registerShowPasswordCb'", CheckBox.class);
    target.registerPasswordLayout = Utils.findRequiredViewAsType(source, R.id.register_password_layout, "field 'registerPasswordLayout'", LinearLayout.class);
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    target.registerInviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.register_invite_code_layout, "field 'registerInviteCodeLayout'", LinearLayout.class);
    target.registerInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.register_invite_code_et, "field 'registerInviteCodeEt'", EditText.class);
    target.registerAgreementCb = Utils.findRequiredViewAsType(source, R.id.register_agreement_cb, "field 'registerAgreementCb'", CheckBox.class);
    target.registerAgreementTv = Utils.findRequiredViewAsType(source, R.id.register_agreement_tv, "field 'registerAgreementTv'", TextView.class);
    // Cast to AppCompatButton, so the layout's login_btn must be that class or a subclass of it.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", AppCompatButton.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginNewUserCouponTv = Utils.findRequiredViewAsType(source, R.id.login_new_user_coupon, "field 'loginNewUserCouponTv'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.loginFloatLayout = Utils.findRequiredViewAsType(source, R.id.login_float_layout, "field 'loginFloatLayout'", RelativeLayout.class);
    target.loginAgreementFloatLayout = Utils.findRequiredViewAsType(source, R.id.login_agreement_float_layout, "field 'loginAgreementFloatLayout'", ConstraintLayout.class);
    target.loginFloatTitleTv = Utils.findRequiredViewAsType(source, R.id.login_float_title_tv, "field 'loginFloatTitleTv'", TextView.class);
    target.loginFloatCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.login_float_coupon_amount_tv, "field 'loginFloatCouponAmountTv'", TextView.class);
    // From here on the click targets have no activity field. The message names only the method,
    // and the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_login_btn, "method 'onViewClicked'");
    oneLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_login_btn_register, "method 'onViewClicked'");
    oneLoginBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_disagree_tv, "method 'onViewClicked'");
    loginDisagreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agree_tv, "method 'onViewClicked'");
    loginAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.give_up_iv, "method 'onViewClicked'");
    giveUpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    continueBtnView = view;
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
    // Read into a local so the activity's fields can still be cleared through it after this.target
    // is nulled.
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before it changes
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later call through them in the
    // activity throws a NullPointerException.
    target.phoneEt = null;
    target.verificationCodeEt = null;
    target.verificationCodeSendView = null;
    target.verificationCodeLayout = null;
    target.showPasswordCb = null;
    target.passwordLayout = null;
    target.passwordEt = null;
    target.forgetPasswordTv = null;
    target.agreementCb = null;
    target.agreementTv = null;
    target.loginWayTv = null;
    target.dialogAgreementContent = null;
    target.inviteCodeEt = null;
    target.inviteCodeLayout = null;
    target.loginLayout = null;
    target.registerLayout = null;
    target.loginTv = null;
    target.registerTv = null;
    target.loginInputLayout = null;
    target.registerInputLayout = null;
    target.loginBottom = null;
    target.registerBottom = null;
    target.unLoginLogoIv = null;
    target.tabbarLayout = null;
    target.loginPromoLayout = null;
    target.registerPhoneEt = null;
    target.registerVerificationCodeEt = null;
    target.registerVerificationCodeSendView = null;
    target.registerVerificationCodeLayout = null;
    target.registerShowPasswordCb = null;
    target.registerPasswordLayout = null;
    target.registerPasswordEt = null;
    target.registerInviteCodeLayout = null;
    target.registerInviteCodeEt = null;
    target.registerAgreementCb = null;
    target.registerAgreementTv = null;
    target.loginBtn = null;
    target.loginNewUserCouponTv = null;
    target.rootView = null;
    target.loginFloatLayout = null;
    target.loginAgreementFloatLayout = null;
    target.loginFloatTitleTv = null;
    target.loginFloatCouponAmountTv = null;

    // Each listener is removed before its reference is dropped, because the listener captures the
    // activity. The order among the views does not matter.
    backIvView.setOnClickListener(null);
    backIvView = null;
    verificationCodeSendViewView.setOnClickListener(null);
    verificationCodeSendViewView = null;
    loginWayTvView.setOnClickListener(null);
    loginWayTvView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    layoutLoginView.setOnClickListener(null);
    layoutLoginView = null;
    layoutRegisterView.setOnClickListener(null);
    layoutRegisterView = null;
    registerVerificationCodeSendViewView.setOnClickListener(null);
    registerVerificationCodeSendViewView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    oneLoginBtnView.setOnClickListener(null);
    oneLoginBtnView = null;
    oneLoginBtnRegisterView.setOnClickListener(null);
    oneLoginBtnRegisterView = null;
    loginDisagreeTvView.setOnClickListener(null);
    loginDisagreeTvView = null;
    loginAgreeTvView.setOnClickListener(null);
    loginAgreeTvView = null;
    giveUpIvView.setOnClickListener(null);
    giveUpIvView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}

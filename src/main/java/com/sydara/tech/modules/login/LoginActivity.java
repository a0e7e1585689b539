/*
 * Drives the sign-in screen: phone login with an SMS code or a password, a separate registration
 * tab, and one-tap carrier login through the Geetest OneLogin SDK. Button taps arrive in
 * onViewClicked, local checks run in the activity, and accepted input goes to the injected
 * LoginPresenter, which answers through the LoginView and LoginFlowCallback methods below. One-tap
 * login starts in startOneLoginAuth, the nested OneLoginCallback reacts to SDK events, and a
 * successful token reaches the presenter on a background HandlerThread that lives from onCreate to
 * onDestroy. The loginWay field and pendingRegisterAgreement carry the state shared between the
 * click handlers and the agreement overlay.
 */
package com.sydara.tech.modules.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.ProtocolShakeStyle;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.service.account.phone.PhoneVerifyType;
import com.sydara.tech.service.verify.code.LoginFlowCallbacks;
import com.sydara.tech.service.verify.code.VerificationCodeSender;
import com.sydara.tech.service.verify.code.VerificationCodeType;
import com.sydara.tech.modules.account.security.phoneVerify.PhoneVerifyActivity;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.utils.ScreenUtils;
import com.sydara.tech.utils.FeatureUtils;
import com.sydara.tech.utils.AppLauncher;
import com.sydara.tech.utils.PushHelper;
import com.landavo.base.app.BaseActivity;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.common.statusbar.StatusBarUtils;
import com.landavo.base.common.phone.PhoneMasker;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.views.VerificationCodeSendView;
import com.landavo.base.widgets.CommonDialog;

import java.lang.ref.WeakReference;
import java.net.SocketException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter reaches this screen under the same path that openLoginRoute builds. The class implements
 * the presenter's view contract and the flow callback, so those overrides further down are called
 * from outside this class.
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity implements LoginContract.LoginView, LoginFlowCallbacks.LoginFlowCallback {
    /**
     * Loading dialog for this activity itself, created lazily in showProgressDialog; it is
     * separate from OneLoginCallback's loadingDialog, which is shown on the SDK's auth page.
     */
    private Dialog progressDialog;
    // === Start OneLogin ===
    public static final String LOG_TAG = "Geetest_OneLogin";
    // 授权页styles
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_DIALOG = 1;
    public static final int STYLE_FULLSCREEN_ALT = 2;
    private final boolean ready = true;
    /**
     * Every login, register and one-tap token path in this class ends in a call on this presenter.
     */
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.verification_code_send_view)
    VerificationCodeSendView verificationCodeSendView;
    @BindView(R.id.verification_code_layout)
    LinearLayout verificationCodeLayout;
    @BindView(R.id.show_password_cb)
    CheckBox showPasswordCb;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.forget_password_tv)
    TextView forgetPasswordTv;
    @BindView(R.id.agreement_cb)
    CheckBox agreementCb;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.login_way_tv)
    TextView loginWayTv;
    @BindView(R.id.dialog_agreement_content)
    TextView dialogAgreementContent;
    @BindView(R.id.invite_code_et)
    EditText inviteCodeEt;
    @BindView(R.id.invite_code_layout)
    LinearLayout inviteCodeLayout;
    @BindView(R.id.layout_login)
    View loginLayout;
    @BindView(R.id.layout_register)
    View registerLayout;
    @BindView(R.id.title_login_tv)
    TextView loginTv;
    @BindView(R.id.title_register_tv)
    TextView registerTv;
    @BindView(R.id.login_input_layout)
    View loginInputLayout;
    @BindView(R.id.register_input_layout)
    View registerInputLayout;
    @BindView(R.id.login_bottom)
    View loginBottom;
    @BindView(R.id.register_bottom)
    View registerBottom;
    @BindView(R.id.iv_unlogin_logo)
    ImageView unLoginLogoIv;
    @BindView(R.id.tabbar_layout)
    LinearLayout tabbarLayout;
    @BindView(R.id.login_promo_layout)
    View loginPromoLayout;
    @BindView(R.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R.id.register_verification_code_et)
    EditText registerVerificationCodeEt;
    @BindView(R.id.register_verification_code_send_view)
    VerificationCodeSendView registerVerificationCodeSendView;
    @BindView(R.id.register_verification_code_layout)
    LinearLayout registerVerificationCodeLayout;
    @BindView(R.id.register_show_password_cb)
    CheckBox registerShowPasswordCb;
    @BindView(R.id.register_password_layout)
    LinearLayout registerPasswordLayout;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_invite_code_layout)
    LinearLayout registerInviteCodeLayout;
    @BindView(R.id.register_invite_code_et)
    EditText registerInviteCodeEt;
    @BindView(R.id.register_agreement_cb)
    CheckBox registerAgreementCb;
    @BindView(R.id.register_agreement_tv)
    TextView registerAgreementTv;
    @BindView(R.id.login_btn)
    AppCompatButton loginBtn;
    @BindView(R.id.login_new_user_coupon)
    TextView loginNewUserCouponTv;
    @BindView(R.id.root_view)
    View rootView;
    /**
     * Posts to the "oneLogin" HandlerThread started in onCreate; onDestroy quits its looper, and
     * posts made after that are refused.
     */
    private Handler oneLoginHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.login_float_layout)
    RelativeLayout loginFloatLayout;
    @BindView(R.id.login_agreement_float_layout)
    ConstraintLayout loginAgreementFloatLayout;
    @BindView(R.id.login_float_title_tv)
    TextView loginFloatTitleTv;
    @BindView(R.id.login_float_coupon_amount_tv)
    TextView loginFloatCouponAmountTv;

    /**
     * True while the agreement overlay was opened from the register form; the agree button reads
     * it to choose between resuming registration and resuming login, and both overlay buttons
     * clear it.
     */
    private boolean pendingRegisterAgreement;

    /**
     * Sends the SMS codes for both tabs; the VerificationCodeType argument tells login and
     * register requests apart.
     */
    @Inject
    VerificationCodeSender codeSender;

    /**
     * OneLogin SDK listener. It reaches the activity, the presenter and the auth page's views only
     * through weak references, so the SDK holding this listener does not keep the activity alive;
     * callbacks that need the activity return early once it has been collected.
     */
    private static class OneLoginCallback extends AbstractOneLoginListener {
        private final WeakReference<LoginActivity> loginActivityRef;
        /**
         * When true, a tap on the auth page's login button with the privacy box unchecked shows a
         * popup hint above the return icon; startOneLoginAuth passes true.
         */
        private final boolean showPrivacyPopup;
        private WeakReference<LoginPresenter> presenterRef;
        /**
         * These three are filled by SDK callbacks, not by the constructor: the popup views in
         * onAuthActivityViewInit and the page in onAuthActivityCreate, so they stay null until the
         * auth page has been built.
         */
        private WeakReference<RelativeLayout> popupAnchorRef;
        private WeakReference<ImageView> popupIconRef;
        private WeakReference<Activity> activityRef;
        /**
         * Loading dialog shown on the auth page by onLoginLoading and closed through
         * dismissLoadingDialog.
         */
        private ProgressDialog loadingDialog;

        public OneLoginCallback(LoginActivity loginActivity, boolean popup, LoginPresenter presenter) {
            this.loginActivityRef = new WeakReference<>(loginActivity);
            this.showPrivacyPopup = popup;
            presenterRef = new WeakReference<>(presenter);
        }

        /**
         * Runs on the oneLogin thread when posted from onResult and only forwards the three values
         * to the presenter.
         */
        private void submitToken(String processId, String token, String authCode) {
            forwardTokenToPresenter(processId,token,authCode);
        }

        /**
         * Closes the auth-page loading dialog and clears the reference so a later onLoginLoading
         * starts a new one; once the activity has been collected it returns without touching the
         * dialog.
         */
        private void dismissLoadingDialog() {
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity == null) return;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        /**
         * Fallback hint used when the popup cannot be placed; the auth page serves as the toast's
         * context.
         */
        private void showAgreementToast(Context context) {
            Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
        }

        private void forwardTokenToPresenter(String processId, String token, String authCode) {
            presenterRef.get().submitOneLoginToken(processId, token, authCode);
        }

        /**
         * This activity's own progress dialog, shown by startOneLoginAuth when no prefetched token
         * result was valid, is closed as soon as the SDK page appears; the page is then kept as
         * the context for the popup and the loading dialog.
         */
        @Override
        public void onAuthActivityCreate(Activity activity) {
            Log.d(LOG_TAG, "当前弹起授权页面:" + activity.getClass().getSimpleName());
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity == null) return;
            loginActivity.dismissProgressDialog();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
            super.onAuthActivityResult(requestCode, resultCode, data);
        }

        /**
         * Only the nav bar layout and its return icon are kept; they locate the privacy popup in
         * onLoginButtonClick.
         */
        @Override
        public void onAuthActivityViewInit(TextView navTitle, TextView logoTv, TextView phoneTv, TextView switchAccountTv, TextView loginBtn, TextView agreementTv, CheckBox agreementCb, RelativeLayout navLay, RelativeLayout logoLay, RelativeLayout phoneLay, RelativeLayout accountSwitchLay, LinearLayout loginBtnLay, RelativeLayout agreementLay, RelativeLayout agreementCheckAnchorLay, ImageView agreementCheckIconIv, ImageView navReturnImgIv, LoadingImageView loadingImageView, GTGifView gifView, GTContainerWithLifecycle containerWithLifecycle, GTVideoView videoView, ImageView animatedImgView, FrameLayout frameLayout) {
            popupAnchorRef = new WeakReference<>(navLay);
            popupIconRef = new WeakReference<>(navReturnImgIv);
        }

        @Override
        public void onAuthWebActivityCreate(Activity webLoginActivity) {
            Log.d(LOG_TAG, "当前弹起授权Web页面:" + webLoginActivity.getClass().getSimpleName());
        }

        /**
         * Back on the auth page runs the default handling and then closes the page through the
         * helper.
         */
        @Override
        public void onBackButtonClick() {
            super.onBackButtonClick();
            OneLoginHelper.with().dismissAuthActivity();
        }

        @Override
        public void onLoginButtonClick() {
            Log.d(LOG_TAG, "当前点击了登录按钮");

            // Only the unchecked-privacy case acts here; with the box checked, or with the popup
            // disabled, this method only logs.
            boolean privacyChecked = OneLoginHelper.with().isPrivacyChecked();
            if (showPrivacyPopup && !privacyChecked) {
                ImageView icon = popupIconRef.get();
                RelativeLayout anchor = popupAnchorRef.get();
                Context context = activityRef.get();
                if (anchor != null && context != null) {
                    // On API 24 and above in multi-window mode a toast replaces the popup, and the
                    // method returns before the two analytics events are reported.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (((Activity) anchor.getContext())).isInMultiWindowMode()) {
                        Log.i(LOG_TAG, "popup is not work well inMultiWindowMode");
                        showAgreementToast(context);
                        return;
                    }
                    // The popup content is inflated without a parent and measured unconstrained so
                    // its height is known before it is placed.
                    View popupContent = LayoutInflater.from(context).inflate(R.layout.layout_popup_toast, null);
                    PopupWindow popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A background drawable is set together with outside-touchable so that a tap
                    // outside the popup closes it.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);
                    popupContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int popupHeight = popupContent.getMeasuredHeight();
                    int[] location = new int[2];
                    anchor.getLocationInWindow(location);
                    int[] iconLocation = new int[2];
                    icon.getLocationInWindow(iconLocation);
                    // The popup's top edge sits above the return icon by its own height plus 20dp:
                    // with the icon at y 300, a 90px popup and 20dp converted to 60px, y is 300 -
                    // 90 - 60 = 150.
                    int y = iconLocation[1] - popupHeight - ScreenUtils.dipToPx(context, 20.0F);
                    popupWindow.showAtLocation(icon, Gravity.TOP | Gravity.START, iconLocation[0], y);
                }

                // These events are reported whenever the privacy box was unchecked, also when the
                // anchor or page was gone and no popup appeared.
                UmengEventReporter.reportEvent(context, "onelogin_btn_click");
                UmengEventReporter.reportEvent(context, "first_login_msg_event");
            }
        }

        /**
         * Shows an indeterminate, cancelable dialog on the auth page, not on this activity; it
         * needs both the activity and the page still alive.
         */
        @Override
        public void onLoginLoading() {
            Log.d(LOG_TAG, "开始加载 loading");
            LoginActivity loginActivity = loginActivityRef.get();
            Activity activity = activityRef.get();
            if (loginActivity == null || activity == null) return;
            loadingDialog = ProgressDialog.show(activity, null, "登录中", true, true);
        }

        @Override
        public void onPrivacyCheckBoxClick(boolean agreementCheckState) {
            Log.d(LOG_TAG, "当前点击了CheckBox, CheckBox 选择状态:" + agreementCheckState);
        }

        @Override
        public void onPrivacyClick(String agreementName, String agreementUrl) {
            Log.d(LOG_TAG, "当前点击了隐私条款名为：" + agreementName + "---地址为:" + agreementUrl);
        }

        @Override
        public void onRequestTokenSecurityPhone(String securityPhone) {
            super.onRequestTokenSecurityPhone(securityPhone);
        }

        /**
         * This activity's progress dialog is closed first on every result, success or failure.
         */
        @Override
        public void onResult(JSONObject object) {
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity != null) {
                loginActivity.dismissProgressDialog();
            }
            try {
                // Status 200 is the success branch. getString throws for a missing process_id or
                // token, which lands in the catch path and closes the auth page, while optString
                // turns a missing authcode into an empty string.
                if (object.getInt("status") == 200) {
                    String processId = object.getString("process_id");
                    String token = object.getString("token");
                    String authcode = object.optString("authcode");
                    if (loginActivity != null) {
                        // The token is handed to the presenter on the "oneLogin" background thread
                        // started in onCreate, not on the SDK callback thread. The success path
                        // closes the loading dialog here but not the auth page;
                        // onLoginSuccess stops loading and dismisses the page later.
                        loginActivity.oneLoginHandler.post(() -> submitToken(processId, token, authcode));
                    }
                    dismissLoadingDialog();
                    return;
                } else {
                    // A failure object without errorCode also throws here and ends in the catch
                    // path.
                    String errorCode = object.getString("errorCode");
                    // The two codes that the log below describes as closing the page with back
                    // only close the loading dialog; the auth page is not dismissed again.
                    if (errorCode.equals("-20301") || errorCode.equals("-20302")) {
                        dismissLoadingDialog();
                        Log.d(LOG_TAG, "用户点击返回键关闭了授权页面");
                        return;
                    }
                    // The switch-account code is only logged and then falls through, like any
                    // other failure code, to closing the loading dialog and the auth page.
                    if (errorCode.equals("-20303")) {
                        Log.d(LOG_TAG, "用户点击切换账号");
                    }
                    if (loginActivity != null) {
                        Log.d(LOG_TAG, "取号失败:" + object.toString());
                    }
                }
            } catch (JSONException exception) {
                if (loginActivity != null) {
                    Log.d(LOG_TAG, "取号失败:" + object.toString());
                }
            }
            // Reached for every failure except the two back codes, and after any JSON error.
            dismissLoadingDialog();
            OneLoginHelper.with().dismissAuthActivity();
        }

        @Override
        public void onSwitchButtonClick() {
            super.onSwitchButtonClick();
        }
    }

    // === End OneLogin ===

    private static int loginWayPhoneCode = 0;
    private static int loginWayPassword = 1;

    private int loginWay = loginWayPhoneCode;

    /**
     * Shows the new-user gift amount from the cached coupon; with no coupon the text view keeps
     * whatever text it already had.
     */
    private void refreshNewUserCoupon() {

        ThreeNewRegisterCouponBean couponBean = UserManager2.getInstance().getNewRegisterCoupon();
        if (couponBean == null) return;
        int totalAmount = couponBean.getTotalCoupon();
        loginNewUserCouponTv.setText(getString(R.string.register_gift, totalAmount));
    }

    /**
     * Highlights the register title and shows the register inputs; invite-code rows are
     * re-evaluated because the register form has its own invite field.
     */
    private void switchToRegisterTab() {
        loginTv.setTextColor(getBaseContext().getResources().getColor(R.color.color_999));
        registerTv.setTextColor(getBaseContext().getResources().getColor(R.color.color_FF5455));
        registerLayout.setBackgroundColor(getResources().getColor(R.color.white));
        loginLayout.setBackground(getResources().getDrawable(R.drawable.bg_login_register_right));
        loginBottom.setVisibility(View.INVISIBLE);
        registerBottom.setVisibility(View.VISIBLE);
        loginInputLayout.setVisibility(View.GONE);
        registerInputLayout.setVisibility(View.VISIBLE);
        updateInviteCodeVisibility();
    }

    /**
     * Mirror of switchToRegisterTab, except invite-code visibility is left as the current login
     * mode last set it.
     */
    private void switchToLoginTab() {
        loginTv.setTextColor(getBaseContext().getResources().getColor(R.color.color_FF5455));
        registerTv.setTextColor(getBaseContext().getResources().getColor(R.color.color_999));
        loginLayout.setBackgroundColor(getResources().getColor(R.color.white));
        registerLayout.setBackground(getResources().getDrawable(R.drawable.bg_login_register_left));
        loginBottom.setVisibility(View.VISIBLE);
        registerBottom.setVisibility(View.INVISIBLE);
        loginInputLayout.setVisibility(View.VISIBLE);
        registerInputLayout.setVisibility(View.GONE);
    }

    /**
     * Both modes keep the same title; only the toggle label and the rows change. SMS-code mode
     * leaves the invite row to updateInviteCodeVisibility, while password mode always hides it and
     * shows the forgot-password link.
     */
    private void updateLoginWayViews() {
        if (loginWay == loginWayPhoneCode) {
            loginTv.setText(R.string.quick_login);
            loginWayTv.setText(R.string.password_login);
            passwordLayout.setVisibility(View.GONE);
            updateInviteCodeVisibility();
            verificationCodeLayout.setVisibility(View.VISIBLE);
            forgetPasswordTv.setVisibility(View.GONE);
        } else {
            loginTv.setText(R.string.quick_login);
            loginWayTv.setText(R.string.sms_login);
            passwordLayout.setVisibility(View.VISIBLE);
            inviteCodeLayout.setVisibility(View.GONE);
            verificationCodeLayout.setVisibility(View.GONE);
            forgetPasswordTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flips the mode, reports the mode switched to, then redraws the form; typed text stays
     * because only visibility changes.
     */
    private void toggleLoginWay() {
        if (loginWay == loginWayPhoneCode) {
            loginWay = loginWayPassword;
            UmengEventReporter.reportEventWithParam(this, "login_way_change_click", "type", "password");
        } else {
            loginWay = loginWayPhoneCode;
            UmengEventReporter.reportEventWithParam(this, "login_way_change_click", "type", "phonecode");
        }
        updateLoginWayViews();
    }

    /**
     * Countdown texts are set on both send views before any countdown can start, and
     * updateLoginWayViews runs early so the form matches the starting SMS-code mode.
     */
    @Override
    protected void initView() {
        StatusBarUtils.setLightStatusBar(this, true);
        initUnusedViews();

        verificationCodeSendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        verificationCodeSendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);

        updateLoginWayViews();
        // Checked shows the password as plain text and unchecked masks it; the cursor is then
        // moved after the last character, a step skipped for an empty field.
        showPasswordCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                if (!passwordEt.getText().toString().isEmpty()) {
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                }
            }
        });
        setupLoginAgreementText();
        setupDialogAgreementText();

        registerVerificationCodeSendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        registerVerificationCodeSendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        registerShowPasswordCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    registerPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    registerPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                if (!registerPasswordEt.getText().toString().isEmpty()) {
                    registerPasswordEt.setSelection(registerPasswordEt.getText().toString().length());
                }
            }
        });

        setupRegisterAgreementText();
        // With trading closed the promo block and the login/register tab bar are hidden and a
        // different logo is used.
        if (UserManager2.getInstance().isTradeOpen()) {
            unLoginLogoIv.setImageResource(R.drawable.icon_login_logo);
            loginPromoLayout.setVisibility(View.VISIBLE);
            tabbarLayout.setVisibility(View.VISIBLE);
        } else {
            unLoginLogoIv.setImageResource(R.drawable.icon_login_no_trade_logo);
            loginPromoLayout.setVisibility(View.GONE);
            tabbarLayout.setVisibility(View.GONE);
        }
        // The coupon line and invite rows are refreshed last, after the trade-dependent views are
        // set.
        refreshNewUserCoupon();
        updateInviteCodeVisibility();
    }

    private void initUnusedViews() {
    }

    /**
     * The countdown starts right after the send request is issued, and only for a phone number
     * that passed checkPhoneValid.
     */
    private void sendLoginCode() {
        String phone = phoneEt.getText().toString().trim();
        if (!checkPhoneValid(phone)) {
            return;
        }
        codeSender.sendCode(phone, VerificationCodeType.LOGIN);
        verificationCodeSendView.startCountDown();
        UmengEventReporter.reportEvent(this, "first_login_msg_event");
    }

    /**
     * Same steps as sendLoginCode for the register form with the REGISTER type; the click event is
     * reported by onViewClicked.
     */
    private void sendRegisterCode() {
        String phone = registerPhoneEt.getText().toString().trim();
        if (!checkPhoneValid(phone)) {
            return;
        }
        codeSender.sendCode(phone, VerificationCodeType.REGISTER);
        registerVerificationCodeSendView.startCountDown();
    }

    /**
     * Checks run in order: an empty value gets the empty-phone toast, anything else must pass
     * PhoneMasker.isValidPhone or gets the wrong-phone toast. Callers pass trimmed text, so a
     * field holding only spaces counts as empty.
     */
    private boolean checkPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastMessage(getString(R.string.input_phone_empty_err));
            return false;
        }

        if (!PhoneMasker.isValidPhone(phone)) {
            ToastUtils.showToastMessage(getString(R.string.input_phone_wrong_err));
            return false;
        }
        return true;
    }

    /**
     * The phone is validated first for both modes; the invite code is read only in SMS-code mode
     * and may be empty.
     */
    private void loginWithPhone() {

        String phone = phoneEt.getText().toString().trim();
        if (!checkPhoneValid(phone)) {
            return;
        }


        if (loginWay == loginWayPhoneCode) {
            String inviteCode = inviteCodeEt.getText().toString().trim();
            loginWithVerificationCode(phone, inviteCode);
        } else {
            loginWithPassword(phone);
        }
    }

    /**
     * With the agreement box unchecked the overlay opens with pendingRegisterAgreement false, so
     * its agree button comes back to loginWithPhone.
     */
    private void loginWithVerificationCode(String phone, String inviteCode) {
        String verificationCode = verificationCodeEt.getText().toString().trim();

        // 检查验证码非空
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showToast(R.string.input_verification_code_empty_err);
            return;
        }

        // 检查用户是否勾选了同意用户协议
        if (!agreementCb.isChecked()) {
            showAgreementFloat(false);
            return;
        }
        presenter.loginWithCode(phone, verificationCode, inviteCode);
    }

    /**
     * Only emptiness is checked here; the 6 to 20 length rule applies to registration alone.
     */
    private void loginWithPassword(String phone) {
        String password = passwordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(R.string.input_password_empty_err);
            return;
        }

        if (!agreementCb.isChecked()) {
            showAgreementFloat(false);
            return;
        }
        presenter.loginWithPassword(phone, password);
    }

    /**
     * Checks stop at the first failure, in this order: phone, code, password presence, password
     * length, then the agreement box. The invite code is passed as typed, empty allowed.
     */
    private void registerAccount() {

        String phone = registerPhoneEt.getText().toString().trim();
        if (!checkPhoneValid(phone)) {
            return;
        }
        String code = registerVerificationCodeEt.getText().toString().trim();

        String password = registerPasswordEt.getText().toString().trim();
        String inviteCode = registerInviteCodeEt.getText().toString().trim();
        // 检查验证码非空
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(R.string.input_verification_code_empty_err);
            return;
        }

        // 检查密码非空
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(R.string.input_password_empty_err);
            return;
        }

        // 检查密码合法性
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showToast(R.string.input_password_illegal_err);
            return;
        }

        // 检查用户是否勾选了同意用户协议
        if (!registerAgreementCb.isChecked()) {
            showAgreementFloat(true);
            return;
        }

        presenter.register(phone, password, code, inviteCode);
    }

    /**
     * Hides the soft keyboard only when some view has focus and the window's decor view exists.
     */
    private void hideKeyboard() {
        //隐藏虚拟键盘
        if (getCurrentFocus() != null && getWindow().peekDecorView() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Compares the full display size with the size given to the app and treats any gap as a
     * navigation bar; real 1080x2340 against 1080x2214 leaves a height gap of 126, so the result
     * is true.
     */
    public boolean hasNavigationBar() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * Looks up the system navigation_bar_height dimension and returns 0 when the resource is
     * missing or hasNavigationBar finds no gap, so the theme offsets below are then not shifted.
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        int navigationBarHeight = 0;
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            if (hasNavigationBar())
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * Builds the auth-page theme for one of the STYLE constants. The screen width and navigation
     * bar height are first converted with ScreenUtils.adaptSize, and several vertical offsets
     * subtract that converted bar height.
     */
    private OneLoginThemeConfig buildOneLoginTheme(int authPageType) {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        Log.i(LOG_TAG, "display width:" + widthPixels + " height:" + getResources().getDisplayMetrics().heightPixels);
        widthPixels = ScreenUtils.adaptSize(this, widthPixels);
        int navigationBarHeight = ScreenUtils.adaptSize(this, getNavigationBarHeight());

        // STYLE_DEFAULT uses the converted screen width in its dialog theme; with a converted bar
        // height of 48 the number view offset becomes 111 - 48 = 63, the login button 160 - 48 =
        // 112 and the switch view 220 - 48 = 172.
        switch (authPageType) {
            case STYLE_DEFAULT:
                return new OneLoginThemeConfig.Builder()
                        .setDialogTheme(true, widthPixels, 376, 0, 0, true, true)
                        // 通过本地图片设置授权页背景
                        .setAuthBGImgPath("bg_dialog")
                        // 导航栏
                        .setNavigationBar(Color.BLACK, UserInterfaceStyle.UNSPECIFIED, false)
                        .setAuthNavLayout(R.color.main_tab_text_press, 49, true, true)
                        // 通过本地图片设置导航栏返回按钮
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, false, 8)
                        //导航栏标题
                        .setAuthNavTextView("一键登录", R.color.color_333, 17, false, "服务条款", Color.BLACK, 17)
                        // 通过本地图片设置Logo
                        .setLogoImgView("one_login_logo", 32, 32, false, 16, 0, 20)
                        .setSlogan(true).setSloganText(getString(R.string.one_login_title, getString(R.string.app_name)))
                        .setSloganView(R.color.GOLColorNumberText, 16, 16, 0, 0)
                        //设置号码栏相关
                        .setNumberView(R.color.GOLColorNumberText, 24, 111 - navigationBarHeight, 0, 0)
                        .setNumberViewTypeface(Typeface.DEFAULT_BOLD)
                        //设置切换按钮相关
                        .setSwitchView("账号密码登录/注册", R.color.color_333, 14, false, 220 - navigationBarHeight, 0, 0)
                        // 自定义按钮底部背景
                        .setLogBtnLayout("shape_login_btn_bg", "shape_login_btn_uncheck_bg", 290, 44, 160 - navigationBarHeight, 0, 0)
                        // 自定义按钮文字
                        .setLogBtnTextView("本机号码一键登录/注册", Color.WHITE, 18)
                        // 自定义loading
                        .setLogBtnLoadingView("", 20, 20, 12)
                        .setPrivacyUnCheckedToastText(false, "")
                        .setPrivacyCheckBox("icon_one_login_unchecked", "icon_one_login_checked", false, 24, 24, 2)
                        // 协议块布局
                        .setPrivacyLayout(256, 0, 66, 0, true)
                        // 协议字段
                        .setPrivacyClauseView(R.color.GOLColorGray, R.color.color_EB5455, 12)
                        .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.NORMAL))
                        // 设置协议拼接内容
                        .setPrivacyClauseTextStrings("我已阅读并同意", "隐私政策",
                                ApiConfig.AppLinks.PRIVACY_POLICY_URL,"", "和",
                                "","","并使用本机号码登录")
                        // 开启拼接头和尾
                        .setPrivacyAddFrenchQuotes(true)
                        // 设置协议校验失败shake样式
                        .setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_HORIZONTAL)
                        .build();
            // STYLE_DIALOG uses a fixed-size dialog and applies the same bar-height correction to
            // the logo, number, button and switch offsets.
            case STYLE_DIALOG:
                return new OneLoginThemeConfig.Builder()
                        .setDialogTheme(true, 318, 418, 0, 0, false, true)
                        // 通过本地图片设置授权页背景
                        .setAuthBGImgPath("bg_dialog")
                        // 通过本地图片设置导航栏返回按钮
                        .setAuthNavReturnImgView("login_close", 16, 16, false, 280)
                        // 通过本地图片设置Logo
                        .setLogoImgView("gt_one_login_logo", 290, 96, false, 95 - navigationBarHeight, 0, 0)
                        // 设置号码栏相关
                        .setNumberView(R.color.GOLColorNumberText, 24, 158 - navigationBarHeight, 0, 0)
                        // 设置切换按钮相关
                        .setSwitchView("账号密码登录/注册", R.color.main_tab_text_press, 14, false, 280 - navigationBarHeight, 0, 0)
                        // 自定义按钮底部背景
                        .setLogBtnLayout("gt_one_login_btn", "gt_one_login_btn_unchecked", 290, 45, 210 - navigationBarHeight, 0, 0)
                        // 自定义按钮文字
                        .setLogBtnTextView("本机号码一键登录", Color.WHITE, 18)
                        // 自定义loading
                        .setLogBtnLoadingView("", 20, 20, 12)
                        .setPrivacyUnCheckedToastText(false, "")
                        .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 24, 24, 2)
                        // 协议块布局
                        .setPrivacyLayout(256, 0, 18, 0, true)
                        // 协议字段
                        .setPrivacyClauseView(R.color.GOLColorGray, R.color.main_tab_text_press, 12)
                        .setPrivacyTextView("登录即同意", "和", "、", "并使用本机号码登录")
                        .build();
            // STYLE_FULLSCREEN_ALT places its button and privacy block at fixed offsets that
            // ignore the navigation bar height.
            case STYLE_FULLSCREEN_ALT:
                return new OneLoginThemeConfig.Builder()
                        // 授权页为透明状态栏
                        .setStatusBar(0, UserInterfaceStyle.UNSPECIFIED, true)
                        // 通过本地图片设置导航栏返回按钮
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black",
                                40, 40, false, 8)
                        // 自定义按钮底部背景
                        .setLogBtnLayout("gt_one_login_btn", "gt_one_login_btn_unchecked", 290, 45, 310, 0, 0)
                        // 自定义按钮文字
                        .setLogBtnTextView("本机号码一键登录", Color.WHITE, 18)
                        // 自定义loading
                        .setLogBtnLoadingView("", 20, 20, 12)
                        // 协议块布局
                        .setPrivacyLayout(280, 400, 0, 0, true)
                        .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 9, 9, 2)
                        // 协议字段
                        .setPrivacyClauseView(Color.parseColor("#80838A"), Color.parseColor("#FFC800"), 12)
                        .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.NORMAL))
                        // 设置协议拼接内容
                        .setPrivacyClauseTextStrings("我已阅读并同意", "产品概述",
                                "https://docs.geetest.com/onelogin/overview/prodes/","", "和",
                                "","","并使用本机号码登录")
                        // 开启拼接头和尾
                        .setPrivacyAddFrenchQuotes(true)
                        // 设置协议校验失败shake样式
                        .setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_HORIZONTAL)
                        .build();
            // Any other value gets only a custom loading icon and return image, leaving the rest
            // to the SDK defaults.
            default:
                return new OneLoginThemeConfig.Builder()
                        .setLogBtnLoadingView("loading_icon", 20, 20, 12)
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, false, 8)
                        .build();
        }
    }

    /**
     * Builds the overlay title from the cached coupon and colors the text after the amount. With a
     * total of 88 the hint has 9 characters, the suffix starts at index 3 and the span covers 3 to
     * 9; the amount view then reads ¥88.
     */
    private void refreshCouponHint() {
        ThreeNewRegisterCouponBean couponBean = UserManager2.getInstance().getNewRegisterCoupon();
        if (couponBean == null) return;

        // 设置文案颜色
        int totalAmount = couponBean.getTotalCoupon();
        String hint = totalAmount + "元大礼包未领取";
        SpannableString spannableString = new SpannableString(hint);
        int index = hint.indexOf("大礼包未领取");
        // The suffix is searched in the joined string, so the span start moves with the number of
        // digits in the amount; the span length of 6 is the suffix's length.
        if (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF5455)), index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        loginFloatTitleTv.setText(spannableString);
        loginFloatCouponAmountTv.setText("\u00a5" + totalAmount);
    }

    /**
     * Only the overlay coupon text is refreshed here; the login-form coupon line is set in
     * initView.
     */
    @Override
    protected void initData() {
        refreshCouponHint();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    /**
     * Links two fixed ranges of the register_agreement string: the last 6 characters open the user
     * agreement and characters 7 to 13 open the privacy statement, so the resource must keep those
     * words at those positions and be long enough for both ranges, or setSpan throws.
     */
    protected void setupLoginAgreementText() {

        SpannableString spannableString = new SpannableString(getString(R.string.register_agreement));

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BrowserActivity.openUrl(ApiConfig.AppLinks.USER_AGREEMENT_URL, getString(R.string.user_agreement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_main));
            }
        };
        // For a 20-character string this span covers characters 14 to 20.
        spannableString.setSpan(userAgreementSpan, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BrowserActivity.openUrl(ApiConfig.AppLinks.PRIVACY_POLICY_URL, getString(R.string.privacy_statement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_main));
            }
        };
        spannableString.setSpan(spanPrivacy, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementTv.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Stops the SDK loading, closes the auth page and registers the helper with the given id
     * string, then finishes without setting a result.
     */
    @Override
    public void onOneLoginReady() {
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
        OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID");
        finish();
    }

    /**
     * Push is set up first. The session token is cleared and presenter.onLoginSucceeded runs
     * whether or not the WLAN MAC could be read (a SocketException leaves no MAC stored).
     */
    @Override
    public void onLoginSuccess() {

        PushHelper.initPush(this.getApplicationContext());

        String mac = null;
        try {
            mac = AppLauncher.getWlanMacAddress();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        ApiConfig.sessionToken = null;
        PreferenceStore.putString("mac", mac);
        presenter.onLoginSucceeded();
        // The auth page that onResult left open on success is closed here, and RESULT_OK reaches
        // callers that used startLoginForResult.
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onHideLoading() {
    }

    /**
     * Ends the screen without setting a result, unlike onLoginSuccess.
     */
    @Override
    public void closePage() {
        finish();
    }

    /**
     * Only a cancel button is offered; it closes the dialog and leaves the register form as filled
     * in.
     */
    @Override
    public void showRegisterFailDialog() {
        new CommonDialog.Builder(this).setTitle(R.string.register_fail)
                .setMessage(R.string.register_trade_account_exist_tips)
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    d.dismiss();
                })
                .show();
    }


    /**
     * Links two fixed ranges of login_agreement_dialog: characters 25 to 31 open the privacy
     * statement and 32 to 38 the user agreement, so the string must hold at least 38 characters or
     * setSpan throws.
     */
    protected void setupDialogAgreementText() {

        SpannableString spannableString = new SpannableString(getString(R.string.login_agreement_dialog));

        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BrowserActivity.openUrl(ApiConfig.AppLinks.PRIVACY_POLICY_URL, getString(R.string.privacy_statement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_main));
            }
        };
        spannableString.setSpan(spanPrivacy, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BrowserActivity.openUrl(ApiConfig.AppLinks.USER_AGREEMENT_URL, getString(R.string.user_agreement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_main));
            }
        };
        spannableString.setSpan(userAgreementSpan, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialogAgreementContent.setText(spannableString);
        dialogAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Same two links and offsets as setupLoginAgreementText, applied to the register form's
     * agreement text.
     */
    protected void setupRegisterAgreementText() {

        SpannableString spannableString = new SpannableString(getString(R.string.register_agreement));

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BrowserActivity.openUrl(ApiConfig.AppLinks.USER_AGREEMENT_URL, getString(R.string.user_agreement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_main));
            }
        };
        spannableString.setSpan(userAgreementSpan, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BrowserActivity.openUrl(ApiConfig.AppLinks.PRIVACY_POLICY_URL, getString(R.string.privacy_statement), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_main));
            }
        };
        spannableString.setSpan(spanPrivacy, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        registerAgreementTv.setText(spannableString);
        registerAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Both countdown views are reset, whatever phone number is passed.
     */
    @Override
    public void resetCodeSendViews(String dummyLoginPhone) {
        verificationCodeSendView.reset();
        registerVerificationCodeSendView.reset();
    }

    /**
     * Every finish path, including onLoginSuccess and closePage, leaves without an exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }


    /**
     * Shows this activity's progress dialog only when no prefetched token result is valid;
     * onAuthActivityCreate or onResult closes it. The callback is built with the privacy popup
     * enabled.
     */
    public void startOneLoginAuth(Context context) {
        //开启 loading
        if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
            showProgressDialog();
        }
        OneLoginHelper.with().requestToken(buildOneLoginTheme(STYLE_DEFAULT), new OneLoginCallback(this, true, presenter));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored user state is cleared before the base class's onCreate runs.
        UserManager.getInstance().clearState();
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, a logged-in
        // LoginStateChangeEvent runs onLoginSuccess.
        EventBus.getDefault().register(this);
        // This thread's looper receives the submitToken posts from OneLoginCallback.onResult and
        // is quit in onDestroy.
        HandlerThread thread = new HandlerThread("oneLogin");
        thread.start();
        oneLoginHandler = new Handler(thread.getLooper());
        UmengEventReporter.reportEvent(this, "first_login_event");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // quitSafely lets messages already due run; posts made after it are refused.
        oneLoginHandler.getLooper().quitSafely();
    }

    /**
     * ButterKnife binds this handler to the views whose ids are listed; the switch then matches
     * view.getId() against R.id constants, so a case only fires when its id is also in that list.
     */
    @OnClick({2131361953, 2131363706, 2131362565, 2131362313, 2131362551, 2131362497, 2131362498, 2131362984,
            2131362972, 2131362734, 2131362735, 2131362553, 2131362548, 2131362329, 2131362100})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both one-tap buttons start the same OneLogin flow.
            case R.id.one_login_btn:
            case R.id.one_login_btn_register:
                startOneLoginAuth(this);
                break;
            case R.id.login_btn:
                loginWithPhone();
                // The click is reported even when a local check rejected the input.
                UmengEventReporter.reportEvent(this, "login_btn_click");
                break;

            case R.id.forget_password_tv:
                PhoneVerifyActivity.startPhoneVerify(this, PhoneVerifyType.RESET_PASSWORD);
                UmengEventReporter.reportEvent(this, "login_forget_password_click");
                break;

            case R.id.register_verification_code_send_view:
                sendRegisterCode();
                UmengEventReporter.reportEvent(this, "register_send_code_click");
                break;

            case R.id.verification_code_send_view:
                sendLoginCode();
                UmengEventReporter.reportEvent(this, "login_send_code_click");
                break;

            case R.id.login_way_tv:
                toggleLoginWay();
                break;

            case R.id.layout_login:
                switchToLoginTab();
                UmengEventReporter.reportEventWithParam(this, "login_register_tab_click", "tab", "login");
                break;

            case R.id.layout_register:
                switchToRegisterTab();
                UmengEventReporter.reportEventWithParam(this, "login_register_tab_click", "tab", "register");
                break;
            // Both events are reported even when registerAccount stopped at a check.
            case R.id.register_btn:
                registerAccount();
                UmengEventReporter.reportEvent(this, "register_btn_click");
                UmengEventReporter.reportEvent(this, "first_register_event");
                break;
            // Back opens the retention overlay instead of leaving; give_up_iv and back_iv close
            // the screen, and continue_btn hides the overlay again.
            case R.id.back_btn:
                loginFloatLayout.setVisibility(View.VISIBLE);
                hideKeyboard();
                UmengEventReporter.reportEvent(this, "login_back_click");
                break;
            case R.id.give_up_iv:
                finish();
                UmengEventReporter.reportEvent(this, "login_give_up_click");
                break;
            case R.id.back_iv:
                finish();
                UmengEventReporter.reportEvent(this, "login_back_click");
                break;
            case R.id.continue_btn:
                loginFloatLayout.setVisibility(View.GONE);
                UmengEventReporter.reportEvent(this, "login_continue_click");
                break;
            // Agreeing checks the login box and resumes whichever action opened the overlay:
            // registration when pendingRegisterAgreement is set, otherwise the login form, and
            // either one runs its checks again.
            case R.id.login_agree_tv:
                loginAgreementFloatLayout.setVisibility(View.GONE);
                agreementCb.setChecked(true);
                if (pendingRegisterAgreement) {
                    registerAgreementCb.setChecked(true);
                    pendingRegisterAgreement = false;
                    registerAccount();
                } else {
                    agreementCb.setChecked(true);
                    loginWithPhone();
                }
                UmengEventReporter.reportEvent(this, "login_continue_click");
                break;
            // Disagreeing hides the overlay and clears the pending flag without running any
            // action.
            case R.id.login_disagree_tv:
                loginAgreementFloatLayout.setVisibility(View.GONE);
                pendingRegisterAgreement = false;
                break;
            // This link opens the register tab but reports the register_btn_click event.
            case R.id.register_tv:
                switchToRegisterTab();
                UmengEventReporter.reportEvent(this, "register_btn_click");
                break;
        }
    }

    /**
     * Created once and reused; show is skipped while the dialog is already showing, so repeated
     * calls do not stack dialogs.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so lifecycle methods
     * and SDK callbacks can call it in any order.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each of the three entry points opens the screen and reports login_show_event, with a source
     * parameter only when one is given.
     */
    public static void startLoginActivity(Context context, @Nullable String source) {
        context.startActivity(new Intent(context, LoginActivity.class));
        if (source == null) {
            UmengEventReporter.reportEvent(App.getInstance().getApplicationContext(), "login_show_event");
        } else {
            UmengEventReporter.reportEventWithParam(App.getInstance().getApplicationContext(), "login_show_event", "source", source);
        }
    }

    public static void openLoginRoute(@Nullable String source) {
        ARouter.getInstance().build("/app/login").navigation();
        if (source == null) {
            UmengEventReporter.reportEvent(App.getInstance().getApplicationContext(), "login_show_event");
        } else {
            UmengEventReporter.reportEventWithParam(App.getInstance().getApplicationContext(), "login_show_event", "source", source);
        }
    }

    /**
     * The fragment gets RESULT_OK in onActivityResult after onLoginSuccess; other exits finish
     * without setting a result, which leaves the default canceled code.
     */
    public static void startLoginForResult(Fragment fragment, int requestCode, @Nullable String source) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class), requestCode);
        if (source == null) {
            UmengEventReporter.reportEvent(App.getInstance().getApplicationContext(), "login_show_event");
        } else {
            UmengEventReporter.reportEventWithParam(App.getInstance().getApplicationContext(), "login_show_event", "source", source);
        }
    }

    /**
     * With trading open, back shows the retention overlay and stays on the screen; otherwise the
     * screen closes normally.
     */
    @Override
    public void onBackPressed() {
        if (UserManager2.getInstance().isTradeOpen()) {
            loginFloatLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both invite-code rows show only when trading is open and the invite feature is enabled;
     * every other combination hides both.
     */
    protected void updateInviteCodeVisibility() {
        if (UserManager2.getInstance().isTradeOpen()) {
            if (FeatureUtils.isInviteCodeEnabled()) {
                inviteCodeLayout.setVisibility(View.VISIBLE);
                registerInviteCodeLayout.setVisibility(View.VISIBLE);
            } else {
                inviteCodeLayout.setVisibility(View.GONE);
                registerInviteCodeLayout.setVisibility(View.GONE);
            }
        } else {
            inviteCodeLayout.setVisibility(View.GONE);
            registerInviteCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The progress dialog is closed whenever the screen leaves the foreground, such as when the
     * SDK auth page covers it.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog();
    }

    /**
     * Repeated here; dismissProgressDialog does nothing if onPause already closed the dialog.
     */
    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    /**
     * Only a logged-in event starts the success path; other events are ignored. No threadMode is
     * set, so EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        if (event.isLoggedIn()) {
            onLoginSuccess();
        }
    }

    /**
     * Records which action to resume and opens the agreement overlay; its agree and disagree
     * buttons consume the flag.
     */
    private void showAgreementFloat(boolean pendingRegisterAgreement) {
        this.pendingRegisterAgreement = pendingRegisterAgreement;
        loginAgreementFloatLayout.setVisibility(View.VISIBLE);
    }
}

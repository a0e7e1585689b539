/*
 * Shows the logged-in user's trade margin on an account card, with an eye button that masks or
 * reveals the amount and a recharge button. The show/hide choice is stored in PreferenceStore
 * under "assets_show_or_hide", so it outlives the view, and updateEyeIcon re-reads it on creation
 * and after every toggle. While the view is attached it listens on the default EventBus for
 * position, login and account-info events. On each of these it redraws the amount through
 * refreshFunds, which falls back to a default string when no user is logged in or no account info
 * is loaded.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.AccountInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.event.LoginStateChangeEvent;
import com.sydara.tech.event.UpdateAccountInfoEvent;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.utils.MoneyFormatter;
import com.landavo.base.common.prefs.PreferenceStore;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewUserAccountCardView extends ConstraintLayout {


    @BindView(R.id.available_funds_tv)
    TextView availableFundsTv;

    @BindView(R.id.eye_iv)
    ImageView eyeIv;

    private boolean assetsHidden = false;
    /**
     * Cached copy of the stored preference, refreshed in updateEyeIcon; the click handler negates
     * it to write the new value, so it must match what is stored before a toggle.
     */
    private boolean assetsVisible;

    public NewUserAccountCardView(Context context) {
        this(context, null);
    }

    public NewUserAccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserAccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks
     * the views up among its children; updateEyeIcon then needs the bound eyeIv and
     * availableFundsTv.
     */
    private void init() {
        inflate(getContext(), R.layout.view_new_user_account_card, this);
        ButterKnife.bind(this);

        updateEyeIcon();
    }

    /**
     * Reads the stored flag, which is true when absent so amounts are shown by default, and
     * applies it to both the icon and the amount text.
     */
    private void updateEyeIcon() {
        assetsVisible = PreferenceStore.getBoolean("assets_show_or_hide", true);
        Drawable drawable = assetsVisible ?
                ContextCompat.getDrawable(getContext(), R.drawable.icon_user_eye_open) :
                ContextCompat.getDrawable(getContext(), R.drawable.icon_user_eye_close);
        eyeIv.setImageDrawable(drawable);

        if (assetsVisible) {
            availableFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // Masks the amount with dots without changing the text itself, so refreshFunds can
            // keep writing the real value while the amount is hidden.
            availableFundsTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void showDefaultFunds() {
        availableFundsTv.setText(R.string.funds_default_text);
    }

    @OnClick(R.id.eye_iv)
    public void onAssetsShowHideClicked() {
        // Writes the opposite of the cached state, and updateEyeIcon re-reads it, so after this
        // call assetsVisible holds the new state. Example: shown (true) stores false, the icon
        // switches to closed and the text is masked.
        PreferenceStore.putBoolean("assets_show_or_hide", !assetsVisible);
        updateEyeIcon();

        HashMap<String, String> data = new HashMap<String, String>(){};
        // assetsVisible is already the new state here, so this reports what is now shown.
        // Stored false means "isshow" is "false".
        data.put("isshow", String.valueOf(assetsVisible));
        UmengEventReporter.reportEventWithParams(getContext(), "mine_head_moneyeye_click", data);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means the card stops receiving events once it leaves the
        // window; the unregister in onDetachedFromWindow balances this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshFunds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        refresh();
    }

    @OnClick(R.id.recharge_btn)
    public void onRechargeClicked() {
        RechargeActivity.launch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        refreshFunds();
    }

    public void refresh() {
        refreshFunds();
    }

    public void refreshFunds() {
        AccountInfo info = UserManager.getInstance().getAccountInfo();

        // A non-null account and a logged-in user are both required, so cached account info alone
        // still shows the default text after logout.
        if (info == null || !UserManager.getInstance().isLogin()) {
            showDefaultFunds();
            return;
        }

        // The formatted amount still passes through the current transformation method, so an
        // amount set while hidden stays masked.
        availableFundsTv.setText(MoneyFormatter.format(info.getTradeMargin()));
    }
}

/*
 * Shows a full-width popup anchored to the bottom with the user's total loss, filled from the
 * PopTypeInfo and alert type passed to start. The I-know button finishes it. finish reports the
 * alert type to the presenter, then drops the exit animation.
 */
package com.sydara.tech.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.PopTypeInfo;
import com.landavo.base.app.BaseActivity;

import javax.inject.Inject;

/**
 * The loss-box popup (home alert LOSS_BOX): the user's total loss. Closing it deletes its alert on
 * the server, as the coupon popups do.
 */
public class TotalLossDialog extends BaseActivity {

    private static final String KEY_POP_INFO = "key_pop_info";
    private static final String KEY_ALERT_TYPE = "key_alert_type";

    /** Implemented by the screen that opens the popup. */
    public interface Listener {
    }

    @BindView(R.id.loss_amount_tv)
    TextView lossAmountTv;

    @Inject
    NewCouponGainPresenter presenter;

    @Nullable
    private PopTypeInfo popInfo;
    private String alertType;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
     * start it. info may be null, which initView tolerates.
     */
    public static void start(Context context, PopTypeInfo info, String alertType) {
        Intent intent = new Intent(context, TotalLossDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_POP_INFO, info);
        intent.putExtra(KEY_ALERT_TYPE, alertType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_total_loss;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the values are already set if the base onCreate goes on
        // to initView.
        popInfo = getIntent().getParcelableExtra(KEY_POP_INFO);
        alertType = getIntent().getStringExtra(KEY_ALERT_TYPE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void initView() {
        // The amount is shown as a plain positive number: -12.50 becomes 12.5, and -100 becomes
        // 100, since toPlainString avoids the 1E+2 that stripTrailingZeros alone would print. With
        // no info or no amount, the layout's own text stays.
        if (popInfo != null && popInfo.getCloseGainAndLoss() != null) {
            lossAmountTv.setText(getString(R.string.total_loss_amount,
                    popInfo.getCloseGainAndLoss().abs().stripTrailingZeros().toPlainString()));
        }
    }

    @OnClick(R.id.i_know_tv)
    public void onIKnowClick() {
        finish();
    }

    @Override
    public void finish() {
        // Every call to finish reports alertType, not just the button.
        // overridePendingTransition(0, 0) after finish removes the closing animation.
        super.finish();
        presenter.onDialogFinished(alertType);
        overridePendingTransition(0, 0);
    }
}

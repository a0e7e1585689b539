/*
 * Takes the amount, payee and payee name as text arguments and builds one payee line from them. It
 * shows cancel and confirm buttons, and both close the dialog. Only confirm then calls the
 * listener, which is where the caller goes on to create the order.
 */
package com.sydara.tech.modules.account.capital.recharge.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;

/**
 * Asks the user to confirm the payee before the order is created: the amount, the channel's payee
 * and the payee name the server configures. Only "confirm" goes on.
 */
public class RechargePayeeDialog extends MessageDialog {

    private static final String ARG_AMOUNT = "amount";
    private static final String ARG_PAYEE = "payee";
    private static final String ARG_PAYEE_NAME = "payeeName";

    private OnConfirmListener onConfirmListener;

    public static void show(FragmentManager fragmentManager, String amount, String payee, String payeeName,
                            OnConfirmListener listener) {
        RechargePayeeDialog dialog = new RechargePayeeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_AMOUNT, amount);
        args.putString(ARG_PAYEE, payee);
        args.putString(ARG_PAYEE_NAME, payeeName);
        // The listener is set on the instance before showing; only the texts go into the
        // arguments.
        dialog.onConfirmListener = listener;
        open(dialog, fragmentManager, args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // With payee name N and payee P, the line reads "N：P" with a full-width colon. An empty or
        // missing name leaves just P.
        String payee = TextUtils.isEmpty(args.getString(ARG_PAYEE_NAME)) ? args.getString(ARG_PAYEE)
                : args.getString(ARG_PAYEE_NAME) + "：" + args.getString(ARG_PAYEE);
        fill(view, getString(R.string.recharge_payee_title),
                getString(R.string.recharge_payee_message, args.getString(ARG_AMOUNT), payee),
                getString(R.string.cancel), getString(R.string.recharge_payee_confirm), () -> {
                    // A dialog without a listener just closes on confirm.
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}

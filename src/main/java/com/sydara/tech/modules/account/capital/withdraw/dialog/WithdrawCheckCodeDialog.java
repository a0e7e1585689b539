/*
 * Takes the amount and pay way type as text arguments. It asks the server for a code on first open
 * or when the send view is tapped, and shows the phone number returned. Confirm sends the amount,
 * the pay way type and the trimmed code to withdrawWithCode; on success it calls onWithdrawn on a
 * hosting WithdrawActivity and then closes. Every callback that touches views checks isAdded
 * first, because an answer may arrive after the dialog has gone.
 */
package com.sydara.tech.modules.account.capital.withdraw.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.landavo.base.app.BaseDialogFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.views.VerificationCodeSendView;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The SMS code of a withdrawal: the code is sent when the dialog opens (and again on request) to the
 * phone the server names, and
 * confirming places the withdrawal with it; the form then loads its balance again.
 */
public class WithdrawCheckCodeDialog extends BaseDialogFragment {

    /**
     * Both values travel in the arguments, so they outlive the dialog being recreated.
     */
    private static final String ARG_AMOUNT = "amount";
    private static final String ARG_PAY_WAY_TYPE = "payWayType";

    /**
     * Provided by injection and used by sendCode and confirm.
     */
    @Inject
    CapitalApi capitalApi;

    private VerificationCodeSendView sendView;
    private TextView sentTv;
    private EditText codeEt;

    public static void show(FragmentManager fragmentManager, String amount, String payWayType) {
        Bundle args = new Bundle();
        args.putString(ARG_AMOUNT, amount);
        args.putString(ARG_PAY_WAY_TYPE, payWayType);
        WithdrawCheckCodeDialog dialog = new WithdrawCheckCodeDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, WithdrawCheckCodeDialog.class.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.capital_dialog_withdraw_check_code;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendView = view.findViewById(R.id.withdraw_code_send_view);
        sentTv = view.findViewById(R.id.withdraw_code_sent_tv);
        codeEt = view.findViewById(R.id.withdraw_code_et);
        // Tapping the send view asks for a new code.
        sendView.setOnClickListener(v -> sendCode());
        view.findViewById(R.id.withdraw_code_confirm_btn).setOnClickListener(v -> confirm());
        // savedInstanceState is null only on first creation, so a recreated dialog does not send
        // another code.
        if (savedInstanceState == null) {
            sendCode();
        }
    }

    private void sendCode() {
        // The countdown starts before the request, and a failure resets it so the user can ask
        // again.
        sendView.startCountDown();
        capitalApi.sendRealNameCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String phone) {
                        // The answer may come after the dialog has closed, and then the phone
                        // number is not shown.
                        if (isAdded()) {
                            sentTv.setText(getString(R.string.capital_withdraw_code_sent, phone));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // The error toast shows even when the dialog is gone.
                        ToastUtils.show(errorMessage);
                        if (isAdded()) {
                            sendView.reset();
                        }
                    }
                });
    }

    private void confirm() {
        String code = codeEt.getText().toString().trim();
        // An empty code stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.input_verification_code_empty_err);
            return;
        }
        // The amount goes back as the plain string the form made from its BigDecimal.
        capitalApi.withdrawWithCode(requireArguments().getString(ARG_AMOUNT),
                requireArguments().getString(ARG_PAY_WAY_TYPE), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (isAdded()) {
                            // Only a WithdrawActivity host is told; any other host just sees the
                            // dialog close.
                            if (getActivity() instanceof WithdrawActivity) {
                                ((WithdrawActivity) getActivity()).onWithdrawn();
                            }
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // On failure the dialog stays open, so the user can fix the code and
                        // confirm again.
                        ToastUtils.show(errorMessage);
                    }
                });
    }
}
